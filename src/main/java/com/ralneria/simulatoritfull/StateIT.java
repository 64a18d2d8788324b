/*
 * Holds the sim's IT experience as one counter that callers raise or lower, and derives a status
 * from it through StatesIT.expToState. It shows both values on a standard display row that has no
 * control screen.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

public class StateIT implements Displayed, Serializable  {

	private static final long serialVersionUID = 5641704809433686521L;
	/**
	 * Unbounded in either direction; DoLower can take it below zero.
	 */
	private int experience = 0;
	
	StateIT() {
		experience = 0;
	}

	StatesIT getState() {
		return StatesIT.expToState(experience);
	}
	
	int getExperience() {
		return experience;
	}
	
	void DoHigher(int value) {
		experience += value;
	}

	void DoLower(int value) {
		experience -= value;
	}
	
	@Override
	public String getCaption() {
		return $.$("IT репутация");
	}


	@Override
	public String getDetail() {
		return String.format($.$("Опыт: %d<br>Статус: %s"), getExperience(), getState().Name());
	}


	@Override
	public int getImageId() {
		return R.drawable.stateit;
	}


	@Override
	public int getLayoutId() {
		return R.layout.row_disp_std;
	}


	@Override
	public ControlItem getControlItem() {
		return null;
	}


	@Override
	public Class<?> getFrmClass() {
		return null;
	}


	@Override
	public ProgressBarOptions getProgressBar() {
		return null;
	}
}
