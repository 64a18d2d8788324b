/*
 * Development tools category, built like the antivirus one but with the first Dev value left out
 * of the list: row i shows the Dev with ordinal i+1. A Dev can be bought once all its RequiredOS
 * entries are in character.soft.os.upgraded and money covers the price. A purchase lowers money,
 * raises IT experience and makes that Dev current, while choosing an owned one only switches to
 * it.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.EnumSet;

public class Soft_Dev implements ControlItem, Displayed, Serializable {
	private static final long serialVersionUID = 6288276539960577758L;

  Dev                current;
  EnumSet<Dev>       upgraded;
  Character character;

  public Soft_Dev(Character character) {
	this.character = character;
	// Starts with devNone active and owned; nothing here removes from upgraded, so the set is
	// never empty.
	current = Dev.devNone;
    upgraded = EnumSet.of(current);
  }
  public String getCaption() {
	return $.$("Разработка");
  }

  public String getDetail() {
	for (Dev sdev: Dev.values()) {
		if (IsCanUpgrate(sdev)) return current.Name()+" *";	  
	}
	return current.Name(); 
  }  
  public int getImageId() { return R.drawable.tools;}
  public int getLayoutId() { return R.layout.row_disp_std; }
  public Class<?> getFrmClass() { return frmItemSelect.class;}
  public Class<?> getUpgradeFrmClass() { return null;}
  public ProgressBarOptions getProgressBar() { return null;}
  public ControlItem getControlItem() {return this;}  
  public ProgressBarOptions CommonProgressBar() {
    return new ProgressBarOptions(false, 0, 0, "");        
  }

  public int ItemCount() {
	int count = 0;
	for (Dev sdev: Dev.values()) {
	  if (sdev.ordinal() > count) count = sdev.ordinal();     
	}	  
	// Highest ordinal without +1: with values at ordinals 0..3 this gives 3 rows, one per value
	// after the first, matching GetItem's ordinal-1 mapping.
	return count;
  }

  public int ScrollToItem() {
	// Row of the current Dev under GetItem's mapping, e.g. ordinal 2 is row 1.
	return current.ordinal() - 1; 
  }
    
  public boolean IsVisibleItem(int index) {
	return true;
  }

  public ProgressBarOptions ItemProgressBar(int index) {
	return new ProgressBarOptions(false, 0, 0, "");	  
  }
    
  boolean IsCanUpgrate(Dev sdev) {
	//ничего не делают
	if (sdev.ordinal()==0) return false;
	//уже куплено
	if (upgraded.contains(sdev)) return false;
	EnumSet<OS> reqOS = sdev.RequiredOS();
	// Every OS in RequiredOS must already be owned; an empty requirement set always passes.
	return character.soft.os.upgraded.containsAll(reqOS);
  }
  
  MessageOptions failUpdateMessage(Dev sdev) {
	if (sdev == null) return null;
    if (sdev.ordinal()==0) return null;
    if (upgraded.contains(sdev)) return null;
    MessageOptions mo = new MessageOptions("", MessageOptions.LENGTH_LONG, LayoutType.ltAdvanced, LayoutImage.liWarning);
	EnumSet<OS> reqOS = sdev.RequiredOS();
	if (!character.soft.os.upgraded.containsAll(reqOS)) {
		// Only the first required OS is named, in the EnumSet's ordinal order.
		mo.text = String.format($.$("Требуется:\nOS - %s"), ((Item)reqOS.toArray()[0]).Name());
		return mo;
	}	
	return null;    
  }
  
  public Item GetItem(int index) {
	for (Dev sdev: Dev.values()) {
      // Row index is shifted by one so the first enum value has no row; an out-of-range index
      // returns null, which the callers below turn into false.
      if (sdev.ordinal()-1 == index) return sdev;
	}
	return null;
  }

  public boolean IsCanUpgradeItem(int index) {
	Dev sdev = (Dev)GetItem(index);
	if (sdev == null) return false;
	return IsCanUpgrate(sdev);
  }

  public boolean IsUpgradedItem(int index) {
	Dev sdev = (Dev)GetItem(index);
	if (sdev == null) return false;
	return upgraded.contains(sdev);
  }
  
  public boolean Upgrade(Activity parent, Character character, Item itm, MessageOptions mo) {
	if (itm == null) return false;
	if (itm.getClass() != Dev.class) return false;
    Dev sdev = (Dev)itm;
        
    // Choosing an owned Dev only switches to it; IsCanUpgrate is then false, so the call still
    // returns false.
    if (upgraded.contains(sdev)) current = sdev;
    if (IsCanUpgrate(sdev)) {
      // current, upgraded and experience change only after DoLower took the price; otherwise mo
      // gets the not-enough-money text.
      if (character.money.DoLower(sdev.Price())) {	
        character.stateIT.DoHigher( sdev.CountExperience() );
        current = sdev;
        upgraded.add(sdev);
        return true;
      }
      else mo.text = AppUtils.NotEnoughMoney(character.money.getMoney(), sdev.Price(), character.money.getCurrentDollarRate() );    	
	}
    else mo.copyFrom(failUpdateMessage(sdev));
    return false;
  }
  
  public void DoDay() {
	
  }
  public int getRefreshIterval() {
	return AppUtils.REFRESH_INTERVAL;
  }

}
