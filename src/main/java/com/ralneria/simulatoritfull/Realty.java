/*
 * Tracks which homes the player owns and which one is current, and offers them to the
 * item-selection screen as a list without hmNone. Homes must be bought in enum order: a home can
 * be bought only when the one just before it is owned. Buying charges the character's money and
 * makes that home current. Destruction removes the current home and falls back to the best one
 * still owned. This item uses no progress bars.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.EnumSet;

public class Realty implements ControlItem, Displayed, Serializable {

	private static final long serialVersionUID = 4819994052519240510L;
	Home current;
	EnumSet<Home> upgraded;
	
	public Realty() {
		// hmNone counts as owned from the start, so the first real home (ordinal 1) passes the
		// check on the home before it.
		upgraded = EnumSet.of(Home.hmNone);
		current = Home.hmNone;
	}
	
	@Override
	public String getCaption() {
		return $.$("Недвижимость");
	}

	@Override
	public String getDetail() {
		return current.Name();
	}

	@Override
	public void DoDay() {
		// Ничего не делает
	}

	@Override
	public int ItemCount() {
		// Returns the highest ordinal, which equals the number of homes other than hmNone because
		// list index = ordinal - 1.
		int max = 0;
		for(Home d : Home.values()) {
			if (d.ordinal() > max) max = d.ordinal();
		}
		return max;
	}

	@Override
	public Item GetItem(int index) {
		for(Home d :Home.values()) {
			// List index i maps to the home with ordinal i+1. An index past the last home returns
			// null.
			if (d.ordinal()-1 == index) return d; 
		}
		return null;
	}

	/**
	 * Rejects hmNone and homes already owned; otherwise the home just before it must be owned. For
	 * example, with only {hmNone} owned, only ordinal 1 qualifies.
	 */
	boolean IsCanUpgrate(Home aItem) {
		if (aItem.ordinal() == 0) return false;
		if(upgraded.contains(aItem)) return false;
		Home prev = Home.values()[aItem.ordinal() - 1]; 
		return upgraded.contains(prev);
	}

	@Override
	public boolean IsCanUpgradeItem(int index) {
		Home aItem = (Home)GetItem(index);
		if (aItem == null) return false;
		return IsCanUpgrate(aItem);
		
	}

	@Override
	public boolean IsUpgradedItem(int index) {
		Home aItem = (Home)GetItem(index);
		if (aItem == null) return false;
		return upgraded.contains(aItem);
	}

	@Override
	public ProgressBarOptions ItemProgressBar(int index) {
		return new ProgressBarOptions(false, 0, 0, "");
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
	public int getLayoutId() {
		return R.layout.row_disp_std;
	}

	@Override
	public ControlItem getControlItem() {
		return this;
	}

	
	@Override
	public int getImageId() {
		return R.drawable.house;
	}
	
	/**
	 * Builds a warning only when the home before aItem is missing. It returns null for hmNone, for
	 * a home already owned, or when the home before it is owned.
	 */
	MessageOptions failUpdateMessage(Home aItem) {
		if(aItem == null) return null;
		if (aItem.ordinal() == 0) return null;
		if (upgraded.contains(aItem)) return null;
		MessageOptions mo = new MessageOptions("", MessageOptions.LENGTH_LONG, LayoutType.ltAdvanced, LayoutImage.liWarning);
		Home prev = Home.values()[aItem.ordinal() - 1];
		if (!upgraded.contains(prev)) {
			mo.text = String.format($.$("Сначала нужно купить «%s»"), prev.Name()); 
			return mo;
		}
		return null;
	}

	@Override
	public boolean Upgrade(Activity activity, Character character, Item aItem, MessageOptions mo) {
		if(aItem == null) return false;
		// The class is compared exactly, so items of any other type are refused.
		if(aItem.getClass() != Home.class) return false;
		Home home = (Home) aItem;
		if (IsCanUpgrate(home)) {
			// Ownership and the current home change only after DoLower has taken the money.
			if(character.money.DoLower(home.Price())) {
				current = home;
				upgraded.add(home);
				mo.text = String.format($.$("Потребность в еде снижена на: %s"), current.SatietyReduceFmt());
				mo.type = LayoutType.ltAdvanced;
				mo.image = LayoutImage.liOk;
				mo.duration = MessageOptions.LENGTH_SHORT;
				return true;
			} else {
				mo.text = AppUtils.NotEnoughMoney(character.money.getMoney(), home.Price(), character.money.getCurrentDollarRate());
				return false;
			}
		} else {
			mo.copyFrom(failUpdateMessage(home));
			return false;
		}
	}

	@Override
	public int ScrollToItem() {
		// Turns the current home back into its list index; with hmNone this gives -1.
		return current.ordinal()-1;
	}

	@Override
	public boolean IsVisibleItem(int index) {
		return true;
	}

	/**
	 * Большое несчастье: пожар или землетрясение.
	 * Текущее жильё (кроме замка) теряется, текущим становится лучшее из оставшихся.
	 *
	 * @param describe
	 * если true - только вернуть название, ничего не разрушая
	 * @return
	 * текстовое описание разрушения. "" - если не разрушилось
	 */
	public String Destruction(boolean describe) {
		// hmNone and hmCastle are never destroyed.
		if (current == Home.hmNone || current == Home.hmCastle) return "";
			
		if(describe) return current.Name();

		upgraded.remove(current);
		String st = current.Name();
		Home hm = Home.hmNone;
		// Picks the highest ordinal still owned. hmNone is never removed here, so the fallback is
		// at least hmNone.
		for (Home d : upgraded) {
			
			if(d.ordinal() > hm.ordinal()) {
				hm = d;
			}
		}
		current = hm;
		return st;
	}
	
}
