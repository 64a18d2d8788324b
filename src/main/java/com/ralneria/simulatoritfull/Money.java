/*
 * Keeps the player's cash as a double in dollars. Prices are formatted with the rate of the
 * difficulty chosen at construction. DoLower refuses overspending, while Bankrupt always deducts.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

public class Money implements Displayed, Serializable
{
	private static final long serialVersionUID = 1247076262671626545L;
	
	private final int CREDIT = 0;
	private double money; // в баксах
	private Difficulty difficulty;

	Money(Difficulty difficulty)
	{
		this.difficulty = difficulty;
		// difficulty must be set first, because getCurrentDollarRate reads it. The start is the
		// easy rate × 33.333333 / the current rate: 33.333333 on easy, and half as much at double
		// the rate.
		money = Difficulty.dfEasy.getDollarRate() * 33.333333 / getCurrentDollarRate();
	}

	double getCurrentDollarRate()
	{
		return difficulty.getDollarRate();
	}
	double getMoney() { return money; }
	String getMoneyFmt()
	{
		return AppUtils.PriceFmt(getMoney(), getCurrentDollarRate());
	}
	
	void DoHigher(double price)
	{
		money += price;
	}
	
	/**
	 * A price equal to the balance succeeds and leaves zero; a larger one returns false and leaves
	 * the balance unchanged.
	 */
	boolean DoLower(double price)
	{
		if (money - price >= 0)
		{
			money -= price;
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Unlike DoLower, this does no check, so the balance can go below zero.
	 */
	void Bankrupt(double price) { money -= price; } 

	@Override
	public String getCaption() { return $.$("Деньги"); }

	@Override
	public String getDetail() { return getMoneyFmt(); }

	@Override
	public int getImageId() { return -1; }
	
	@Override
	public int getLayoutId() { return R.layout.row_disp_small; }

	@Override
	public Class<?> getFrmClass() { return null; }
	
	@Override
	public ProgressBarOptions getProgressBar() { return null; }
	
	@Override
	public ControlItem getControlItem() { return null; }
}
