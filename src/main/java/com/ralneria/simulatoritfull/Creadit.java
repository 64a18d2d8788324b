/*
 * Bank loan with a principal in money and interest accrued daily in percent. FromBank lends up to
 * a limit set by the salary and business profit. ToBank repays after moving the accrued interest
 * into the principal. Bankrupt erases the debt and blocks new loans for a year.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;
import java.util.Calendar;

class Creadit implements Serializable
{
	private static final long serialVersionUID = 6207657245747698270L;
	static final double YEAR_PERCENT = 0.2;
	/**
	 * 20% a year gives a monthly rate of about 0.01667.
	 */
	static final double MONTH_PERCENT = YEAR_PERCENT / 12;

	private double money = 0;
	private double percent = 0;
	public Calendar enddate;
	Character character;
	public Calendar endMulctDate;

	Creadit(Character character)
	{
		this.character = character;
		enddate = (Calendar) character.calendar.clone();
		endMulctDate = null;
	}

	public void DoDay()
	{
		if ((endMulctDate != null) && (AppUtils.getDiffInDays(endMulctDate, character.calendar) < 2))
			endMulctDate = null; //Прекратить штраф
		int daysInMonth = character.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Daily interest is the monthly rate spread over the actual days in the month. For
		// example, a debt of 3000 in a 30-day month accrues 1.667 per day.
		percent += money * (MONTH_PERCENT / daysInMonth);
	}

	public double MaxPosible()
	{
		return character.job.current.Price() * 4 + character.business.GetTotalProfit();
	}

	public boolean FromBank(Calendar curDate, double price)
	{
		if (endMulctDate != null)
			return false; //Идет банкротство
		if (price > MaxPosible())
			return false; //Более четырех ЗП

		if (money <= 0)
		{
			enddate = (Calendar) curDate.clone();
			// The one-year due date is set only when a new loan starts from zero debt.
			enddate.add(Calendar.YEAR, 1);
		}
		money += price;
		character.money.DoHigher(price);
		return true;
	}

	public boolean ToBank(double price)
	{
		// A payment larger than the total debt is capped at the debt.
		if (price > getMoney())
			price = getMoney();

		if (character.money.getMoney() >= price)
		{
			character.money.DoLower(price);

			money += percent;
			percent = 0;
			money -= price;
			
			return true;
		}
		else
			return false;
	}

	void Bankrupt()
	{
		money = 0;
		percent = 0;
		endMulctDate = (Calendar) character.calendar.clone();
		endMulctDate.add(Calendar.YEAR, 1); //Год искупления
	}

	double getMoney()
	{
		return money + percent;
	}

}
