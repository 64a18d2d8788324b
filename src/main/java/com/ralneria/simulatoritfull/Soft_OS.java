/*
 * Applies the same purchase-and-select model as the games list to operating systems. Positions map
 * to OS ordinals, and IsCanUpgrate allows a purchase only for an OS that is not owned and whose
 * required CPUs have all been bought for the sim's PC. A successful Upgrade charges money, adds IT
 * experience through stateIT, and makes the OS owned and current. getDetail adds an asterisk to
 * the row while any OS is buyable.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.EnumSet;

public class Soft_OS implements ControlItem, Displayed, Serializable {

	private static final long serialVersionUID = -1952163813413385433L;
	Character character;
	OS current = OS.osWin95; //Выбранная ОС
	/**
	 * Starts with the default OS so it is owned; current is only set to members of this set.
	 */
	EnumSet<OS> upgraded = EnumSet.of(current); //ОС, которые есть

	public Soft_OS(Character character) {
		this.character = character;
	}

	@Override
	public String getCaption() {
		return $.$("Операционная система");
	}

	@Override
	public int getImageId() {
		return R.drawable.os;
	}

	@Override
	public int getLayoutId() {
		return R.layout.row_disp_std;
	}

	@Override
	public Class<?> getFrmClass() {
		return frmItemSelect.class;
	}

	@Override
	public ProgressBarOptions getProgressBar() {
		return null;
	}

	@Override
	public void DoDay() {
	}
	
	@Override
	public int getRefreshIterval() {
		return AppUtils.REFRESH_INTERVAL;
	}

	@Override
	public ControlItem getControlItem() {
		return this;
	}

	@Override
	public Class<?> getUpgradeFrmClass() {
		return null;
	}

	@Override
	public int ItemCount() {
		int res = 0;
		// Highest ordinal plus one, which is the number of OS constants.
		for (OS p: OS.values())
			res = p.ordinal()>res ? p.ordinal() : res;
		res = res+1;
		return res;
	}
	
	@Override
	public Item GetItem(int Pos) {
		for (OS p: OS.values())
			if(p.ordinal()==Pos) return p;
		return null;
	}
	
	@Override
	public boolean IsUpgradedItem(int Pos) {
		OS item = (OS)GetItem(Pos);
		if(item==null) return false;
		return upgraded.contains(item);
	}
	
	@Override
	public boolean IsCanUpgradeItem(int Pos) {
		OS item = (OS)GetItem(Pos);
		if(item==null) return false;
		return IsCanUpgrate(item);
	}
	
	@Override
	public int ScrollToItem() {
		return current.ordinal()-1;
	}

	@Override
	public boolean IsVisibleItem(int Pos) {
		return true;
	}

	@Override
	public ProgressBarOptions ItemProgressBar(int Pos) {
		return new ProgressBarOptions(false, 0, 0, "");
	}

	@Override
	public ProgressBarOptions CommonProgressBar() {
		return new ProgressBarOptions(false, 0, 0, "");
	}

	MessageOptions failUpdateMessage(OS item) {
		if(item==null) return null;
		// Null means no message: ordinal 0 and owned systems never report a missing CPU. Otherwise
		// the text names the first required CPU in enum order.
		if((item.ordinal()==0) || (upgraded.contains(item))) return null;
		MessageOptions opts = new MessageOptions("", MessageOptions.LENGTH_LONG, LayoutType.ltAdvanced, LayoutImage.liWarning); 
		EnumSet<CPU> cpus = item.RequiredCPU();
		if(!character.pc.cpu.upgraded.containsAll(cpus)) {
			opts.text = String.format($.$("Требуется: %s"), ((Item)cpus.toArray()[0]).Name());
			return opts;
		}
		return null;
	}
	
	boolean IsCanUpgrate(OS item) {
		if(item.ordinal()==0) return false;
		if(upgraded.contains(item)) return false;
		EnumSet<CPU> cpus = item.RequiredCPU(); 
		// Every CPU in the required set must already be owned.
		return character.pc.cpu.upgraded.containsAll(cpus);
	}
	
	@Override
	public boolean Upgrade(Activity cxt, Character character, Item upgr, MessageOptions message) {
		if(upgr==null) return false;
		if(upgr.getClass()!=OS.class) return false;
		OS item = (OS)upgr;
		// Selecting an owned OS happens here; IsCanUpgrate is then false, so the call returns
		// false with the selection already changed.
		if(upgraded.contains(item)) current = item; //Уже куплено - значит выбираем
		if(IsCanUpgrate(item)) {
			// Experience is awarded only after the price has been deducted successfully.
			if(character.money.DoLower(item.Price())) {
				character.stateIT.DoHigher(item.CountExperience());
				current = item;
				upgraded.add(item);
			} else {
				message.text = AppUtils.NotEnoughMoney(character.money.getMoney(), item.Price(), character.money.getCurrentDollarRate());
				return false;
			}
			return true;
		} else {
			message.copyFrom(failUpdateMessage(item));
			return false;
		}
	}

	
	@Override
	public String getDetail() {
		for (OS p: OS.values())
			if(IsCanUpgrate(p))
				return current.Name() + " *";
		return current.Name();
	}

}
