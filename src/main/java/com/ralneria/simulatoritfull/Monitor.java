/*
 * Lists the monitor tiers from cheapest to dearest. Name, Price and RequiredCPU each answer with a
 * switch over the constant. FullName and PriceFmt format the base dollar price with a rate the
 * caller gives. Experience is the price scaled by App.EXPERIENCE_RATIO and rounded. Each tier is
 * tied to one CPU tier.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;
import java.util.EnumSet;

enum Monitor implements Item, Serializable
{
	mnInch15,
	mnInch17,
	mnInch19,
	mnInch19W,
	mnInch23W,
	mnInch27W,
	mnInch27W3D,
	mnInch30W3D,
	mnInch30retina,
	mnInch103;
	
	public String Name()
	{
		switch (this)
		{
			case mnInch15: return $.$("15\", CRT");
			case mnInch17: return $.$("17\", CRT");
			case mnInch19: return $.$("19\", LCD, TFT-TN");
			case mnInch19W: return $.$("19\", LCD, TFT-TN, Wide");
			case mnInch23W: return $.$("23\", LCD, TFT-TN, Wide");
			case mnInch27W: return $.$("27\", LCD, TFT-IPS, Wide");
			case mnInch27W3D: return $.$("27\", LCD, TFT-IPS, Wide, 3D");
			case mnInch30W3D: return $.$("30\" LCD, TFT-IPS, Wide, 3D");
			case mnInch30retina: return $.$("30\" LCD, TFT-P-IPS, Wide, 3D, Retina");
			case mnInch103: return $.$("105\" UHD-IPS");
			default: return $.$("Ошибка");
		}
	}
	
	/**
	 * Appends the price in brackets to the display name, for example the name followed by " [" +
	 * PriceFmt(rate) + "]".
	 */
	public String FullName(double currentRate) { return Name() + " [" + PriceFmt(currentRate) + "]"; }
	
	/**
	 * These are base dollar amounts; the currency shown depends on the rate passed to PriceFmt.
	 */
	public double Price()
	{
		switch (this)
		{
			// The first tier costs nothing, so it can be had at once.
			case mnInch15: return 0.0;
			case mnInch17: return 142.0;
			case mnInch19: return 208.60;
			case mnInch19W: return 306.47;
			case mnInch23W: return 450.20;
			case mnInch27W: return 661.37;
			case mnInch27W3D: return 971.60;
			case mnInch30W3D: return 1427.33;
			case mnInch30retina: return 2096.83;
			case mnInch103: return 55800.0;
			default: return 0.0;
		}
	}
	
	public String PriceFmt(double currentRate) { return AppUtils.PriceFmt(Price(), currentRate); }
	
	/**
	 * Experience grows with price: mnInch17 yields Math.round(142.0 × EXPERIENCE_RATIO), and the
	 * free first tier yields 0.
	 */
	public int CountExperience() { return (int)Math.round(Price() * App.EXPERIENCE_RATIO); }
	
	/**
	 * Each branch returns a one-element set naming the CPU tier linked to this monitor. The
	 * default gives the first CPU.
	 */
	EnumSet<CPU> RequiredCPU()
	{
		switch (this)
		{
			case mnInch15: return EnumSet.of(CPU.cpuPentiumII); 	// Доступен для покупки первым
			case mnInch17: return EnumSet.of(CPU.cpuPentium4);
			case mnInch19: return EnumSet.of(CPU.cpuAthlonXP);
			case mnInch19W: return EnumSet.of(CPU.cpuIntelCore2);
			case mnInch23W: return EnumSet.of(CPU.cpuTurion64X2);
			case mnInch27W: return EnumSet.of(CPU.cpuIntelCorei3);
			case mnInch27W3D: return EnumSet.of(CPU.cpuPhenomII);
			case mnInch30W3D: return EnumSet.of(CPU.cpuIntelCorei5);
			case mnInch30retina: return EnumSet.of(CPU.cpuIntelCorei7Ex);
			case mnInch103: return EnumSet.of(CPU.cpuIntelXeon4);
			default: return EnumSet.of(CPU.cpuPentiumII);
		}
	}
	
	@Override
	public int UpgradeTime() { return 0; }
}
