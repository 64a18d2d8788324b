/*
 * Models the character's hunger as a number that falls each day and rises when food is bought.
 * Both the ceiling and the daily loss come from the current job's salary. Two percent of the
 * salary is the monthly food budget, which is turned into food units through
 * Food.CALORIES_FROM_MONEY and spread over the days of the calendar's current month. The ceiling
 * is ten months' worth of food. Buying food goes through Upgrade, which charges money and adds
 * calories, capped at the ceiling. This item also supplies the coloured progress bar for its row.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.Calendar;

public class Satiety implements ControlItem, Displayed, Serializable{

	private static final long serialVersionUID = 4166170388451303592L;
	Character character;
	private double satiety;
	private static final double PER_FROM_SALARY = 0.02;
	private static final double MAX_SATIETY_COEF = 10;
	
	Satiety(Character character) {
		super();
		this.character = character;
		// Starts at 60% of the ceiling. getMaxSatiety reads character.job, so the job must be set
		// before a Satiety is built.
		satiety = this.getMaxSatiety()*0.6d;
	}
	
	
	void DoHigher(double plus) {
		
		// Capped at the ceiling: at 95 with a ceiling of 100, adding 10 gives 100.
		if (this.satiety + plus > getMaxSatiety()) {
			this.satiety = getMaxSatiety();
		} else {
			this.satiety += plus;			
		}
	}

	void DoLower(double minus) {
		// There is no floor here, so satiety can drop below zero.
		this.satiety -= minus;
	}

	boolean DoEat(Money money, Food food, MessageOptions mo) {
		// Calories are added and forceMajeure is told only when the payment succeeds; otherwise mo
		// gets the not-enough-money text.
		if (money.DoLower(food.Price())) {
			DoHigher(food.CountCalories());
			character.forceMajeure.DoEat(food);
			return true;
		} else {
			mo.text =AppUtils.NotEnoughMoney(money.getMoney(), food.Price(), character.money.getCurrentDollarRate());
			return false;
		}
	}

	double getMoneyToFoodInMonth() {
		double money = character.job.current.Price();
		if (character.job.current == Jobs.joNone) {
			// безработный: считаем от 75% зарплаты курьера
			money = Jobs.joCourier.Price() * 0.75d;
		}
		return money*PER_FROM_SALARY;
	}

	double getFoodInMonth() {
		return getMoneyToFoodInMonth() / Food.CALORIES_FROM_MONEY;
	}

	double getFoodInDay() {
		// Divides by the number of days in the calendar's current month, so the daily loss is
		// larger in a shorter month.
		return getFoodInMonth() / character.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);  
	}

	double getMaxSatiety() {
		return getFoodInMonth() * MAX_SATIETY_COEF;
	}
	
	public double getSatiety() {
		return satiety;
	}

	@Override
	public String getCaption() {
		return $.$("Сытость");
	}

	@Override
	public String getDetail() {
		return "";
	}
	
	@Override
	public ProgressBarOptions getProgressBar() {
		return CommonProgressBar();
	}

	@Override
	public Class<?> getFrmClass() {
		return frmItemSelect.class;
	}
	

	@Override
	public Class<?> getUpgradeFrmClass() {
		return null;
	}

	@Override
	public void DoDay() {
		// сытость снижается каждый день
		if(character.realty.current == Home.hmCastle && character.business.current == Biz.bzCorporation) {
			// с замком и корпорацией сытость не снижается
			return;
		}
		// The current home's SatietyReduce factor scales the daily loss.
		double satietyReduce = character.realty.current.SatietyReduce(); 
		DoLower(getFoodInDay() * satietyReduce);
	}

	@Override
	public Item GetItem(int index) {
		for(Food d : Food.values()) {
			// The list index is the Food ordinal, starting at 0.
			if (d.ordinal() == index) {
				return d;
			}
		}
		return null;
	}

	@Override
	public int ItemCount() {
		int max = 0;
		for(Food d :Food.values()) {
			if (d.ordinal() > max) {
				max = d.ordinal();
			}
		}
		// Adding one gives the count, so every Food, including ordinal 0, is listed.
		max++;
		return max;
	}

	@Override
	public boolean IsCanUpgradeItem(int index) {
		return true;
	}

	@Override
	public boolean IsUpgradedItem(int index) {
		return false;
	}

	@Override
	public ProgressBarOptions ItemProgressBar(int index) {
		return new ProgressBarOptions(false, 0, 0, "");
	}

	@Override
	public ProgressBarOptions CommonProgressBar() {
		// Maximum and position are multiplied by 100 so the int bar keeps two decimals; satiety
		// 12.345 becomes 1235.
		ProgressBarOptions opt = new ProgressBarOptions(true,
				(int)Math.round(getMaxSatiety() * 100d), 
				(int)Math.round(getSatiety()*100d), $.$("Сытость"), "", PbColor.clGreen);
		double ratio = getSatiety() / getMaxSatiety(); 
		// Green above 30% of the ceiling, yellow above 15%, red at or below 15%. For example,
		// 20/100 = 0.2 is yellow.
		if (ratio > 0.3f) {
			opt.color = PbColor.clGreen;
		} else if (ratio > 0.15f) {
			opt.color = PbColor.clYellow;
		} else {
			opt.color = PbColor.clRed;
		}
		return opt;
	}

	@Override
	public int getRefreshIterval() {
		return AppUtils.REFRESH_INTERVAL;
	}

	@Override
	public int getLayoutId() {
		return R.layout.row_disp_pb;
	}

	@Override
	public ControlItem getControlItem() {
		return this;
	}

	@Override
	public int getImageId() {
		return R.drawable.hamburger;
	}

	@Override
	public boolean Upgrade(Activity activity, Character character, Item aItem,
			MessageOptions out) {
		if(aItem == null) return false;
		// The class is compared exactly, so items of any other type are refused.
		if(aItem.getClass() != Food.class) return false;
		Food food = (Food) aItem;
		return DoEat(character.money, food, out);
	}

	@Override
	public int ScrollToItem() {
		return 0;
	}

	@Override
	public boolean IsVisibleItem(int index) {
		return true;
	}
	
	
	
}
