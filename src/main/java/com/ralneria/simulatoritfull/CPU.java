/*
 * Enumerates the computer tiers the player can buy. Each tier has a localised display name and a
 * fixed price, earns experience in proportion to that price, and requires one RAM, drive, video
 * card, monitor and network tier. Each Required method returns a one-element EnumSet picked by a
 * switch, with a fallback for constants that have no case. The display name and price are
 * formatted through AppUtils using the dollar rate passed in.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;
import java.util.EnumSet;

enum CPU implements Item, Serializable { 
	cpuPentiumII,
	cpuPentium4,
	cpuAthlonXP,
	cpuIntelCore2,
	cpuTurion64X2,
	cpuIntelCorei3,
	cpuPhenomII,
	cpuIntelCorei5,
	cpuIntelCorei7Ex,
	cpuIntelXeon4,	
	cpuDWave;		

	@Override	
	public String Name() { 
		switch (this) {
			case cpuPentiumII:
				return $.$("Системный блок с Intel Pentium II");
			case cpuPentium4:
				return $.$("Системный блок с Intel Pentium 4");
			case cpuAthlonXP:
				return $.$("Системный блок с AMD Athlon XP");
			case cpuIntelCore2:
				return $.$("Системный блок с Intel Core 2");
			case cpuTurion64X2:
				return $.$("Системный блок с AMD Turion 64 X2");
			case cpuIntelCorei3:
				return $.$("Системный блок с Intel Core i3");
			case cpuPhenomII:
				return $.$("Системный блок с AMD Phenom II");
			case cpuIntelCorei5:
				return $.$("Системный блок с Intel Core i5");
			case cpuIntelCorei7Ex:
				return $.$("Системный блок с Intel Core i7 Extreme Edition");
			case cpuIntelXeon4:
				return $.$("Серверная стойка Intel Xeon 4 CPU");
			case cpuDWave:
				return $.$("Квантовый компьютер D-Wave 2000Q");
		}
		return $.$("Ошибка");
	}  
	
	@Override
	public String FullName(double dollar_rate) { 
		// Joins the name and the price converted at dollar_rate, so the label changes as the rate
		// changes.
		return Name()+" ["+PriceFmt(dollar_rate)+"]";
	}   

	@Override
	public double Price() {
		switch (this) {
			case cpuPentium4:
				return 227.23;
			case cpuAthlonXP:
				return 317.10;
			case cpuIntelCore2:
				return 442.57;
			case cpuTurion64X2:
				return 617.67;
			case cpuIntelCorei3:
				return 862.03;
			case cpuPhenomII:
				return 1203.07;
			case cpuIntelCorei5:
				return 1679.03;
			case cpuIntelCorei7Ex:
				return 2343.30;
			case cpuIntelXeon4:
				return 46433.33;
			case cpuDWave:
				return 15000000.0;
		}
		return 0;
	}  
	
	@Override	
	public String PriceFmt(double dollar_rate) {
		return AppUtils.PriceFmt(Price(), dollar_rate);
	}
	
	@Override
	public int CountExperience() {		
		// Experience scales with price, so cpuPentiumII, which costs 0, grants 0 experience.
		return (int) Math.round(App.EXPERIENCE_RATIO * Price());
	}

	@Override	
	public int UpgradeTime() {
		// Every constant returns 0, so no tier takes time to install.
		switch (this) {
			case cpuPentiumII:
				return 0;
			case cpuPentium4:
				return 0;
			case cpuAthlonXP:
				return 0;
			case cpuIntelCore2:
				return 0;
			case cpuTurion64X2:
				return 0;
			case cpuIntelCorei3:
				return 0;
			case cpuPhenomII:
				return 0;
			case cpuIntelCorei5:
				return 0;
			case cpuIntelCorei7Ex:
				return 0;
			case cpuIntelXeon4:
				return 0;
			case cpuDWave:
				return 0;
		}   
		return 0;
	}  
	
	/**
	 * cpuDWave has no case here or in the other Required methods, so it gets the fallback, which
	 * is the same set cpuPentiumII gets.
	 */
	EnumSet<RAM> RequiredRAM() {
		switch (this) {
			case cpuPentiumII:
				return EnumSet.of(RAM.ramDRAM32);
			// cpuPentiumII and cpuPentium4 have identical requirements in all five Required
			// methods.
			case cpuPentium4:
				return EnumSet.of(RAM.ramDRAM32);
			case cpuAthlonXP:
				return EnumSet.of(RAM.ramDDR128);
			case cpuIntelCore2:
				return EnumSet.of(RAM.ramDDR256);
			case cpuTurion64X2:
				return EnumSet.of(RAM.ramDDR2512);
			case cpuIntelCorei3:
				return EnumSet.of(RAM.ramDDR21024);
			case cpuPhenomII:
				return EnumSet.of(RAM.ramDDR22048);
			case cpuIntelCorei5:
				return EnumSet.of(RAM.ramDDR34096);
			case cpuIntelCorei7Ex:
				return EnumSet.of(RAM.ramDDR38192);
			case cpuIntelXeon4:
				return EnumSet.of(RAM.ramDDR316384);
		}   
		return EnumSet.of(RAM.ramDRAM32);
	}

	EnumSet<HDD> RequiredHDD() {
		switch (this) {
			case cpuPentiumII:
				return EnumSet.of(HDD.hdd20);
			case cpuPentium4:
				return EnumSet.of(HDD.hdd20);
			case cpuAthlonXP:
				return EnumSet.of(HDD.hdd40);
			case cpuIntelCore2:
				return EnumSet.of(HDD.hdd80);
			case cpuTurion64X2:
				return EnumSet.of(HDD.hdd200);
			case cpuIntelCorei3:
				return EnumSet.of(HDD.hdd500);
			case cpuPhenomII:
				return EnumSet.of(HDD.hdd1000);
			case cpuIntelCorei5:
				return EnumSet.of(HDD.hdd1500ssd64);
			case cpuIntelCorei7Ex:
				return EnumSet.of(HDD.hdd2000ssd128);
			case cpuIntelXeon4:
				return EnumSet.of(HDD.hdd2x2000ssd256);
		}   
		return EnumSet.of(HDD.hdd20);
	}
	
	EnumSet<VideoCard> RequiredVC() {
		switch (this) {
			case cpuPentiumII:
				return EnumSet.of(VideoCard.vcGeForce256);
			case cpuPentium4:
				return EnumSet.of(VideoCard.vcGeForce256);
			case cpuAthlonXP:
				return EnumSet.of(VideoCard.vcGeForce2MX400);
			case cpuIntelCore2:
				return EnumSet.of(VideoCard.vcGeForceFX5200);
			case cpuTurion64X2:
				return EnumSet.of(VideoCard.vcRadeonHD2600);
			case cpuIntelCorei3:
				return EnumSet.of(VideoCard.vcGeForceG210);
			case cpuPhenomII:
				return EnumSet.of(VideoCard.vcRadeonHD4870);
			case cpuIntelCorei5:
				return EnumSet.of(VideoCard.vcRadeonHD6950);
			case cpuIntelCorei7Ex:
				return EnumSet.of(VideoCard.vcGeForceGTX1080);
			case cpuIntelXeon4:
				return EnumSet.of(VideoCard.vcNVIDIATeslaK80);
		}   
		return EnumSet.of(VideoCard.vcGeForce256);
	}
	
	EnumSet<Monitor> RequiredMonitor() {
		switch (this) {
			case cpuPentiumII:
				return EnumSet.of(Monitor.mnInch15);
			case cpuPentium4:
				return EnumSet.of(Monitor.mnInch15);
			case cpuAthlonXP:
				return EnumSet.of(Monitor.mnInch17);
			case cpuIntelCore2:
				return EnumSet.of(Monitor.mnInch19);
			case cpuTurion64X2:
				return EnumSet.of(Monitor.mnInch19W);
			case cpuIntelCorei3:
				return EnumSet.of(Monitor.mnInch23W);
			case cpuPhenomII:
				return EnumSet.of(Monitor.mnInch27W);
			case cpuIntelCorei5:
				return EnumSet.of(Monitor.mnInch27W3D);
			case cpuIntelCorei7Ex:
				return EnumSet.of(Monitor.mnInch30W3D);
			case cpuIntelXeon4:
				return EnumSet.of(Monitor.mnInch30retina);
		}   
		return EnumSet.of(Monitor.mnInch15);
	}
	
	EnumSet<NET> RequiredNET() {
		switch (this) {
			case cpuPentiumII:
				return EnumSet.of(NET.netDialup56k);
			case cpuPentium4:
				return EnumSet.of(NET.netDialup56k);
			case cpuAthlonXP:
				return EnumSet.of(NET.netADSL);
			case cpuIntelCore2:
				return EnumSet.of(NET.netLAN1);
			case cpuTurion64X2:
				return EnumSet.of(NET.netLAN10);
			// Requirements are not all distinct: cpuIntelCorei3 and cpuPhenomII share netLAN100,
			// and cpuIntelCorei5 and cpuIntelCorei7Ex share netLAN1000.
			case cpuIntelCorei3:
				return EnumSet.of(NET.netLAN100);
			case cpuPhenomII:
				return EnumSet.of(NET.netLAN100);
			case cpuIntelCorei5:
				return EnumSet.of(NET.netLAN1000);
			case cpuIntelCorei7Ex:
				return EnumSet.of(NET.netLAN1000);
			case cpuIntelXeon4:
				return EnumSet.of(NET.netOpticalFiber);
		}   
		return EnumSet.of(NET.netDialup56k);
	}
}
