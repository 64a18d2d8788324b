/*
 * Runs one side job at a time for a Character and pays for it when its term ends. The player picks
 * a Works from a list (index i shows the constant with ordinal i+1); Upgrade accepts it only when
 * no job is running and experience suffices, and sets a begin date of today and an end date
 * UpgradeTime days later. DoDay, called once per simulated day, pays the job's price when the
 * calendar reaches the end date and frees the slot. The remaining methods feed the list and
 * progress-bar UI from the same current/beginUpgrate/endUpgrate state.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.Calendar;

public class Freelance implements Serializable, ControlItem, Displayed{

	private static final long serialVersionUID = -7085932381561348170L;
	Works				current;
	Character			character;
	/**
	 * Both dates are private clones, so resetting or advancing them never moves the character's
	 * own calendar.
	 */
	Calendar			beginUpgrate;
	Calendar			endUpgrate;
	
	Freelance(Character character)
	{
		this.character = character;
		beginUpgrate = (Calendar)character.calendar.clone();
		beginUpgrate.clear();
		endUpgrate = (Calendar)character.calendar.clone();
		endUpgrate.clear();
		current = Works.wsNone;
	}

	@Override
	public   String  getCaption() { return $.$("Подработка"); }

	@Override
	public   String  getDetail() { return $.$("Дополнительный заработок"); }

	@Override
	public int getLayoutId() { 		
		return current != Works.wsNone  ? R.layout.row_disp_pb : R.layout.row_disp_std;
	}
	
	@Override
	public ProgressBarOptions getProgressBar() { 		
		// Bar maximum is the job length in days and progress is the number of days elapsed since
		// it began.
		return current != Works.wsNone  ? new ProgressBarOptions(
				true,
				AppUtils.getDiffInDays(beginUpgrate, endUpgrate),
				AppUtils.getDiffInDays(beginUpgrate, character.calendar),
				current.Name(), current.Name(), PbColor.clGreen) : null;
	}

	@Override
	public int getImageId() {  return R.drawable.freelance;}

	@Override
	public Class<?> getFrmClass() {
		return frmItemSelect.class;
	}

	@Override
	public Class<?> getUpgradeFrmClass() { return null;}

	@Override
	public ControlItem getControlItem() { return this; }
	
	@Override
	public int ItemCount() {
		// The highest ordinal is the list length, because GetItem shifts indices by one and skips
		// ordinal 0.
		int maxWorks = 0;
		for (Works fw : Works.values()) { if (fw.ordinal() > maxWorks) maxWorks = fw.ordinal(); }
		return maxWorks;
	}
	
	@Override
	public Item GetItem(int index)
	{
		for (Works val : Works.values()) {
			if (val.ordinal() - 1 == index) return val;
		}
		return null;
	}
	
	boolean IsCanUpgrate(Works wrk)
	{
		// A running job blocks any new choice until DoDay finishes it.
		if (current != Works.wsNone) return false;
		if ((wrk == Works.wsNone) || (wrk == current)) return false;
		
		int reqExp  = wrk.RequiredExperience();
		return (character.stateIT.getExperience() >= reqExp) && (wrk.ordinal() > current.ordinal());
	}
	
	@Override
	public boolean IsVisibleItem(int index) { return true; }

	@Override
	public boolean IsCanUpgradeItem(int index)
	{
		Works wrk = (Works)GetItem(index);
		if (wrk == null) return false;
		return IsCanUpgrate(wrk);
	}
	
	@Override
	public boolean IsUpgradedItem(int index)
	{
		Works wrk = (Works)GetItem(index);
		if (wrk == null) return false;
		return wrk == current;
	}
	
	@Override
	public ProgressBarOptions ItemProgressBar(int index) {
		Works wrk = (Works)GetItem(index);
		if ((wrk == null) || wrk == Works.wsNone) {
			return new ProgressBarOptions(false, 0, 0, "", "", PbColor.clGreen);
		}
		if (wrk == current) {
			return new ProgressBarOptions(
					true,
					AppUtils.getDiffInDays(beginUpgrate, endUpgrate),
					AppUtils.getDiffInDays(beginUpgrate, character.calendar),
					"", "", PbColor.clGreen);
		}
		return new ProgressBarOptions(false, 0, 0,  "", "", PbColor.clGreen);
	}

	@Override
	public ProgressBarOptions CommonProgressBar() {
		return new ProgressBarOptions(false, 0, 0, "");
	}
	
	@Override
	public void DoDay()
	{
		if (current == Works.wsNone) return;
		// Payment happens only on the day the difference reaches zero, so DoDay must run once for
		// every simulated day.
		if (AppUtils.getDiffInDays(character.calendar, endUpgrate) == 0)
		{
			// Price is rescaled by the easy-difficulty dollar rate over the current rate, e.g.
			// price 100, easy rate 30 and current rate 60 pay 50.
			double payment = current.Price() * Difficulty.dfEasy.getDollarRate()/character.money.getCurrentDollarRate();
			character.money.DoHigher(payment);
			current = Works.wsNone;
		}		
	}
	
	String GetExperienceDesc(Works wrk)
	{
		int requiredExp =  wrk.RequiredExperience();

		// An empty string means the requirement is met, which failUpdateMessage treats as no
		// message.
		if (character.stateIT.getExperience() >= requiredExp) return "";

		return String.format($.$("Опыт - не менее %d"), requiredExp);
	}
	
	MessageOptions failUpdateMessage(Works value)
	{
		if (value == null) return null;
		String msg = GetExperienceDesc(value);
		if (msg == "") return null;
		msg = String.format($.$("Требования:\n%s"), msg);
		return new MessageOptions(msg, MessageOptions.LENGTH_LONG, LayoutType.ltAdvanced, LayoutImage.liWarning);		
	}

	@Override
	public int getRefreshIterval() { return AppUtils.REFRESH_INTERVAL; }

	@Override
	public boolean Upgrade(Activity activity, Character character, Item value, MessageOptions message)
	{
		if (value == null) return false;
		// Only exact Works instances are accepted, so items from other lists are rejected.
		if (value.getClass() != Works.class) return false;
		
		Works wrk = (Works)value;
		if (IsCanUpgrate(wrk))
		{
			current = wrk;
			beginUpgrate.clear();
			beginUpgrate.setTime(character.calendar.getTime());
			endUpgrate.clear();
			endUpgrate.setTime(beginUpgrate.getTime());
			// The end date is fixed at selection time; later rate or experience changes do not
			// shorten the job.
			endUpgrate.add(Calendar.DAY_OF_YEAR, current.UpgradeTime());
			return true;
		}
		// The caller's message object is filled in place so the form can show why the choice was
		// refused.
		message.copyFrom(failUpdateMessage(wrk));
		return false;
	}
	
	@Override
	public int ScrollToItem()
	{
		int scrollIndex = 0;
		for (int i=0; i < ItemCount(); i++)
		{
			if (IsCanUpgradeItem(i) && (scrollIndex < i)) scrollIndex = i;
		}
		// The target row is pulled back three rows so it appears below the top; with nothing
		// selectable the result is -3.
		scrollIndex -= 3;
		return scrollIndex;
	}
}
