/*
 * Tracks the player's vehicle as a chain of purchases in which each vehicle requires the one
 * before it. current holds the vehicle in use and upgraded holds every vehicle owned, starting
 * with auNone. The list view skips auNone by shifting indexes by one. Upgrade checks IsCanUpgrate,
 * charges character.money and records the purchase. Destruction drops the current vehicle and
 * falls back to the highest-ordinal vehicle still owned.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.EnumSet;

public class Transport implements ControlItem, Displayed, Serializable {

	private static final long serialVersionUID = -2961755574649107931L;
	
    /**
     * auNone is placed in upgraded at construction and Destruction never removes it, so it serves
     * as the owned predecessor for the vehicle at ordinal 1.
     */
    Auto current = Auto.auNone;
    EnumSet<Auto> upgraded = EnumSet.of(current);


	@Override
    public String getCaption() {
        return $.$("Транспорт");
    }

    @Override
    public String getDetail() {
    	return current.Name();
    }
    
    @Override
    public Class<?> getFrmClass() {
        return frmItemSelect.class;
    }

    /**
     * Returns the highest ordinal, which is the constant count minus one: the number of list
     * entries once auNone at ordinal 0 is excluded.
     */
    @Override
    public int ItemCount() {
        int n = 0;
        for(Auto a : Auto.values()) 
        	if (a.ordinal() > n)  n = a.ordinal();
        return n;
    }

	@Override
    public Item GetItem(int itemIndex) {
    	// List index i maps to the constant with ordinal i+1, e.g. index 0 gives ordinal 1;
    	// indexes outside the list return null.
    	for(Auto a : Auto.values()) 
    		if (a.ordinal()-1 == itemIndex)  return a;
    	return null;
    }
    
    /**
     * Allowed only when the vehicle is not auNone, is not yet owned, and the vehicle one ordinal
     * lower is owned; with only auNone owned, ordinal 1 is allowed and ordinal 2 is not.
     */
    boolean IsCanUpgrate(Auto newAutoType) {
    	if (newAutoType.ordinal() == 0) return false; // auNone
        if (upgraded.contains(newAutoType)) return false; // уже куплено
        Auto prev = Auto.values()[newAutoType.ordinal()-1];
        if (!upgraded.contains(prev)) return false; // не купили предыдущий тип
        return true;
    }
    
	@Override
    public boolean IsCanUpgradeItem(int itemIndex) {
        Auto a = (Auto) GetItem(itemIndex);
        if (a == null) return false;
        return IsCanUpgrate(a);
    }

	@Override
    public boolean IsUpgradedItem(int itemIndex) {
        Auto a = (Auto) GetItem(itemIndex);
        if (a == null) return false;
        return upgraded.contains(a);
    }

	@Override
    public boolean IsVisibleItem(int itemIndex) {
        return true;
    }

	@Override
	public ProgressBarOptions getProgressBar() {
		return null;
	}

	@Override
	public Class<?> getUpgradeFrmClass() {
		return null;
	}

	@Override
	public ProgressBarOptions ItemProgressBar(int itemIndex) {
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
	public void DoDay() {
	}

	@Override
	public int getImageId() {
		return R.drawable.car;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.row_disp_std;
	}
	
	@Override
	public ControlItem getControlItem() {
		return this;
	}

	/**
	 * Produces a warning only when the predecessor is not owned; it returns null for null, auNone,
	 * an already owned vehicle, or one that can be bought.
	 */
	MessageOptions failUpdateMessage(Auto newAutoType) {
        if(newAutoType == null) return null;
    	if (newAutoType.ordinal() == 0 || upgraded.contains(newAutoType)) return null;
        MessageOptions m = new MessageOptions("", MessageOptions.LENGTH_LONG, LayoutType.ltAdvanced, LayoutImage.liWarning);
        Auto prev = Auto.values()[newAutoType.ordinal()-1];
        if (!upgraded.contains(prev)) { // не купили предыдущий тип
            // выведем соотвесствующее сообщение
            m.text = String.format($.$("Сначала нужно купить «%s»"), prev.Name() );
            return m;
        }
        return null;
    }

	@Override
	public boolean Upgrade(Activity activity, Character character, Item item, MessageOptions m) {
        if (item == null) return false;
        if (item.getClass() != Auto.class) return false;
        Auto newAutoType = (Auto) item;
        // Because && short-circuits, DoLower is called only for an allowed vehicle, so a refused
        // vehicle is never charged; its boolean result decides whether the purchase went through.
        if (IsCanUpgrate(newAutoType) && character.money.DoLower(newAutoType.Price())) {
            current = newAutoType;
            upgraded.add(newAutoType);
            m.text = String.format($.$("Потребность в отдыхе снижена на: %s"), current.EnergyReduceFmt() );
            m.type = LayoutType.ltAdvanced;
            m.image = LayoutImage.liOk;
            m.duration = MessageOptions.LENGTH_SHORT;
            return true;
        }
        else {
	        // The else branch covers both a refused vehicle and a failed payment, so the
	        // permission check is repeated to choose between the not-enough-money text and the
	        // predecessor warning.
	        if(IsCanUpgrate(newAutoType)) 
	        	m.text = AppUtils.NotEnoughMoney(character.money.getMoney(), newAutoType.Price(), character.money.getCurrentDollarRate());
	        else m.copyFrom( failUpdateMessage(newAutoType) );
	        return false;
        }
	}

	@Override
	public int ScrollToItem() {
		// With current still auNone this returns -1.
		return current.ordinal()-1; //на единицу меньше, потому что auNone в список не входит
	}
	
    public String Destruction(boolean only_check) {
        // auNone, auBicycle and auAirplane are never lost here; for them the result is an empty
        // string and nothing changes.
        if ((current == Auto.auNone) || (current == Auto.auBicycle) || (current == Auto.auAirplane)) return "";
        else {
            if  (only_check) return current.Name();
            else {
            	upgraded.remove(current);
            	String str = current.Name();
            	// Starting from auNone, the loop keeps the highest ordinal still in upgraded, so
            	// current falls back to the best remaining vehicle or to auNone.
            	Auto last = Auto.auNone;
            	for (Auto a : upgraded)
            		if (a.ordinal() > last.ordinal()) last = a;
            	current = last;
            	return str;
            }}
    }

}
