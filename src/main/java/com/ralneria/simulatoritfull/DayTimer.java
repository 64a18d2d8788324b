/*
 * Display row that shows the current game date, formatted from the character's calendar. It
 * supplies no image (-1), form, progress bar or control item, so the row is for display only.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

public class DayTimer implements Displayed, Serializable
{
	private static final long serialVersionUID = 8378398682565814900L;
	Character character;

	public DayTimer(Character character)
	{
		this.character = character;
	}

	@Override
	public String getCaption()
	{
		return $.$("Дата");
	}
	@Override
	public String getDetail()
	{
		return AppUtils.DateFmt(character.calendar.getTime());
	}
	@Override
	public int getImageId()
	{
		return -1;
	}
	@Override
	public int getLayoutId()
	{
		return R.layout.row_disp_small;
	}
	@Override
	public Class<?> getFrmClass()
	{
		return null;
	}
	@Override
	public ProgressBarOptions getProgressBar()
	{
		return null;
	}
	@Override
	public ControlItem getControlItem()
	{
		return null;
	}

}
