/*
 * Tracks the sim's karma and at most one timed legal activity at a time. Upgrade checks
 * IsCanUpgrate, takes any upfront cost and calls DoUpgrade, which records start and end dates from
 * the sim's calendar. DoDay then runs once per game day. It either finishes the activity on its
 * end date, paying out and adding karma, or rolls for exposure, which may confiscate a business or
 * fine the sim. The same two dates feed the progress bars, while failType and failMsg hold the
 * outcome of the last exposure.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.Calendar;

//Правовое состояние сима
public class StateLegal implements Serializable, ControlItem, Displayed {

	private static final long serialVersionUID = 3008071743524614162L;
	Character character;
	private int karma;
	/**
	 * Stays false until the first activity starts; while it is false, only leGrazhdanin is
	 * offered.
	 */
	private boolean isShowHelp;
	/**
	 * Cloned from the sim calendar and cleared, so they keep its calendar settings but hold no
	 * date until DoUpgrade sets them.
	 */
	Calendar beginUpgrate; 
	Calendar endUpgrate;
	LegalEvents current; //Выполняемое действие
	
	/**
	 * Set by DoDay at most once per activity and reset by DoUpgrade.
	 */
	public LegalFailType failType; //В каком провале обвинен
	String failMsg; //Сообщение в провале

	StateLegal(Character character) {
		this.character = character;
		beginUpgrate = (Calendar) character.calendar.clone(); beginUpgrate.clear();
		endUpgrate = (Calendar) character.calendar.clone(); endUpgrate.clear();
		current = LegalEvents.leNone;
		failType = LegalFailType.ftNone;
		failMsg = "";
		karma = 0;
		isShowHelp = false;
	}
	
	StatesLegal getState() {
		return StatesLegal.KarmaToState(karma);
	}
	
	int getKarma() {
		return karma;
	}

	void DoHigher(int value) {
		karma += value;
	}
	
	@Override
	public String getCaption() {
		return $.$("Правовая репутация");
	}

	@Override
	public String getDetail() {
		return String.format($.$("Карма: %d<br>Статус: %s"), getKarma(), getState().Name());
	}
	
	@Override
	public int getLayoutId() {
		// A progress-bar row is used only while an activity runs; its maximum is the activity's
		// length in days and its value is the days elapsed since it began.
		return (current!=LegalEvents.leNone)? R.layout.row_disp_pb : R.layout.row_disp_std;
	}

	@Override
	public ProgressBarOptions getProgressBar() {
		return (current!=LegalEvents.leNone)? 
			new ProgressBarOptions(true, 
				AppUtils.getDiffInDays(beginUpgrate, endUpgrate), 
				AppUtils.getDiffInDays(beginUpgrate, character.calendar), 
				current.Name(), current.Name(), PbColor.clGreen) : null;
	}

	@Override
	public int getImageId() {
		return R.drawable.legal;
	}

	@Override
	public Class<?> getUpgradeFrmClass() {
		return null;
	}

	@Override
	public Class<?> getFrmClass() {
		return frmItemSelect.class;
	}
	
	@Override
	public int ItemCount() {
		int res = 0;
		// Returns the highest ordinal without adding one, because GetItem shifts positions by one.
		// Position 0 is the constant with ordinal 1, so the ordinal-0 constant is never listed;
		// seven constants give six positions.
		for (LegalEvents p: LegalEvents.values())
			res = p.ordinal()>res ? p.ordinal() : res;
		return res;
	}
	
	@Override
	public Item GetItem(int Pos) {
		for (LegalEvents item: LegalEvents.values())
			if(item.ordinal()-1==Pos) return item;
		return null;
	}

	boolean IsCanUpgrate(LegalEvents item) {
		// No new activity can be chosen while one is running.
		if(current!=LegalEvents.leNone) return false;
		if((item==LegalEvents.leNone) || (item==current)) return false;
		if(!isShowHelp) {
			if(item==LegalEvents.leGrazhdanin) return true;
			else return false;
		} else {
			// Once help has been shown, these three are always allowed. Others need karma at or
			// above a positive requirement, or at or below a zero or negative one; required 20
			// with karma 25 passes, required -10 with karma -5 fails.
			boolean nochangecarma = ((item==LegalEvents.leGrazhdanin) || (item==LegalEvents.leToVolonter) || (item==LegalEvents.leToPravonarushitel)); 
			int required = item.RequiredKarma();
			if((			
				(required>0) && 
				(character.stateLegal.getKarma()>=required))
				||
				(
				(required<=0) && 
				(character.stateLegal.getKarma()<=required))
				|| (nochangecarma) 
			) return true;
			else return false;
		}
	}
	
	@Override
	public boolean IsCanUpgradeItem(int Pos) {
		LegalEvents item = (LegalEvents)GetItem(Pos);
		if(item==null) return false;
		return IsCanUpgrate(item);
	}

	@Override
	public boolean IsUpgradedItem(int Pos) {
		LegalEvents item = (LegalEvents)GetItem(Pos);
		if(item==null) return false;
		// Only the running activity is marked.
		return (item==current);
	}
	
	@Override
	public ProgressBarOptions ItemProgressBar(int Pos) {
		LegalEvents item = (LegalEvents)GetItem(Pos);
		if((item==null) || (item==LegalEvents.leNone))
			return new ProgressBarOptions(false, 0, 0, "", "", PbColor.clGreen);
		if(item==current)
			return new ProgressBarOptions(true, 
				AppUtils.getDiffInDays(beginUpgrate, endUpgrate), 
				AppUtils.getDiffInDays(beginUpgrate, character.calendar), 
				"", "", PbColor.clGreen);
		return new ProgressBarOptions(false, 0, 0, "", "", PbColor.clGreen);
	}

	@Override
	public ProgressBarOptions CommonProgressBar() {
		return new ProgressBarOptions(false, 0, 0, "");
	}

	@Override
	public int getRefreshIterval() {
		return AppUtils.REFRESH_INTERVAL;
	}
	
	@Override
	public ControlItem getControlItem() {
		return this;
	}

	String GetKarmaDesc(LegalEvents item) {
		if(item==null) return "";
		int required = item.RequiredKarma();
		// The same test as IsCanUpgrate: karma -15 against required -10 yields an empty string,
		// karma 15 against required -10 does not.
		if(((required>0) && (getKarma()>=required)) || ((required<=0) && (getKarma()<=required))) return ""; 
		return String.format($.$("Правовой статус - %s"), StatesLegal.KarmaToState(required).Name());
	}
	
	MessageOptions failUpdateMessage(LegalEvents item) {
		if(item==null) return null;
		String res = GetKarmaDesc(item);
		if(res=="") return null; //все необходимое для покупки есть 
		else return new MessageOptions(String.format($.$("Требования:\n%s"), res), MessageOptions.LENGTH_LONG, LayoutType.ltAdvanced, LayoutImage.liWarning); 
	}
	
	boolean DoUpgrade(LegalEvents item) {
		// Unlocks the full list for later choices.
		isShowHelp = true;
		current = item;
		failType = LegalFailType.ftNone;
		failMsg = "";
		// setTime copies the moment out of the sim calendar, so advancing that calendar does not
		// move the start date; the end is the start plus UpgradeTime days.
		beginUpgrate.clear(); beginUpgrate.setTime(character.calendar.getTime());
		endUpgrate.clear(); endUpgrate.setTime(beginUpgrate.getTime());
		endUpgrate.add(Calendar.DAY_OF_YEAR, current.UpgradeTime());
		return true;
	}
	
	@Override
	public boolean Upgrade(Activity cxt, Character character, Item upgr, MessageOptions message) {
		if(upgr==null) return false;
		if(upgr.getClass()!=LegalEvents.class) return false;
		LegalEvents item = (LegalEvents)upgr;
		if(IsCanUpgrate(item)) {
			// leGrazhdanin starts at once with a warning message about both sides, and no money
			// changes hands.
			if(item==LegalEvents.leGrazhdanin) {
				message.copyFrom(new MessageOptions(
					$.$("Выбирая светлую сторону вы должны жертвовать деньги.\n\n") +
					$.$("Выбирая темную сторону вы рискуете потерять имущество или быть убитым."), MessageOptions.LENGTH_LONG, 
					LayoutType.ltAdvanced, LayoutImage.liWarning));
				return DoUpgrade(item); 
			} else 
			if(item.Price()<0) {
				if(character.money.DoLower(Math.abs(item.Price())))	{
					return DoUpgrade(item); 
				} else { 
					message.text = AppUtils.NotEnoughMoney(character.money.getMoney(), Math.abs(item.Price()), character.money.getCurrentDollarRate());
					return false;
				}
			} else 
			if(item.Price()>=0) {
				return DoUpgrade(item);
			}
		} else {
			message.copyFrom(failUpdateMessage(item));
			return false;
		}
		return false;
	}

	@Override
	public int ScrollToItem() {
//Рассчитываем такую позицию, чтобы правые и левые Upgrade видно было
		int ll = 0; //позиция, правого последнего Upgrade
		int lr = 0; //позиция, левого последнего Upgrade
		int rc = 0; //кол-во правых Upgrade
		int lc = 0; //кол-во левых Upgrade
		// The left loop scans positions 0..n/2 and the right loop n/2..n-1, so the middle position
		// is checked by both. Because lr and ll start at 0 and the test is strict, position 0 is
		// never counted.
		for (int i = 0; i < ((ItemCount()/2) + 1); i++) {
			if(IsCanUpgradeItem(i) && (lr < i)) {
				lr = i;
				lc++;
			}
		}
		for (int i = ItemCount()/2; i < ItemCount(); i++) {
			if(IsCanUpgradeItem(i) && (ll < i)) {
				ll = i;
				rc++;
			}
		}
		// Equal counts centre the view, so ten positions give 5 - 2 = 3. More options on the left
		// scroll back before the last left option; otherwise the view opens a quarter-length
		// before the last right option.
		if(lc==rc) return ItemCount()/2 - ItemCount()/4;
		else if(lc>rc) return lr - lc - 1;
		else return ll - ItemCount()/4;
	}

	@Override
	public void DoDay() {
		if(current==LegalEvents.leNone) return;
		// Completion happens only on the day the calendar reaches endUpgrate exactly.
		if(AppUtils.getDiffInDays(character.calendar, endUpgrate)==0) {
			if(current.Price()>0) {
				// The payout is rescaled from the easy difficulty's dollar rate to the current
				// one; price 100, easy rate 30 and current rate 60 give 50.
				double payout = current.Price() * Difficulty.dfEasy.getDollarRate() / character.money.getCurrentDollarRate();
				character.money.DoHigher(payout);
			}
			// The activity's CountExperience is added to karma, not to IT experience.
			DoHigher(current.CountExperience());
			current = LegalEvents.leNone;
		} else {
			if(failType==LegalFailType.ftNone) 
			if(Math.random() < current.failChance() / current.UpgradeTime()) { 
				failType = LegalFailType.random(current.maxFailType());
				failMsg = $.$("Ваши преступления раскрыты!\nЗа нарушение закона ");
				if(failType==LegalFailType.ftConfiscation) {
					// If nothing is confiscated, the penalty falls back to a fine; a successful
					// confiscation returns before any fine.
					String success = character.business.Confiscation(false);
					if(!success.isEmpty()) {
						failMsg += String.format($.$("у вас конфискован бизнес: «%s»"), success);
						return;
					} else
						failType=LegalFailType.ftFine;
				}
				if(failType==LegalFailType.ftFine) {
					// The fine is two to three times the activity's price and is charged through
					// Bankrupt.
					double fine = current.Price() * (Math.random()+2);
					failMsg += String.format($.$("вы оштрафованы на %s"), AppUtils.PriceFmt(fine, character.money.getCurrentDollarRate()));
					character.money.Bankrupt(fine);
				}
			}
		}		
	}

	@Override
	public boolean IsVisibleItem(int Pos) {
		return true;
	}

}
