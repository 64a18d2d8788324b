/*
 * Antivirus category for the item selection screen: it keeps the active Antivir and the set of
 * bought ones, starting with avStop. Row indexes map straight to enum ordinals. Buying needs every
 * OS in RequiredOS among character.soft.os.upgraded and enough money; it lowers money, raises IT
 * experience and makes the antivirus current, while picking an owned one only switches to it.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.EnumSet;

public class Soft_Antivir implements ControlItem, Displayed, Serializable {  
	private static final long serialVersionUID = 1612804486395402135L;
  Antivir current = Antivir.avStop; 
  EnumSet<Antivir> upgraded = EnumSet.of(Antivir.avStop);
  Character character;
  public Soft_Antivir(Character character) {
    this.character = character;  
  }
  public String getCaption() {
	return $.$("Антивирус");
  }

  public String getDetail() {
	// The " *" mark shows when any antivirus can still be bought, not only the current one.
	for (Antivir av: Antivir.values()) {
		if (IsCanUpgrate(av)) return current.Name()+" *";
	}
	return current.Name();
  }  
  public int getImageId() { return R.drawable.antivir;}
  public int getLayoutId() { return R.layout.row_disp_std;}
  public Class<?> getFrmClass() { return frmItemSelect.class;}
  public Class<?> getUpgradeFrmClass() { return null;}  
  public ProgressBarOptions getProgressBar() { return null;}
  public ControlItem getControlItem() {return this;}
  public ProgressBarOptions CommonProgressBar() {
    return new ProgressBarOptions(false, 0, 0, "");        
  }

  /**
   * Highest ordinal plus one equals the number of Antivir values, so every value gets a row.
   */
  public int ItemCount() {
    int count = 0;
    for (Antivir av: Antivir.values()) {
      if (av.ordinal()>count) count = av.ordinal();    
    }
    return count+1;
  }

  public int ScrollToItem() {
    return current.ordinal()-1;
  }
  public boolean IsCanUpgradeItem(int index) {
	Antivir av = (Antivir)GetItem(index);
	if (av==null) return false;	
	return IsCanUpgrate(av);	  
  }
    
  public boolean IsVisibleItem(int index) {
    return true;
  }

  public boolean IsUpgradedItem(int index) {
	Antivir av = (Antivir)GetItem(index);
	if (av==null) return false;	
	return upgraded.contains(av);
  }

  public ProgressBarOptions ItemProgressBar(int index) {
	return new ProgressBarOptions(false, 0, 0, "");
  }

  public Item GetItem(int index) {
    for (Antivir av: Antivir.values()) {
      if (av.ordinal()==index) return av;   
    }
    return null;
  }

  boolean IsCanUpgrate(Antivir av) {
	// The first enum value is never buyable, and an owned one cannot be bought twice.
	if (av.ordinal()==0) return false;
	if (upgraded.contains(av)) return false;  
	EnumSet<OS> reqOS = av.RequiredOS();
	return  character.soft.os.upgraded.containsAll(reqOS);
  }
  
  MessageOptions failUpdateMessage(Antivir av) {
    if (av==null) return null;
    if (av.ordinal()==0) return null;
    if (upgraded.contains(av)) return null;
    MessageOptions mo = new MessageOptions("", MessageOptions.LENGTH_LONG, LayoutType.ltAdvanced, LayoutImage.liWarning);
	EnumSet<OS> reqOS = av.RequiredOS();
	if (!character.soft.os.upgraded.containsAll(reqOS)) {
		// Only the first required OS is named, in the EnumSet's ordinal order.
		mo.text = String.format($.$("Требуется:\nOS - %s"), ((Item)reqOS.toArray()[0]).Name());
		return mo;
	}	
	return null;
  }
  
  public boolean Upgrade(Activity parent, Character character, Item itm, MessageOptions mo) {
	if (itm == null) return false;
    if (itm.getClass() != Antivir.class) return false;
    Antivir av = (Antivir)itm;
    // Picking an owned antivirus just makes it current; IsCanUpgrate is then false, so the call
    // still returns false.
    if (upgraded.contains(av)) current = av;    
  	if (IsCanUpgrate(av)) {
      // current and upgraded change only if DoLower took the price; otherwise mo gets the
      // not-enough-money text.
      if (character.money.DoLower(av.Price())) {	
        character.stateIT.DoHigher( av.CountExperience() );
        current = av;
        upgraded.add(av);
        return true;
  	  }
  	  else mo.text = AppUtils.NotEnoughMoney(character.money.getMoney(), av.Price(), character.money.getCurrentDollarRate() );
	}
    else mo.copyFrom(failUpdateMessage(av));
    return false;
  }
  
  public void DoDay() {
	  
  }
  public int getRefreshIterval() {
	return AppUtils.REFRESH_INTERVAL;
  }
}
