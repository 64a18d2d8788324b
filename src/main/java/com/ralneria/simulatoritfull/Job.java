/*
 * Holds the character's current job, pays its salary and handles the switch to a better one. DoDay
 * pays at month end through PaySalary, which counts days from beginUpgrate, the moment the current
 * job began. Upgrade checks the education, course and experience requirements in IsCanUpgrate,
 * pays the old job up to today, then switches jobs and resets beginUpgrate. It then rescales
 * satiety, energy and health by the salary ratio. The list screen sees jobs through ControlItem
 * with row index equal to ordinal minus one, so the ordinal-0 job is never listed.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.EnumSet;

public class Job implements Serializable, ControlItem, Displayed {
	private static final long serialVersionUID = 3092235821034777985L;
	Character character;
	/**
	 * Start of the current job; the constructor clears it, which leaves the Calendar epoch default
	 * until the first job change.
	 */
	Calendar beginUpgrate;
	Jobs current;

	Job(Character character) {
		this.character = character;
		beginUpgrate = (Calendar)character.calendar.clone();
		beginUpgrate.clear();
		current = Jobs.joNone;
	}

	@Override
	public String getCaption() { return $.$("Работа"); }

    @Override
    public String getDetail() {
        // The salary is formatted at the dfEasy rate, the same base rate PaySalary converts from.
        String pay = String.format($.$("<br>ЗП: %s"), AppUtils.PriceFmt(current.Price(), Difficulty.dfEasy.getDollarRate()));

        for (Jobs item : Jobs.values())
            if (IsCanUpgrate(item))
                return current.Name() + " *" + pay;
        return current.Name() + pay;
    }

    @Override
    public int getImageId() {
        return R.drawable.briefcase;
    }

	@Override
	public Class<?> getFrmClass() {
		return frmItemSelect.class;
	}

	@Override
	public Class<?> getUpgradeFrmClass() {
		return null;
	}

	@Override public int getLayoutId(){ return R.layout.row_disp_std; }

	@Override
	public ProgressBarOptions getProgressBar() {
		return null;
	}

	@Override
	public ProgressBarOptions CommonProgressBar() {
		return new ProgressBarOptions(false, 0, 0, "");
	}

	@Override
	public ControlItem getControlItem() {
		return this;
	}

	@Override
	public int ScrollToItem() {
		// Row of the current job, or -1 while the current job has ordinal 0.
		return current.ordinal() - 1;
	}

	@Override
	public boolean IsVisibleItem(int i) {
		return true;
	}

	@Override
	public Item GetItem(int i) {
		// Row i holds the job with ordinal i + 1; other indices give null.
		for (Jobs item : Jobs.values())
			if (item.ordinal() - 1 == i)
				return item;
		return null;
	}

	String GetEducationDesc(Jobs job) {
		String educationTxt = $.$("Образование - ");
		EnumSet<Educations> required = job.RequiredEducation();
		if (required.size() == 0)
			return "";

		// Only the first required education in enum order is checked and named; an empty string
		// means nothing is missing.
		Educations education = (Educations) required.toArray()[0];
		return character.education.upgraded.contains(education) ? "" :
				educationTxt + "«" + education.Name() + "»\n";
	}

	String GetCoursesDesc(Jobs job) {
		String coursesTxt = $.$("Курсы - ");
		EnumSet<Courses> required = job.RequiredCourses();
		String courses = "";
		for (int i = 0; i < required.size(); i++) {
			Courses course = (Courses)required.toArray()[i];
			if (!character.course.upgraded.contains(course))
				courses += "«" + course.Name() + "», ";
		}

		// Cuts the trailing separator: "«A», " trims to "«A»," and substring(0, 5 - 2) keeps
		// "«A»".
		return courses == "" ? "" : coursesTxt + courses.trim().substring(0, courses.length() - 2) + "\n";
	}

	String GetExperienceDesc(Jobs job) {
		int requiredExp = job.RequiredExperience();
		return character.stateIT.getExperience() >= requiredExp ? "" :
				String.format($.$("Опыт - не менее %d"), requiredExp);
	}

	boolean IsCanUpgrate(Jobs upJob) {
		// The ordinal-0 job and the current job are never offered.
		if (upJob.ordinal() == 0 ||
				upJob == current)
			return false;

		EnumSet<Educations> reqEducations = upJob.RequiredEducation();
		EnumSet<Courses> reqCourses = upJob.RequiredCourses();
		int reqExperience = upJob.RequiredExperience();

		boolean experienceOK = character.stateIT.getExperience() >= reqExperience;
		boolean educationOK = character.education.upgraded.containsAll(reqEducations);
		boolean coursesOK = character.course.upgraded.containsAll(reqCourses);

		// Besides the requirements, only a job with a higher ordinal qualifies, so the player
		// never moves down.
		return educationOK && coursesOK && experienceOK &&
				upJob.ordinal() > current.ordinal();
	}

	@Override
    public boolean IsCanUpgradeItem(int i) {
        Jobs _job = (Jobs) GetItem(i);
        if (_job == null)
            return false;
        return IsCanUpgrate(_job);
    }

	@Override
	public boolean IsUpgradedItem(int i) {
		Jobs _job = (Jobs) GetItem(i);
		if (_job == null)
			return false;
		return _job == current;
	}

	@Override
	public int ItemCount() {
		// Highest ordinal, which is the number of listed rows since ordinal 0 is skipped.
		int result = 0;
		for (Jobs item : Jobs.values())
			if (item.ordinal() > result)
				result = item.ordinal();
		return result;
	}

	@Override
	public ProgressBarOptions ItemProgressBar(int i) {
		return new ProgressBarOptions(false, 0, 0, "");
	}

    /**
     * Pays salary pro rata. A 3000 salary over 10 days of a 30-day month gives 1000. A full month
     * or more pays the whole salary. The result is scaled by the dfEasy rate over the current
     * rate, so at 60 versus 75 it becomes 800. isTillTheMonthEnd pays, before a job change, the
     * days worked this month that the month's last day would otherwise pay.
     */
    void PaySalary(boolean isTillTheMonthEnd) {
		int days;
		if (isTillTheMonthEnd) {
			// The count runs from the last payday (the end of last month, or today on this
			// month's last day) or from the last job change, whichever is later, to today.
			days = Math.min(character.calendar.get(Calendar.DAY_OF_MONTH) % character.calendar.getActualMaximum(Calendar.DAY_OF_MONTH),
					AppUtils.getDiffInDays(character.calendar, beginUpgrate));
		} else
			days = AppUtils.getDiffInDays(character.calendar, beginUpgrate);

		double amount;
		if (days >= character.calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
			amount = current.Price();
		else
			amount = current.Price() / character.calendar.getActualMaximum(Calendar.DAY_OF_MONTH) * days;
        amount = amount * Difficulty.dfEasy.getDollarRate() / character.money.getCurrentDollarRate();
		character.money.DoHigher(amount);
	}

	@Override
	public void DoDay() {
		// Pays only on the month's last day; beginUpgrate is not moved here, so every payday after
		// a full month at one job pays the whole salary.
		if (character.calendar.get(Calendar.DAY_OF_MONTH) ==
				character.calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
				PaySalary(false);
	}

    /**
     * Lists the unmet requirements for a job and returns null if none are missing.
     */
    MessageOptions failUpdateMessage(Jobs _job) {
		if (_job == null)
			return null;

    	String err_required_eduction = GetEducationDesc(_job);
		String err_required_courses = GetCoursesDesc(_job);
		String err_required_experience = GetExperienceDesc(_job);
		if (err_required_eduction == "" &&
				err_required_courses == "" &&
				err_required_experience == "")
			return null;

    	return new MessageOptions(
				$.$("Требования:\n") + err_required_eduction + err_required_courses + err_required_experience,
		MessageOptions.LENGTH_LONG, LayoutType.ltAdvanced, LayoutImage.liWarning);
	}

	@Override
	public int getRefreshIterval() {
		return AppUtils.REFRESH_INTERVAL;
	}

	/**
	 * Called after current already holds the new job, so newJob here is the old one and the result
	 * is the change that scales value by the new salary over the old. Salaries going from 1000 to
	 * 1500 with satiety 40 give 1500 / 1000 * 40 - 40 = 20. An old job of joNone is priced at
	 * three quarters of a courier's salary.
	 */
	double getDiffValueInNewJob(Jobs newJob, double value) {
    	double newJobSalary = newJob.Price();
		if (newJob == Jobs.joNone)
			newJobSalary = Jobs.joCourier.Price() * .75;
		return current.Price() / newJobSalary * value - value;
	}

	@Override
	public boolean Upgrade(Activity frm, Character character, Item item, MessageOptions messageOptions) {
		if (item == null)
			return false;
        if (item.getClass() != Jobs.class)
            return false;

        Jobs _job = (Jobs) item;
	    if (IsCanUpgrate(_job)) {
			// This runs while current is still the old job, so the days worked so far this month
			// are paid at the old salary. Accrual then restarts from today.
			PaySalary(true);
			Jobs oldJob = current;
			current = _job;
			beginUpgrate.clear();
			beginUpgrate.setTime(character.calendar.getTime());

			// These run after the switch; placed before the assignment to current, the ratio would
			// be 1 and the change 0.
			character.satiety.DoHigher(getDiffValueInNewJob(oldJob, character.satiety.getSatiety()));

			character.energy.DoHigher(getDiffValueInNewJob(oldJob, character.energy.getEnergy()));

			character.health.DoHigher(getDiffValueInNewJob(oldJob, character.health.getHealth()));
			return true;
        } else
			messageOptions.copyFrom(failUpdateMessage(_job));
		return false;
	}
}
