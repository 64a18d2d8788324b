/*
 * The education levels in the order they must be finished, each with a localized name, a cost, a
 * length in days and the experience it grants. Education uses the ordinal order to find each
 * level's required earlier level.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

enum Educations implements Item, Serializable{
	
	edNone, edPTU, edCollege, edHighSchool, edTwoHighSchool;

	@Override
	public String Name() {
		switch(this) {
		case edNone: return $.$("Нет образования");
		case edPTU: return $.$("Училище");
		case edCollege: return $.$("Колледж");
		case edHighSchool: return $.$("Институт");
		case edTwoHighSchool: return $.$("Второе высшее");
		default: return $.$("Ошибка");
		}
	}

	@Override
	public double Price() {
		switch(this) {
		case edPTU: return 2400;
		case edCollege: return 8400;
		case edHighSchool: return 16000;
		case edTwoHighSchool: return 18000;
		default: return 0;
		}
	}
	
	@Override
	public String FullName(double Rate) {
		return this.Name() + " [" + this.PriceFmt(Rate) + "]";
	}
	
	@Override
	public String PriceFmt(double Rate) {
		return AppUtils.PriceFmt(Price(), Rate);
	}

	@Override
	public int UpgradeTime() {
		switch(this) {
		case edPTU: return 730;
		case edCollege: return 1095;
		case edHighSchool: return 1460;
		case edTwoHighSchool: return 1095;
		default: return 0;
		}
	}

	@Override
	public int CountExperience() {
		// Experience scales with cost, so edHighSchool at 16000 gives round(16000 *
		// EXPERIENCE_RATIO), and edNone gives 0.
		return (int)Math.round(this.Price() * App.EXPERIENCE_RATIO);
	}
}
