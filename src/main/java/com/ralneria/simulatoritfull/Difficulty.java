/*
 * Game difficulty levels, each setting a display name, a starting dollar rate, a fail chance and a
 * victory multiplier. dfExpert has no case in any switch and gets the default branch, the same
 * values as dfEasy.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

public enum Difficulty implements Serializable {
		dfEasy,
		dfMedium,
		dfHard,
		dfExpert,
		dfNightmare;
		
		public String Name() {
			switch(this) {
			case dfEasy: return $.$("Легко");
			case dfMedium: return $.$("Нормально");
			case dfHard: return $.$("Сложно");
			case dfNightmare: return $.$("Ночной кошмар");
			default: return $.$("Легко");
			}
		}	
		
		public double getDollarRate(){
			switch(this) {
			// The rate text passes through $.$ before parsing, so a translation that is not a
			// number makes parseDouble throw NumberFormatException.
			case dfEasy: return Double.parseDouble( $.$("30.0"));
			case dfMedium: return Double.parseDouble($.$("45.0"));
			case dfHard: return Double.parseDouble($.$("65.0"));
			case dfNightmare: return Double.parseDouble($.$("80.0"));
			default: return Double.parseDouble($.$("30.0"));
			}
		}
		
		public double getFailChance() {
			switch(this) {
			case dfMedium: return 2.0;
			case dfHard: return 3.0;
			case dfNightmare: return 4.0;
			default: return 1.0;
			}			
		}
		
		public double getVictoryRate() {
			switch(this) {
			// Each level from dfMedium adds about 0.3833: 1.3917, 1.775, 2.1667.
			case dfMedium: return 1.39166666666667;
			case dfHard: return 1.775;
			case dfNightmare:  return 2.16666666666667;
			default: return 1.0;
			}			
		}
}
