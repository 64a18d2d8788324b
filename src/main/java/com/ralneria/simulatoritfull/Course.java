/*
 * Manages the character's training courses: one course can run at a time, and finished courses
 * accumulate in a set. Upgrade checks the job and whether a course is already running, charges the
 * price, then sets current and the start and end dates from the character's calendar. DoDay
 * finishes the course on its end date by granting experience and recording it. The list screen
 * addresses courses by a row index equal to the ordinal minus one, so csNone never gets a row.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.EnumSet;

public class Course implements ControlItem, Displayed, Serializable
{
	private static final long serialVersionUID = -674009151633757886L;
	Character character;

	/**
	 * The dates are cloned from the character's calendar and then cleared. The completed set
	 * starts with csNone, so csNone never counts as a course that can be taken.
	 */
	Course(Character character)
	{
		this.character = character;
		beginUpgrate = (Calendar) character.calendar.clone();
		beginUpgrate.clear();
		endUpgrate = (Calendar) character.calendar.clone();
		endUpgrate.clear();
		upgraded = EnumSet.of(Courses.csNone);
		current = Courses.csNone;
		lastUpgraded = current;
	}

	@Override
	public String getCaption()
	{
		return $.$("Курсы");
	}
	@Override
	public String getDetail()
	{
		// An asterisk is appended when at least one course can be started right now. That never
		// happens while a course is running, because IsCanUpgrate then returns false.
		for (Courses course : Courses.values())
			if (IsCanUpgrate(course))
				return lastUpgraded.Name() + " *";

		return lastUpgraded.Name();
	}
	@Override
	public int getLayoutId()
	{
		if (current != Courses.csNone)
			return R.layout.row_disp_pb;
		else
			return R.layout.row_disp_std;
	}
	@Override
	public ProgressBarOptions getProgressBar()
	{
		if (current != Courses.csNone)
		{
			// Both values are day counts from the start date. For example, day 15 of a 60-day
			// course shows a progress of 15 out of 60.
			int max = AppUtils.getDiffInDays(beginUpgrate, endUpgrate);
			int progress = AppUtils.getDiffInDays(beginUpgrate, character.calendar);
			return new ProgressBarOptions(true, max, progress, current.Name(), current.Name(), PbColor.clGreen);
		}
		else
			return null;
	}
	@Override
	public Class<?> getFrmClass()
	{
		return frmItemSelect.class;
	}
	@Override
	public Item GetItem(int index)
	{
		// Row 0 maps to csWindows (ordinal 1). A negative index or one past the last course
		// returns null.
		for (Courses course : Courses.values())
			if (course.ordinal() - 1 == index)
				return course;

		return null;
	}
	boolean IsCanUpgrate(Courses item)
	{
		if (current != Courses.csNone)
			return false;
		else
			return (item.RequiredJobs().contains(character.job.current) && !upgraded.contains(item));
	}
	@Override
	public boolean IsCanUpgradeItem(int idx)
	{
		Courses item = (Courses) GetItem(idx);
		if (item == null)
			return false;

		return IsCanUpgrate(item);
	}
	@Override
	public boolean IsUpgradedItem(int idx)
	{
		Courses item = (Courses) GetItem(idx);
		if (item == null)
			return false;
		return upgraded.contains(item);
	}

	@Override
	public int ItemCount()
	{
		int result = 0;
		// The highest ordinal equals the number of real courses: 26 rows for 27 constants, because
		// csNone is left out.
		for (Courses course : Courses.values())
			if (course.ordinal() > result)
				result = course.ordinal();

		return result;
	}
	@Override
	public ProgressBarOptions ItemProgressBar(int idx)
	{
		Courses item = (Courses) GetItem(idx);
		if (item == null || item == Courses.csNone)
			return new ProgressBarOptions(false, 0, 0, "", "", PbColor.clGreen);

		if (item == current)
		{
			int max = AppUtils.getDiffInDays(beginUpgrate, endUpgrate);
			int progress = AppUtils.getDiffInDays(beginUpgrate, character.calendar);
			return new ProgressBarOptions(true, max, progress, "", "", PbColor.clGreen);
		}
		else
		{
			// A finished course shows a full 1/1 bar, and one not yet taken shows 0/0.
			int progress = upgraded.contains(item) ? 1 : 0;
			return new ProgressBarOptions(true, progress, progress, "", "", PbColor.clGreen);
		}
	}
	@Override
	public ProgressBarOptions CommonProgressBar()
	{
		return new ProgressBarOptions(false, 0, 0, "");
	}

	Calendar beginUpgrate; //Начало обучения
	Calendar endUpgrate; //Дата образования
	EnumSet<Courses> upgraded; //Пройденные
	Courses lastUpgraded; //Последний пройденный курс
	Courses current;

	@Override
	public void DoDay()
	{
		if (current == Courses.csNone)
			return;

		// The course completes only on a day whose difference to endUpgrate is exactly zero.
		// Experience is granted before the course is added to the completed set.
		if (AppUtils.getDiffInDays(character.calendar, endUpgrate) == 0) //Дата образования настала
		{
			character.stateIT.DoHigher(current.CountExperience()); //Прибавка опыта
			lastUpgraded = current;
			upgraded.add(current);
			current = Courses.csNone;
		}
	}

	MessageOptions failUpdateMessage(Courses item)
	{
		if (item == null)
			return null;

		// No message is returned unless the only reason for the refusal is the wrong job. That
		// covers csNone, completed courses and job matches. A refusal because another course is
		// running also gets no message.
		if (item.ordinal() == 0 || upgraded.contains(item))
			return null;

		EnumSet<Jobs> reqJobs = item.RequiredJobs();
		if (reqJobs.size() == 0)
			return null;

		if (reqJobs.contains(character.job.current))
			return null;

		// EnumSet iterates in ordinal order, so only the lowest-ordinal required job is named.
		String requiredJobName = ((Item) reqJobs.toArray()[0]).Name();

		return new MessageOptions(String.format($.$("Курс «%s» - доступен только для профессии «%s»"), item.Name(), requiredJobName),
				MessageOptions.LENGTH_LONG, LayoutType.ltAdvanced, LayoutImage.liWarning);
	}

	@Override
	public int getRefreshIterval()
	{
		return AppUtils.REFRESH_INTERVAL;
	}

	@Override
	public boolean Upgrade(Activity parent, Character character, Item item, MessageOptions message)
	{
		if (item == null)
			return false;
		if (item.getClass()!= Courses.class)
			return false;

		Courses course = (Courses) item;
		if (!IsCanUpgrate(course))
		{
			message.copyFrom(failUpdateMessage(course));
			return false;
		}
		// Money is taken before any course state changes, so a failed payment leaves the course
		// untouched.
		if (character.money.DoLower(course.Price()) == false) //Списание средств
		{
			message.text = AppUtils.NotEnoughMoney(character.money.getMoney(), course.Price(),
					character.money.getCurrentDollarRate());
			return false;
		}

		current = course; //Текущий курс

		// The end date is the start date plus UpgradeTime days. For example, csLinux started on a
		// given day ends 90 days later.
		beginUpgrate.clear();
		beginUpgrate.setTime(character.calendar.getTime()); //Дата поступления
		endUpgrate.clear();
		endUpgrate.setTime(beginUpgrate.getTime());
		endUpgrate.add(Calendar.DAY_OF_YEAR, current.UpgradeTime()); //Дата окончания

		return true;
	}

	@Override
	public int ScrollToItem()
	{
		return lastUpgraded.ordinal() - 1;
	}

	@Override
	public boolean IsVisibleItem(int idx)
	{
		return true;
	}

	@Override
	public ControlItem getControlItem()
	{
		return this;
	}

	@Override
	public int getImageId()
	{
		return R.drawable.course;
	}
	@Override
	public Class<?> getUpgradeFrmClass()
	{
		return null;
	}

}
