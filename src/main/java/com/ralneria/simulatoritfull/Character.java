/*
 * Holds the whole game state for one player: an in-game calendar that starts on 1 January 2000,
 * plus one object per subsystem, most of them built with a back-reference to this character. DoDay
 * moves the calendar forward one day and then runs each subsystem's daily step in a fixed order,
 * so every step sees the new date. Insurance is transient, so it is not saved and is rebuilt after
 * deserialisation.
 */
package com.ralneria.simulatoritfull;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Calendar;

public class Character  implements Serializable {
	private static final long serialVersionUID = -3858106601504707144L;
	public String userName;
	public Calendar startGame;
	public Calendar endGame = null;
	public Calendar calendar; 
	public Money money;
	public DayTimer daytimer;
	public Job job;
	public Freelance freelance1;
	public Education education;
	public Course course;
	public Book book;
	public Realty realty;
	public Transport transport;	
	public Business business;
	public Energy energy;
	public Satiety satiety;
	public Health health;	
	public PC pc;
	public Soft soft;
	public Bank bank;
	public StateIT stateIT;
	public StateLegal stateLegal;
	public Joke joke;
	public HackerCup cup;
	public Exchange exchange;
	transient public Insurance insurance;
	public ForceMajeure forceMajeure;
	public Logs logs;	
	public  Difficulty difficulty; 
       
    Character(Difficulty Dif) {
		difficulty = Dif;
		userName = "";	
		startGame = Calendar.getInstance();
		// clear() zeroes the time fields so that day arithmetic starts at midnight.
		startGame.clear();
		startGame.setFirstDayOfWeek(Calendar.MONDAY);
		startGame.set(2000, Calendar.JANUARY, 1); //Time for calculate
		// calendar is a separate clone, so moving it forward leaves startGame as the fixed origin.
		calendar = (Calendar)startGame.clone();
		daytimer = new DayTimer(this);
		job = new Job(this);		
		freelance1 = new Freelance(this);
		education = new Education(this); 
		course = new Course(this);
		book = new Book(this);
		realty = new Realty();
		transport = new Transport();  
		business = new Business(this);
		energy = new Energy(this);
		satiety = new Satiety(this);
		health = new Health(this);
		pc = new PC(this);
		soft = new Soft(this);
		money = new Money(Dif);
		bank = new Bank(this);
		stateIT = new StateIT();
		stateLegal = new StateLegal(this);
		joke = new Joke();
		cup = new HackerCup();
		exchange = new Exchange();
		forceMajeure = new ForceMajeure(this);
		logs = new Logs();
		insurance = new Insurance(this);
	}

	public void DoDay() {
		// Advancing the calendar first matters because Business.DoDay checks this new date for the
		// last day of the month.
		calendar.add(Calendar.DAY_OF_YEAR, 1);	
		job.DoDay();
		freelance1.DoDay();
		education.DoDay();
		course.DoDay();
		energy.DoDay();
		satiety.DoDay();
		health.DoDay();	
		bank.DoDay();
		pc.net.DoDay();
		business.DoDay();
		stateLegal.DoDay();
		forceMajeure.DoDay();		
	}	
	
	/**
	 * defaultReadObject restores every non-transient field, and then insurance is built again
	 * around this instance.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {		      
	    in.defaultReadObject();         
	    insurance = new Insurance(this);	
	}
}
