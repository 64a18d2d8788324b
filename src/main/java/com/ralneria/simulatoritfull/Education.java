/*
 * Tracks the character's education: the finished levels, the one course in progress and its start
 * and end dates. Upgrade checks the order of levels and the cost, then starts a course. DoDay
 * finishes it on its end date and awards experience. The list screen uses Num = ordinal - 1, so
 * edNone is never listed and Num 0 is edPTU.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.EnumSet;

public class Education implements ControlItem, Displayed, Serializable {

	private static final long serialVersionUID = -5038327912282592396L;

	Educations current;

	Calendar beginUpgrate;
	Calendar endUpgrate;

	EnumSet<Educations> upgraded;

	Educations lastUpgraded;
	
	Character character;

	Education(Character character) {
		this.character = character;
		// The dates are cloned from the game calendar so they share its kind, then cleared until a
		// course starts.
		beginUpgrate = (Calendar)character.calendar.clone();
		endUpgrate = (Calendar)character.calendar.clone();
		beginUpgrate.clear();
		endUpgrate.clear();
		
		current = Educations.edNone;
		// edNone counts as done from the start, so edPTU's required earlier level is already met.
		upgraded = EnumSet.of(current);
		lastUpgraded = current;
	}

	// ------------ Displayed ---------------------
	@Override
	public String getCaption() {
		return $.$("Образование");
	}

	@Override
	public String getDetail(){
		Educations[] eds = Educations.values();
		boolean hasnew = false;
		for( Educations e: eds){
			// The asterisk marks that at least one next level can be started now.
			if(this.IsCanUpgradeItem(e.ordinal() - 1)){
				hasnew = true;
				break;
			}
		}
		
		if(hasnew)
			return lastUpgraded.Name() + " *";
		else
			return lastUpgraded.Name();
	}
	
	@Override
	public int getImageId() {
		return  R.drawable.educ;
	}
	
	@Override
	public Class<?> getFrmClass() {
		return frmItemSelect.class;
	}
	
	@Override
	public int getLayoutId(){
		// While a course runs, the row uses the progress-bar layout.
		if(current != Educations.edNone)
			return R.layout.row_disp_pb;
		else
			return R.layout.row_disp_std;
	}
	
	
	@Override
	public ProgressBarOptions getProgressBar(){
		if(current != Educations.edNone){
			// Total days of the course against days gone so far; for edPTU started 100 days ago,
			// 100 of 730.
			int diffInDays = AppUtils.getDiffInDays(beginUpgrate, endUpgrate);
			int diffDone = AppUtils.getDiffInDays(beginUpgrate, character.calendar);
			
			return new ProgressBarOptions(true, diffInDays, 
					                      diffDone, 
					                      current.Name(), 
					                      current.Name(), 
					                      PbColor.clGreen);
		}
		else
			return null;
	}
	
	//-------------- ControlItem ---------------------

	@Override
	public Item GetItem(int Num) {
		Educations[] eds = Educations.values();

		for( Educations e: eds){
			// Num -1 maps to edNone; any Num beyond the last level gives null.
			if(e.ordinal() - 1 == Num)
				return e;
		}
		return null;
	}
	
	boolean IsCanUpgrate(Educations education){
		// Only one course at a time: nothing can start while current is set.
		if(current != Educations.edNone)
			return false;
		if(education.ordinal() == 0)
			return false;
		
		Educations[] eds = Educations.values();
		Educations priorEd = eds[education.ordinal()-1];
		
		// Levels go in ordinal order: edCollege needs edPTU finished and must not be finished
		// itself.
		return upgraded.contains(priorEd) && !upgraded.contains(education);
	}

	@Override
	public boolean IsCanUpgradeItem(int Num) {
		
		Educations education = (Educations) GetItem(Num);
		if(education == null)
			return false;
		
		return IsCanUpgrate(education);
	}

	@Override
	public boolean IsUpgradedItem(int Num) {
		
		Educations education = (Educations) GetItem(Num);
		if(education == null)
			return false;
		
		return upgraded.contains(education);
	}

	@Override
	public int ItemCount() {
		int max = 0;
		// The highest ordinal is 4, which is also the number of levels without edNone, so Num runs
		// 0 to 3.
		for(Educations t: Educations.values() )
			if(t.ordinal() > max)
				max = t.ordinal();
		return max;
	}

	@Override
	public ProgressBarOptions ItemProgressBar(int Num) {
		Educations education = (Educations) GetItem(Num);
		if(education == null || education == Educations.edNone)
			return new ProgressBarOptions(false, 0, 0, "", "", PbColor.clGreen);
		
		if(education == current){
			int diffInDays = AppUtils.getDiffInDays(beginUpgrate, endUpgrate);
			int diffDone = AppUtils.getDiffInDays(beginUpgrate, character.calendar);
			
			return new ProgressBarOptions(true, diffInDays, 
					                      diffDone, "", "", 
					                      PbColor.clGreen);
		}
		else{
			// A level not in progress shows as full (1 of 1) when finished, or empty (0 of 0) when
			// not.
			int done = upgraded.contains(education)?1:0;
			return new ProgressBarOptions(true, done, done, "", "", PbColor.clGreen);
		}
	}
		
	@Override
	public ProgressBarOptions CommonProgressBar() {
		return new ProgressBarOptions(false, 0, 0, "");
	}

	@Override
	public void DoDay() {
		if(current == Educations.edNone) return;
		
		// The course ends on the day the calendar reaches endUpgrate; until then DoDay does
		// nothing.
		if(AppUtils.getDiffInDays(character.calendar, endUpgrate) == 0) {
			character.stateIT.DoHigher(current.CountExperience());
			
			lastUpgraded = current;
			upgraded.add(lastUpgraded);
			current = Educations.edNone;
		}
	}  

	MessageOptions failUpdateMessage(Educations education) {
		if (education == null)
			return null;

		// No message for edNone or for a level already done.
		if (education.ordinal() == 0 || upgraded.contains(education)) {
			return null;
		} else {
			MessageOptions messageOptions = new MessageOptions("", MessageOptions.LENGTH_LONG, LayoutType.ltAdvanced,
			        LayoutImage.liWarning);
			Educations priorEd = Educations.values()[education.ordinal() - 1];
			boolean canupgrade = upgraded.contains(priorEd);
			// The only message is for a missing earlier level; if that level is done, the block
			// comes from a course already running, and null is returned.
			if (!canupgrade) {
				messageOptions.text = String.format(
				        $.$("Сначала нужно закончить %s"), priorEd.Name().toLowerCase());
				return messageOptions;
			} else {
				return null;
			}
			
		}
	}
	
	@Override
	public boolean Upgrade(Activity activity, Character character, Item item, MessageOptions messageOptions) {
		if (item == null)
			return false;

		// ---------------- item.getClass() == Educations ------------------
		if (item.getClass() == Educations.class) {
			Educations educToUpgrade = (Educations) item;

			if (IsCanUpgrate(educToUpgrade)) {
				// The price is taken from the character's cash only if DoLower succeeds; otherwise
				// the not-enough-money text is put into messageOptions.
				if (character.money.DoLower(educToUpgrade.Price())) {
					current = educToUpgrade;
					beginUpgrate.clear();
					beginUpgrate.setTime(character.calendar.getTime());
					endUpgrate.clear();
					// The end date is the start plus UpgradeTime days; edHighSchool started today
					// ends in 1460 days.
					endUpgrate.setTime(beginUpgrate.getTime());
					endUpgrate.add(Calendar.DAY_OF_YEAR, current.UpgradeTime());
					return true;
				} else {
					messageOptions.text = AppUtils.NotEnoughMoney(	character.money.getMoney(), 
							                                        educToUpgrade.Price(),
							                                        character.money.getCurrentDollarRate());
					return false;
				}
			} else {
				messageOptions.copyFrom(failUpdateMessage(educToUpgrade));

				return false;
			}
			
		}// --------------- if( item.getClass() == Educations) ---------------------
		return false;      
	}
	
	
	@Override
	public int getRefreshIterval() {
		return AppUtils.REFRESH_INTERVAL;
	}
	
	@Override
	public int ScrollToItem() {
		// Gives -1 while only edNone is done, before any level is finished.
		return lastUpgraded.ordinal() - 1;
	}

	@Override
	public boolean IsVisibleItem(int Num) {
		return true;
	}
	
	@Override
	public ControlItem getControlItem() {
		return this;
	}
	
	@Override
	public Class<?> getUpgradeFrmClass(){ 
		return null;
	}
}
