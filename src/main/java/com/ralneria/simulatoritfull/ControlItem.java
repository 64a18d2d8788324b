/*
 * Defines the contract a list screen uses to drive one upgradeable category. It covers rows
 * addressed by integer ID, their upgrade state and progress bars, a purchase action that reports
 * through MessageOptions, and a daily tick.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

public interface ControlItem {
	public int ItemCount();
	public Item GetItem(int ID);
	public boolean IsUpgradedItem(int ID);
	public boolean IsCanUpgradeItem(int ID);	
	public ProgressBarOptions ItemProgressBar(int ID);
	public ProgressBarOptions CommonProgressBar();
	public boolean IsVisibleItem(int ID);
	public boolean Upgrade(Activity activity, Character character, Item item, MessageOptions mo);
	public Class<?> getUpgradeFrmClass();
	public int getRefreshIterval();
	public void DoDay();
	public int ScrollToItem();
}
