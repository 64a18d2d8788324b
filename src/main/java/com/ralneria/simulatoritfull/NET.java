/*
 * Lists the network connection tiers, and FullName labels each price as monthly. Name, Price and
 * RequiredCPU each switch over the constant. Prices are base dollars formatted with a rate the
 * caller gives, and experience is the price scaled by App.EXPERIENCE_RATIO and rounded. Each tier
 * is linked to one CPU tier; not every CPU tier has a network tier.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;
import java.util.EnumSet;

enum NET implements Item, Serializable
{
	netDialup56k,	// dial-up 56k
	netADSL,		// ADSL
	netLAN1,		// 1 Мбит/с
	netLAN10,		// 10 Мбит/с
	netLAN100,		// 100 Мбит/с
	netLAN1000,		// 1 Гбит/с
	netOpticalFiber; // 5 Гбит/с оптоволокно

	public String Name()
	{
		switch (this)
		{
			case netDialup56k: return $.$("dial-up 56 kbit/s");
			case netADSL: return $.$("ADLS 256 kbit/s");
			case netLAN1: return $.$("1 Mbit/s");
			case netLAN10: return $.$("10 Mbit/s");
			case netLAN100: return $.$("100 Mbit/s");
			case netLAN1000: return $.$("1 Gbit/s");
			case netOpticalFiber: return $.$("5 Gbit/s");
			default: return $.$("Ошибка");
		}
	}
	
	/**
	 * Unlike the monitor and OS labels, the price here carries a per-month suffix inside the
	 * closing bracket.
	 */
	public String FullName(double currentRate) { return Name() + " [" + PriceFmt(currentRate) + $.$("] в мес."); }
	
	public double Price()
	{
		switch (this)
		{
			// Dial-up is free, so the first tier is always affordable.
			case netDialup56k: return 0.0; // Без оплаты
			case netADSL: return 10.0;
			case netLAN1: return 16.67;
			case netLAN10: return 26.67;
			case netLAN100: return 40.0;
			case netLAN1000: return 100.0;
			case netOpticalFiber: return 333.33;
			default: return 0.0;
		}
	}
	
	public String PriceFmt(double currentRate) { return AppUtils.PriceFmt(Price(), currentRate); }
	
	/**
	 * For example, netLAN100 gives Math.round(40.0 × EXPERIENCE_RATIO); dial-up gives 0.
	 */
	public int CountExperience() { return (int)Math.round(Price() * App.EXPERIENCE_RATIO); }
	
	/**
	 * A one-element set of the linked CPU tier. netLAN1000 pairs with cpuPhenomII and fiber with
	 * cpuIntelCorei7Ex.
	 */
	EnumSet<CPU> RequiredCPU()
	{
		switch (this)
		{
			case netDialup56k: return EnumSet.of(CPU.cpuPentiumII); // Доступен для покупки первым
			case netADSL: return EnumSet.of(CPU.cpuPentium4);
			case netLAN1: return EnumSet.of(CPU.cpuAthlonXP);
			case netLAN10: return EnumSet.of(CPU.cpuIntelCore2);
			case netLAN100: return EnumSet.of(CPU.cpuTurion64X2);
			case netLAN1000: return EnumSet.of(CPU.cpuPhenomII);
			case netOpticalFiber: return EnumSet.of(CPU.cpuIntelCorei7Ex);
			default: return EnumSet.of(CPU.cpuPentiumII);
		}
	}

	@Override
	public int UpgradeTime() { return 0; }
}
