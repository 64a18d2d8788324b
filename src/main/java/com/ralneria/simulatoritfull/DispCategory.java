/*
 * Categories for the tabs of the main display, each with a tab image, plus dcNone for "no
 * category".
 */
package com.ralneria.simulatoritfull;

enum DispCategory  {
	dcNone,
	dcGeneral,
	dcBank,
	dcPC,
	dcSoft,
	dcEduc,
	dcFunny;
	
	public static final String ID = "dispcategory";
	
	/**
	 * Linear search over values(). Any ordinal out of range, such as -1 or 7, gives dcNone and
	 * does not throw.
	 */
	public static DispCategory fromOrdinal(int ordinal) {
		for( DispCategory dispCategory:DispCategory.values()) 
			if(dispCategory.ordinal() == ordinal) return dispCategory;
			
		return dcNone;
	}
	
	
	int imageRes() {
		switch(this) {
		case dcGeneral:
			return R.drawable.tab_general;
		case dcBank:
			return R.drawable.tab_bank;
		case dcPC:
			return R.drawable.tab_pc;
		case dcSoft:
			return R.drawable.tab_soft;
		case dcEduc:
			return R.drawable.tab_education;
		case dcFunny:
			return R.drawable.tab_funny;
		default:
			// dcNone has no tab image and gets -1.
			return -1;
		}
		
	}
	
}
