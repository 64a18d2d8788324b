/*
 * Property levels the player can own, each with a display name, a price that doubles from one
 * level to the next, and a satiety factor that falls as the level rises. hmNone is free and has
 * factor 1.0; owning property gives no experience and needs no upgrade time.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

enum Home implements Item, Serializable {
	hmNone,
	hmBungalo,
	hmHostel,
	hmHouse,
	hmTownhouse,
	hmHouseInCenter,
	hmEliteHouse,
	hmPenthouse,
	hmVilla,
	hmPalace,
	hmCastle;
	
	@Override
	public String Name() {
		switch (this) {
			case hmNone:
				return $.$("Нет недвижимости");
			case hmBungalo:
				return $.$("Бунгало");
			case hmHostel:
				return $.$("Комната в общаге");
			case hmHouse:
				return $.$("Квартира на окраине");
			case hmTownhouse:
				return $.$("Таунхаус");
			case hmHouseInCenter:
				return $.$("Квартира в центре");
			case hmEliteHouse:
				return $.$("Элитные апартаменты");
			case hmPenthouse:
				return $.$("Пентхаус");
			case hmVilla:
				return $.$("Вилла в Ницце");
			case hmPalace:
				return $.$("Особняк на Рублевке");
			case hmCastle:
				return $.$("Замок в Шотландии");
		}
		return $.$("Ошибка");
	}
	
	@Override
	public String FullName(double dollarRate) {
		return String.format("%s [%s]", Name(), PriceFmt(dollarRate));
	}
	
	@Override
	public double Price() {
		switch (this) {
			case hmBungalo:
				return 6666.67;
			case hmHostel:
				return 13333.33;
			case hmHouse:
				return 26666.67;
			case hmTownhouse:
				return 53333.33;
			case hmHouseInCenter:
				return 106666.67;
			case hmEliteHouse:
				return 213333.33;
			case hmPenthouse:
				return 426666.67;
			case hmVilla:
				return 853333.33;
			case hmPalace:	
				return 1.70666667E06;
			case hmCastle:
				return 3.41333333E06;
		}
		// hmNone is the constant that reaches here.
		return 0;  // free
	}
	
	/**
	 * The factor drops by 0.07 per level, from 0.93 for hmBungalo to 0.30 for hmCastle, and is 1.0
	 * for hmNone.
	 */
	public double SatietyReduce () {
		switch (this) {
			case hmBungalo:
				return 0.93;
			case hmHostel:
				return 0.86;
			case hmHouse:
				return 0.79;
			case hmTownhouse:
				return 0.72;
			case hmHouseInCenter:
				return 0.65;
			case hmEliteHouse:
				return 0.58;
			case hmPenthouse:
				return 0.51;
			case hmVilla:
				return 0.44;
			case hmPalace:	
				return 0.37;
			case hmCastle:
				return 0.30;
		}
		return 1.0;		
	}
	
	public String SatietyReduceFmt () {
		// Shows how far the factor is below 1, e.g. 0.93 becomes 7% and 0.30 becomes 70%; hmNone
		// shows 0%.
		return Math.round((1 - SatietyReduce()) * 100) + "%";
	}
	
	@Override
	public String PriceFmt(double currentDollarRate) {
		return AppUtils.PriceFmt(Price(), currentDollarRate);
	}
	
	@Override
	public int UpgradeTime () { return 0; }
	
	@Override
	public int CountExperience() { return 0; }
}
