/*
 * Holds a question's text with its answers. The answers are shuffled in place when the question is
 * built, and an error is logged when there are not four answers or not exactly one valid one.
 */
package com.ralneria.simulatoritfull;

import android.util.Log;

import java.util.Random;

class Question {
	String text;
	Answer[] answer;
	
	/** 
	 * Randomize array element order in place.
	 */
	private static <T> void shuffle(T[] array) {
		Random rnd = new Random();
		// Makes ten times the array length random swaps. A pair with i_ == j_ leaves the array
		// unchanged.
		for (int i = 0; i < array.length * 10; i++) {
			int i_ = rnd.nextInt(array.length);
			int j_ = rnd.nextInt(array.length);
			T cp = array[i_];
			array[i_] = array[j_];
			array[j_] = cp;
		}
	}

	Question(String text, Answer[] answer) {
		super();
		this.text = text;
		this.answer = answer;
		shuffle(answer);
		if (answer.length != 4)
			Log.e("question", "answer length != 4");
		int cnt = 0;
		for (int i = 0; i < answer.length; i++) {
			if (answer[i].valid)
				cnt++;
		}
		if (cnt != 1)
			Log.e("question", " true answer != 4");
	}

}
