/*
 * Lists nine operating system tiers, from the free Windows 95 up to Windows 10. Display names,
 * base dollar prices and linked CPU tiers come from switches over the constant. PriceFmt converts
 * prices with a rate the caller gives, and FullName appends the price in brackets. Experience is
 * the price scaled by App.EXPERIENCE_RATIO and rounded, so dearer systems give more.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;
import java.util.EnumSet;

enum OS implements Item, Serializable
{
	osWin95,
	osWin98,
	osWinNT40,
	osWinME,
	osWin2k,
	osWinXP,
	osWinVista,
	osWin7,
	osWin10;

	public String Name()
	{
		switch (this)
		{
			case osWin95: return $.$("Windows 95");
			case osWin98: return $.$("Windows 98");
			case osWinNT40: return $.$("Windows NT 4.0");
			case osWinME: return $.$("Windows ME"); // Millenium
			case osWin2k: return $.$("Windows 2000");
			case osWinXP: return $.$("Windows XP");
			case osWinVista: return $.$("Windows Vista");
			case osWin7: return $.$("Windows 7");
			case osWin10: return $.$("Windows 10");
			default: return $.$("Ошибка");
		}
	}
	
	public String FullName(double currentRate) { return Name() + " [" + PriceFmt(currentRate) + "]"; }
	
	/**
	 * Prices rise by roughly half at each step, from 24.83 for Windows 98 to 408.87 for Windows
	 * 10.
	 */
	public double Price()
	{
		switch (this)
		{
			case osWin95: return 0.0; // доступен для покупки первым
			case osWin98: return 24.83;
			case osWinNT40: return 37.07;
			case osWinME: return 55.33;
			case osWin2k: return 82.53;
			case osWinXP: return 123.13;
			case osWinVista: return 183.7;
			case osWin7: return 274.07;
			case osWin10: return 408.87;
			default: return 0.0;
		}
	}
	
	public String PriceFmt(double currentRate) { return AppUtils.PriceFmt(Price(), currentRate); }
	
	/**
	 * For example, osWinXP yields Math.round(123.13 × EXPERIENCE_RATIO).
	 */
	public int CountExperience() { return (int)Math.round(Price() * App.EXPERIENCE_RATIO); }
	
	/**
	 * One linked CPU tier per system, in the same rising order as the prices; the default falls
	 * back to the first CPU.
	 */
	EnumSet<CPU> RequiredCPU()
	{
		switch (this)
		{
			case osWin95: return EnumSet.of(CPU.cpuPentiumII); // Доступен для покупки первым
			case osWin98: return EnumSet.of(CPU.cpuPentium4);
			case osWinNT40: return EnumSet.of(CPU.cpuAthlonXP);
			case osWinME: return EnumSet.of(CPU.cpuIntelCore2);
			case osWin2k: return EnumSet.of(CPU.cpuTurion64X2);
			case osWinXP: return EnumSet.of(CPU.cpuIntelCorei3);
			case osWinVista: return EnumSet.of(CPU.cpuPhenomII);
			case osWin7: return EnumSet.of(CPU.cpuIntelCorei5);
			case osWin10: return EnumSet.of(CPU.cpuIntelCorei7Ex);
			default: return EnumSet.of(CPU.cpuPentiumII);
		}
	}
	
	@Override
	public int UpgradeTime() { return 0; }
}
