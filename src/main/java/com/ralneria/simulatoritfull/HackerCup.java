/*
 * Tracks tournament levels that must be passed in ordinal order, and starts one when the player
 * pays its price. The list screen reads levels through ItemCount and GetItem, which skip the level
 * at ordinal 0. IsCanUpgrate and failUpdateMessage decide whether a level is open. Upgrade charges
 * the character's money and, on success, sets current and resets the answer counters read by the
 * test screen. It does not itself add the level to upgraded.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.EnumSet;

public class HackerCup implements ControlItem, Displayed, Serializable {
	private static final long serialVersionUID = 3952033135019109304L;
	
	/**
	 * Transient fields are not serialized, so after a saved game is loaded these three are 0
	 * rather than their initial values until Upgrade resets them.
	 */
	transient int currentInd = -1;
	transient int correctAnswer = 0;
	transient int incorrectAnswer = 0;
	CupLevels current = CupLevels.clNone;
	CupLevels lastUpgraded = CupLevels.clNone;
	/**
	 * Levels already passed; it starts holding clNone, which IsCanUpgrate treats like any other
	 * passed level.
	 */
	EnumSet<CupLevels> upgraded = EnumSet.of(CupLevels.clNone);
	
	HackerCup () {
	}

	@Override
	public String getCaption() {
		return $.$("Хакерский турнир");
	}

	@Override
	public String getDetail() {
		if (this.lastUpgraded == CupLevels.clNone)
			return this.lastUpgraded.Name();
		else
			return String.format($.$("Пройден: %s"), this.lastUpgraded.Name().toLowerCase());
	}

	@Override
	public int getRefreshIterval() {
		return AppUtils.REFRESH_INTERVAL;
	}

	@Override
	public Class<?> getFrmClass() {
		return frmItemSelect.class;
	}

	/**
	 * Returns the largest ordinal, which equals the number of levels after the one at ordinal 0
	 * and matches GetItem's shift from list index to ordinal.
	 */
	@Override
	public int ItemCount() {
		int result = 0;
		for (CupLevels value : CupLevels.values()) {
			if (value.ordinal() > result)
				result = value.ordinal();
		}
		return result;
	}
	
	/**
	 * The list index is one below the ordinal, e.g. Index 0 gives the level at ordinal 1; an
	 * out-of-range index gives null.
	 */
	@Override
	public Item GetItem (int Index) {
		for (CupLevels value : CupLevels.values()) {
			if (value.ordinal() - 1 == Index)
				return value;
		}
		
		return null;
	}

	/**
	 * A level is open only when it is not at ordinal 0, the level just before it is in upgraded,
	 * and it is not in upgraded itself; e.g. with ordinals 0 and 1 passed, ordinal 2 is open but
	 * ordinal 3 is not.
	 */
	boolean IsCanUpgrate (final CupLevels value) {
		if ((value.ordinal() != 0) &&
				(upgraded.contains(CupLevels.values()[value.ordinal()-1])) && (!upgraded.contains(value)))
			return true;
		else
			return false;		
	}
	
	@Override
	public boolean IsCanUpgradeItem(int Index) {
		CupLevels cupRequired = (CupLevels) GetItem(Index);
		if (cupRequired == null)
			return false;
		
		return IsCanUpgrate(cupRequired);
	}

	@Override
	public boolean IsUpgradedItem(int Index) {
		CupLevels cupRequired = (CupLevels) GetItem(Index);
		if (cupRequired == null)
			return false;
		
		return upgraded.contains(cupRequired);
	}
	
	@Override
	public ProgressBarOptions ItemProgressBar(int Index) {
		return new ProgressBarOptions(false, 0, 0, "");
	}
	
	@Override
	public void DoDay () {
	}
	
	/**
	 * Builds a warning only when a level is blocked because its predecessor is not passed; for
	 * null, ordinal 0, an already passed level or an open level it returns null.
	 */
	MessageOptions failUpdateMessage(CupLevels cupRequired) {
		if (cupRequired == null)
			return null;
		
		if ((cupRequired.ordinal() == 0) || (upgraded.contains(cupRequired)))
			return null;
		
		MessageOptions result = new MessageOptions("", MessageOptions.LENGTH_LONG, LayoutType.ltAdvanced, LayoutImage.liWarning); 
		CupLevels previousCup = CupLevels.values()[cupRequired.ordinal()-1];
		if (!upgraded.contains(previousCup)) {
			result.text = String.format(
							$.$("Сначала надо пройти %s"), 
							previousCup.Name().toLowerCase());
		} else {
			return null;
		}
		return result;
	}
	
	@Override
	public boolean Upgrade (Activity activity, final Character character, final Item item, MessageOptions message) {
		
		if (item == null) {
			return false;
		}
		
		// An exact class check, so only CupLevels items get past this point.
		if (item.getClass() != CupLevels.class) {
			return false;
		}

		CupLevels cupRequired = (CupLevels)item;
		if (!IsCanUpgrate(cupRequired)) {
			message.copyFrom(failUpdateMessage(cupRequired));
			return false;
		}
		
		// DoLower reports whether the money was taken; on true the test state is reset for the new
		// attempt.
		if (character.money.DoLower(cupRequired.Price())) {
			currentInd = 0;
			correctAnswer = 0;
			incorrectAnswer = 0;
			current = cupRequired;
			return true;
		} else {
			// On this path money is unchanged, and the caller gets the shortfall text in message.
			message.text = AppUtils.NotEnoughMoney(character.money.getMoney(), cupRequired.Price(), character.money.getCurrentDollarRate());
		}
		return false;
	}
	
	@Override
	public boolean IsVisibleItem(int Index) { return true; }
	
	@Override
	public int ScrollToItem() { return 0; }
	
	@Override
	public Class<?> getUpgradeFrmClass() { return frmTest.class; }
	
	@Override
	public ControlItem getControlItem() {
		return this;
	}
	
	@Override
	public ProgressBarOptions getProgressBar() {
		return null;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.row_cup;
	}
	
	@Override
	public int getImageId() {
		return R.drawable.cup;
	}

	@Override
	public ProgressBarOptions CommonProgressBar() {
		return new ProgressBarOptions(false, 0, 0, "");
	}
}
