/*
 * Tracks the character's business ladder as a current Biz level plus the set of levels already
 * bought, and exposes it through ControlItem as a selectable list in which row ID n is the Biz
 * constant with ordinal n + 1. GetItem refreshes BizExt's display name at the current dollar rate
 * before it returns an item. The upgrade check, the failure message and Upgrade all apply the same
 * two rules: the karma rule and the rule that the previous level must be owned. A purchase takes
 * the money, records the level in BizExt and in upgraded, and DoDay pays the summed profit of
 * every bought level on the last day of each month.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.EnumSet;

public class Business implements ControlItem, Displayed, Serializable {
	private static final long serialVersionUID = 1751472730221902166L;
	private Character character;
	BizExt bizExt;
	Biz current;
	/**
	 * Every level bought so far, starting with the initial Biz; Confiscation is the only method
	 * here that removes from it.
	 */
	private EnumSet<Biz> upgraded;
	
	public Business(Character owner) {
		character = owner; 
		bizExt = new BizExt();
		current = Biz.bzNone;
		upgraded = EnumSet.of(current);
	}

	@Override
	public String getCaption() {
		return $.$("Бизнес");
	}

	@Override
	public String getDetail() {
		return current.NameI();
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
	public ProgressBarOptions getProgressBar() {
		return null;
	}
	
	@Override
	public int ItemCount() {
		// Returns the highest ordinal, which equals the number of constants after ordinal 0, so
		// the ordinal-0 constant gets no row; for example, five constants give 4 rows with IDs 0
		// to 3.
		int CntItem = 0;
		for (Biz b : Biz.values()) {
			if (b.ordinal() > CntItem) {
				CntItem = b.ordinal();
			}
		}
		return CntItem;
	}

	@Override
	public Item GetItem(int ID) {
		for (Biz b : Biz.values()) {
			// The ID is shifted by one, so ID 0 is the constant with ordinal 1; an ID with no
			// match yields null.
			if (b.ordinal() - 1 == ID) {
				bizExt.fillBizName(b, character.money.getCurrentDollarRate());
				return b;
			}
		}
		return null;
	}

	/**
	 * Karma is compared by absolute value only, so a required karma of -50 is met by a karma of 50
	 * or of -60 alike.
	 */
	boolean IsCanUpgrate(Biz biz) {
		if (biz.ordinal() == 0) {
			return false;
		}
		int karma = biz.RequiredKarma();
		if (Math.abs(character.stateLegal.getKarma()) < Math.abs(karma)) {
			return false;
		}
		// A corporation can be bought again whenever a company is owned, even if a corporation was
		// bought before, so it skips the not-yet-bought test below.
		if ((biz == Biz.bzCorporation) && upgraded.contains(Biz.bzCompany)) {
			return true;
		}
		// Ordinal 0 was rejected above, so ordinal - 1 is a valid index here.
		Biz prevBiz = Biz.values()[biz.ordinal() - 1];
		return upgraded.contains(prevBiz) && !upgraded.contains(biz);
	}
	
	@Override
	public boolean IsCanUpgradeItem(int ID) {
		Biz biz = (Biz) GetItem(ID);
		if (biz == null) {
			return false;
		}
		return IsCanUpgrate(biz);
	}

	@Override
	public boolean IsUpgradedItem(int ID) {
		Biz biz = (Biz)GetItem(ID);
		if (biz == null) {
			return false;
		}
		// Because the corporation can be bought repeatedly, its row state comes from BizExt
		// instead of from membership in upgraded.
		if (biz == Biz.bzCorporation) {
			return bizExt.IsUpgradeNow();
		}		
		return upgraded.contains(biz);
	}

	@Override
	public ProgressBarOptions ItemProgressBar(int ID) {
		return new ProgressBarOptions(false, 0, 0, "");
	}

	@Override
	public ProgressBarOptions CommonProgressBar() {
		return new ProgressBarOptions(false, 0, 0, "");
	}

	@Override
	public boolean IsVisibleItem(int ID) {
		return true;
	}

	@Override
	public int getRefreshIterval() {
		return AppUtils.REFRESH_INTERVAL;
	}

	/**
	 * Returns null when nothing blocks the item; otherwise it returns a long warning that names
	 * the missing previous level, the legal status range the karma requirement asks for, or both.
	 */
	MessageOptions failUpdateMessage(Biz biz) {
		if (biz == null) {
			return null;
		}
		int requiredKarma = Math.abs(biz.RequiredKarma());
		boolean isKarmaEnough = Math.abs(character.stateLegal.getKarma()) >= requiredKarma;
		if ((biz.ordinal() == 0) || upgraded.contains(biz)) {
			if (isKarmaEnough) {
				return null;
			}
		}
		MessageOptions mo = new MessageOptions("", MessageOptions.LENGTH_LONG, LayoutType.ltAdvanced, LayoutImage.liWarning);
		String s = "";
		Biz prevBiz = Biz.values()[biz.ordinal() - 1];
		if (!upgraded.contains(prevBiz)) {
			s = String.format($.$("Сначала нужно: %s\n"), prevBiz.Name());
		}

		if (!isKarmaEnough) {
			// Both the +requiredKarma and -requiredKarma statuses are shown, because either sign
			// passes the absolute-value check.
			s += String.format($.$("Правовой статус: %s / %s"), StatesLegal.KarmaToState(requiredKarma).Name(), StatesLegal.KarmaToState(-requiredKarma).Name());
		}
		if (s == "") {
			return null;
		}
		mo.text = String.format($.$("Требования:\n%s"), s);
		return mo;
	}
		
	@Override
	public boolean Upgrade(Activity activity, Character character, Item item, MessageOptions mo) {
		if (item == null) {
			return false;
		}
		if (item.getClass() != Biz.class) {
			return false;
		}
		Biz newBiz = (Biz) item;
		if (IsCanUpgrate(newBiz)) {
			// The result of DoLower decides the outcome: on true the money is taken and the level
			// is recorded, and on false the message explains the shortfall.
			if (character.money.DoLower(bizExt.Price(newBiz))) {
				// The congratulation appears only the first time a corporation is bought.
				if (!upgraded.contains(Biz.bzCorporation) && (newBiz == Biz.bzCorporation)) {
					mo.copyFrom(new MessageOptions($.$("Поздравляем! Вы основали IT-корпорацию!\nПродолжайте ее развивать и обойдите Apple по капитализации!"),
							MessageOptions.LENGTH_LONG, LayoutType.ltAdvanced, LayoutImage.liOk));
				}
				// current always becomes the latest purchase, which is what ScrollToItem points
				// the list at.
				current = newBiz;
				bizExt.Upgrade(current);
				upgraded.add(current);
				return true;				
			}
			else {
				mo.text = AppUtils.NotEnoughMoney(character.money.getMoney(), bizExt.Price(newBiz), character.money.getCurrentDollarRate());
				return false;
			}
		}
		// Reached when the rules forbid the upgrade, so the message carries the reasons.
		mo.copyFrom(failUpdateMessage(newBiz));
		return false;
	}

	@Override
	public ControlItem getControlItem() {
		return this;
	}

	@Override
	public int getLayoutId() {
		return R.layout.row_disp_std;
	}

	@Override
	public int getImageId() {
		return R.drawable.business;
	}

	/**
	 * Uses the same shift as GetItem: a current level with ordinal 3 scrolls to row 2.
	 */
	@Override
	public int ScrollToItem() {
		return current.ordinal() - 1;
	}
	
	public double GetTotalProfit() {
		double totalProfit = 0;
		for (Biz b: upgraded)
		{			
			totalProfit += bizExt.CurrentProfit(b);
		}
		// Scales the profit from the easy-difficulty dollar rate to the current rate; for example,
		// a sum of 100 with rates 30 and 60 gives 50.
		return totalProfit * Difficulty.dfEasy.getDollarRate() / character.money.getCurrentDollarRate(); 
	}
	
	@Override
	public void DoDay() {
		// Pays only when today is the last day of the month, for example 31 January or 29 February
		// 2000.
		if (character.calendar.get(Calendar.DAY_OF_MONTH) == character.calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			character.money.DoHigher(GetTotalProfit());				
		}		
	}
	
	/**
	 * With test set to true, it only reports the name of the level that would be lost. Otherwise
	 * it removes current from upgraded and falls back to the highest remaining level. For bzNone
	 * and bzCorporation it takes nothing and returns an empty string.
	 */
	public String Confiscation(boolean test) {
		if ((current == Biz.bzNone) || (current == Biz.bzCorporation)) {
			return "";
		}
		if (test) {
			return current.NameI(); 
		}
		upgraded.remove(current);		
		String s = current.NameI();
		// Starting from bzNone means that an empty remainder leaves current as bzNone.
		Biz maxBiz = Biz.bzNone;
		for (Biz b : upgraded) {
			if (b.ordinal() > maxBiz.ordinal()) {
				maxBiz = b;
			}
		}
		current = maxBiz;
		return s;
	}


}
