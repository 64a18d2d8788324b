/*
 * Keeps a newest-first list of event lines, capped at 25, and shows it as a read-only list. Every
 * row is visible and counts as owned, and none can be bought. Upgrade changes nothing and returns
 * true, and DoDay does nothing. The screen is frmItemSelect, and the summary detail shows the
 * newest line.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// Лог происходящего в игре
public class Logs implements Serializable, ControlItem, Displayed
{
	private static final long serialVersionUID = 5970173001906326807L;
	
	/**
	 * Index 0 is always the newest line and the last index the oldest, because Logging inserts at
	 * the front.
	 */
	private List<LogItem> messages = new ArrayList<LogItem>();

	Logs()
	{
		// Starts with one placeholder line, so the list shows something before the first event.
		messages.add(new LogItem($.$("Ничего нового...")));
	}
	
	public void Logging(String message)
	{
		// Inserting at 0 pushes older lines down, so GetItem(0) and getDetail both give the most
		// recent message.
		messages.add(0, new LogItem(message));
		// The 26th line evicts the oldest entry at the end, so the list never grows past 25.
		if (messages.size() > 25)	// Ограничение в 25 строк назад
			messages.remove(messages.size() - 1);
	}

	@Override
	public boolean IsVisibleItem(int ItemIndex) { return true; }

	@Override
	public boolean IsCanUpgradeItem(int ItemIndex) { return false; }

	@Override
	public boolean IsUpgradedItem(int ItemIndex) { return true; }

	@Override
	public int ItemCount() { return messages.size(); }

	@Override
	public Item GetItem(int ItemIndex) { return ((ItemIndex >= 0) && (ItemIndex < messages.size())) ? messages.get(ItemIndex) : null; }

	@Override
	public ProgressBarOptions ItemProgressBar(int ItemIndex) { return new ProgressBarOptions(false, 0, 0, "", "", PbColor.clGreen); }

	@Override
	public ProgressBarOptions CommonProgressBar() { return new ProgressBarOptions(false, 0, 0, "", "", PbColor.clGreen); }

	@Override
	public int ScrollToItem() { return 0; }

	@Override
	public boolean Upgrade(Activity activity, Character character, Item it, MessageOptions errMsg) { return true; }

	@Override
	public int getRefreshIterval() { return AppUtils.REFRESH_INTERVAL; }

	@Override
	public void DoDay() { }

	@Override
	public ControlItem getControlItem() { return this; }

	@Override
	public String getCaption() { return $.$("События"); }

	/**
	 * The size check guards the empty list; with the seeded line, the detail is normally the
	 * newest entry's Name().
	 */
	@Override
	public String getDetail() { return messages.size() == 0 ? "" : messages.get(0).Name(); }

	@Override
	public int getImageId() { return R.drawable.logs; }
	
	@Override
	public int getLayoutId() { return R.layout.row_disp_std; }

	@Override
	public Class<?> getUpgradeFrmClass() { return null; }

	@Override
	public Class<?> getFrmClass() { return frmItemSelect.class; }

	@Override
	public ProgressBarOptions getProgressBar() { return null; }
}
