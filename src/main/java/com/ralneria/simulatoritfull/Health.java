/*
 * Keeps the character's health as a number capped by a maximum tied to the current job's pay, and
 * sells therapy items that raise it. The maximum is recomputed on every call from character.job,
 * so it moves when the job changes. DoDay adds a fixed daily amount while health is above zero,
 * and CommonProgressBar turns the current ratio into a coloured bar. Upgrade routes a chosen
 * Therapy to DoTherapy, which charges the character's money first.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;

public class Health implements ControlItem, Displayed, Serializable {
	private static final long serialVersionUID = 932984386941007344L;
	
	Character character;
	private double health;
	private String reasonLoss;

	private static final double RESTORE_IN_DAY = 1.5;
	private static final double PER_FROM_SALARY = 1.0;
	
	
	/**
	 * getMaxHealth reads character.job.current, so the character's job must already be set when
	 * this runs; health starts at 60% of the maximum.
	 */
	Health(Character character) {
		this.character = character;
		this.reasonLoss = "";
		this.health = getMaxHealth() * 0.6;
	}
	
	/**
	 * Clamps at the maximum; if the maximum has fallen below the stored health, any call here
	 * brings health down to the maximum.
	 */
	void DoHigher(double health) {
		if (this.health + health > getMaxHealth())
			this.health = getMaxHealth();
		else
			this.health += health;
	}
	
	/**
	 * There is no lower bound here, so health can reach zero or go below it.
	 */
	void DoLower(double health) {
		this.health -= health;
	}
	
	/**
	 * Health rises only when DoLower succeeds in taking the price; otherwise errorMessage gets the
	 * shortfall text and health is unchanged.
	 */
	boolean DoTherapy(Money money, Therapy therapy, MessageOptions errorMessage) {
		if (money.DoLower(therapy.Price())) {
			
			DoHigher(therapy.CountHealth());
			
			return true;
		} else {
			errorMessage.text = AppUtils.NotEnoughMoney(money.getMoney(), therapy.Price(), character.money.getCurrentDollarRate());
			
			return false;
		}
	}
	
	/**
	 * E.g. with no job the cap is 0.75 times the courier's price, then multiplied by
	 * PER_FROM_SALARY, which at 1.0 leaves it unchanged.
	 */
	double getMaxHealth () { 
		double result = character.job.current.Price();
		if (character.job.current == Jobs.joNone)
			result = Jobs.joCourier.Price() * 0.75; // 75% of a courier's pay if unemployed
		result *= PER_FROM_SALARY;
		return result;
	}
	
	public double getHealth() { return this.health; }

	public void setReasonLoss(final String reasonLoss) {
		this.reasonLoss = reasonLoss;
	}

	public String getReasonLoss() {
		return this.reasonLoss.isEmpty() ? $.$("По неизвестной причине") : this.reasonLoss;
	}
	
	@Override
	public String getCaption() {
		return $.$("Здоровье");
	}

	@Override
	public ProgressBarOptions getProgressBar() { return CommonProgressBar(); }

	@Override
	public String getDetail() {
		return "";
	}
	
	@Override
	public Class<?> getFrmClass() { return frmItemSelect.class; }

	@Override
	public int getImageId() { return R.drawable.health; }

	@Override
	public int getLayoutId() {
		return R.layout.row_disp_pb;
	}

	@Override
	public void DoDay() {
		// A character at zero or below does not recover on its own.
		if (this.health <= 0)
			return;
		
		DoHigher(RESTORE_IN_DAY);
	}

	@Override
	public Item GetItem(int position) {
		for (Therapy value : Therapy.values()) {
			if (value.ordinal() == position)
				return value;
		}
		return null;
	}

	@Override
	public int ItemCount() {
		int result = 0;
		for (Therapy value : Therapy.values()) {
			if (value.ordinal() > result)
				result = value.ordinal();
		}
		// The largest ordinal plus one is the count of Therapy values, so GetItem covers indexes 0
		// up to that count minus one.
		return ++result;
	}

	@Override
	public ProgressBarOptions ItemProgressBar(int position) {
		return new ProgressBarOptions(false, 0, 0, "");
	}

	@Override
	public int getRefreshIterval() {
		return AppUtils.REFRESH_INTERVAL;
	}

	@Override
	public boolean Upgrade(Activity activity, Character character, Item item, MessageOptions errorMessage) {
		if (item == null) {
			return false;
		}
		
		if (item.getClass() != Therapy.class) {
			return false;
		}

		Therapy therapy = (Therapy)item;
		return DoTherapy(character.money, therapy, errorMessage);
	}
	
	@Override
	public Class<?> getUpgradeFrmClass() { return null; }

	@Override
	public boolean IsCanUpgradeItem(int position) { return true; }

	@Override
	public boolean IsUpgradedItem(int position) { return false; }

	@Override
	public boolean IsVisibleItem(int position) { return true; }

	@Override
	public int ScrollToItem() { return 0; }
	
	@Override
	public ControlItem getControlItem() {
		return this;
	}
	
	@Override
	public ProgressBarOptions CommonProgressBar() {
		double maxHealth = getMaxHealth();
		double health = getHealth();
		PbColor color = PbColor.clGreen;
		// E.g. max 200 and health 50 give 0.25, which is above 0.15 but not above 0.3, so the bar
		// is yellow with max 20000 and progress 5000; scaling by 100 keeps two decimals in the int
		// bar.
		double percent = health / maxHealth;
		if (percent > 0.3f)
			color = PbColor.clGreen;
		else if (percent > 0.15f)
			color = PbColor.clYellow;
		else
			color = PbColor.clRed;
		return new ProgressBarOptions(
				true, 
				(int)Math.round(maxHealth * 100), 
				(int)Math.round(health * 100), 
				$.$("Здоровье"), 
				"",
				color
			);
	}

}
