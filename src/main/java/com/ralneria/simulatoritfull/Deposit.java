/*
 * Keeps a savings balance for a Character, moves money between the character's cash and the
 * account, and accrues interest day by day. DoDay runs once per game day against
 * character.calendar; interest builds up in percent and joins money at month end or before any
 * transfer.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;
import java.util.Calendar;

class Deposit implements Serializable{
	/**
	 * DoDay spreads this over the days of the current month, so 1200 in a 30-day month gains about
	 * 0.333 a day, or 10 by month end.
	 */
	static final double MONTH_PERCENT = 10.0 / 12 / 100; // Месячный процетн по вкладу ( 10% годовых )

	static final double YEAR_PERCENT = 0.1; // 10%

	private double money = 0.0;
	private double percent = 0.0;
	private static final long serialVersionUID = 7242350127741543517L;

	Character character;
	
	Deposit(Character character) {
		this.character = character;
	}
	
	public void DoDay() {
		double daysInMonth = character.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		this.percent = this.percent + this.money * (MONTH_PERCENT / daysInMonth);

		if (character.calendar.get(Calendar.DAY_OF_MONTH) == character.calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			this.money = this.money + percent;
			this.percent = 0.0;
		}
	}

	public boolean ToBank(double deposit) {
		if (character.money.getMoney() >= deposit) {
			character.money.DoLower(deposit);
			// Pending interest is capitalised first, so getMoney is the same after this step.
			this.money = this.money + this.percent;
			this.percent = 0;
			this.money = this.money + deposit;
			return true;
		} else {
			return false;
		}
	}

	public boolean FromBank(double deposit) {
		if (this.getMoney() >= deposit) {
			this.money = this.money + this.percent;
			this.percent = 0;
			this.money = this.money - deposit;
			character.money.DoHigher(deposit);
			return true;
		} else {
			return false;
		}
	}

	// Обмануть банк
	public void Steal(double deposit) {
		// There is no balance check here, so money can go below zero, and the character's cash is
		// left unchanged.
		this.money = this.money + this.percent;
		this.percent = 0;
		this.money = this.money - deposit;
	}

	double getMoney() {
		return this.money + this.percent;
	}
}
