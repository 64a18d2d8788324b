/*
 * Lists the buyable development tools, each with a localized display name, a price, the one
 * operating system it needs and the experience it grants. Prices and experience feed the shared
 * Item interface, so shop screens can treat these like other items.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;
import java.util.EnumSet;

enum Dev implements Item, Serializable {
	devNone, 
	devXSpider,
	devDreamweaver, 
	devDelphi7, 
	devVisualStudio2005,
	devOllyDbg, 
	devRadStudio2007, 
	devSQLServer2012, 
	devIDAPro, 
	devVisualStudio2012,
	devOracle11, 
	devRational, 
	devOracleSuite, 
	devIntelPllStudio,;

	@Override
	public String Name() {		
		// Each label goes through $.$ for lookup, so the shown text depends on the active
		// translation.
		switch(this) {
		case devNone: return $.$("Нет");
		case devXSpider: return $.$("XSpider");
		case devDreamweaver: return $.$("Adobe Dreamweaver");
		case devDelphi7: return $.$("Delphi 7");
		case devVisualStudio2005: return $.$("Visual Studio 2005");
		case devOllyDbg: return $.$("OllyDbg");
		case devRadStudio2007: return $.$("RAD Studio 2007");
		case devSQLServer2012: return $.$("MS SQL Server 2012");
		case devIDAPro: return $.$("IDA Pro");
		case devVisualStudio2012: return $.$("Visual Studio 2015");
		case devOracle11: return $.$("Oracle 11g");
		case devRational: return $.$("Rational Software Architect");
		case devOracleSuite: return $.$("Oracle Business Intelligence Suite");
		case devIntelPllStudio: return $.$("Intel Parallel Studio XE");
		default: return $.$("Ошибка");
		}
	}

	@Override
	public String FullName(double Rate) {
		return this.Name() + " [" + this.PriceFmt(Rate) + "]";
	}

	@Override
	public double Price() {
		// Each price is about 1.65 times the one before it, from 27.47 up to 11085.67. devNone
		// falls to the default of 0.0.
		switch (this) {
			case devXSpider: return 27.47;
			case devDreamweaver: return 45.30;
			case devDelphi7: return 74.67;
			case devVisualStudio2005: return 123.13;
			case devOllyDbg: return 203.03;
			case devRadStudio2007: return 334.73;
			case devSQLServer2012: return 551.90;
			case devIDAPro: return 909.97;
			case devVisualStudio2012: return 1500.27;
			case devOracle11: return 2473.53;
			case devRational: return 4078.17;
			case devOracleSuite: return 6723.80;
			case devIntelPllStudio: return 11085.67;
			default: return 0.0;
		}
	}
	
	@Override
	public String PriceFmt(double Rate) {
		return AppUtils.PriceFmt(Price(), Rate);
	}
	
	/**
	 * Each tool needs exactly one OS, returned as a fresh single-element set. devNone and the
	 * default branch both need osWin95.
	 */
	EnumSet<OS> RequiredOS() {
		switch(this) {
			case devNone: return EnumSet.of(OS.osWin95);
			case devXSpider: return EnumSet.of(OS.osWin95);
			case devDreamweaver: return EnumSet.of(OS.osWin98);
			case devDelphi7: return EnumSet.of(OS.osWin98);
			case devVisualStudio2005: return EnumSet.of(OS.osWinNT40);
			case devOllyDbg: return EnumSet.of(OS.osWinNT40);
			case devRadStudio2007: return EnumSet.of(OS.osWinME);
			case devSQLServer2012: return EnumSet.of(OS.osWinME);
			case devIDAPro: return EnumSet.of(OS.osWin2k);
			case devVisualStudio2012: return EnumSet.of(OS.osWin2k);
			case devOracle11: return EnumSet.of(OS.osWinXP);
			case devRational: return EnumSet.of(OS.osWinXP);
			case devOracleSuite: return EnumSet.of(OS.osWinXP);
			case devIntelPllStudio: return EnumSet.of(OS.osWin7);
			default: return EnumSet.of(OS.osWin95);
		}
	}

	@Override
	public int UpgradeTime() {
		// Tools are used as soon as they are bought, so there is no wait in days.
		return 0;
	}

	@Override
	public int CountExperience() {
		// Experience scales with price, so devNone, priced 0.0, gives 0.
		return (int)Math.round(Price() * App.EXPERIENCE_RATIO);
	}
}
