/*
 * Save and load command codes. fromOrdinal turns an int back into a constant and gives cmdNone for
 * any unknown value.
 */
package com.ralneria.simulatoritfull;

enum SaveLoadCmd {
	cmdNone,
	cmdSave,
	cmdLoad;
	
	public static SaveLoadCmd fromOrdinal(int ord) {
		for(SaveLoadCmd m : SaveLoadCmd.values()) { 
			if (m.ordinal() == ord) {
				return m;
			}
		}
		return cmdNone;
	}
}
