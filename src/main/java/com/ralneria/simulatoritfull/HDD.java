/*
 * Catalogue of disk upgrades in which each constant supplies a display name through $.$, a price
 * and the single CPU it requires, each picked by a switch on the constant. FullName joins the name
 * with the price, formatted by AppUtils.PriceFmt at the given dollar rate, and experience is
 * derived from that same price.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;
import java.util.EnumSet;

enum HDD implements Item, Serializable {
	hdd20, 
	hdd40, 
	hdd80, 
	hdd200,
	hdd500,
	hdd1000,
	hdd1500ssd64,
	hdd2000ssd128,
	hdd2x2000ssd256,
	hddNetworkStorage;
	
	@Override
	public String Name() {
		switch (this) {
			case hdd20:
				return $.$("HDD 20 GB");
			case hdd40:
				return $.$("HDD 40 GB");
			case hdd80:
				return $.$("HDD 80 GB");
			case hdd200:
				return $.$("HDD 200 GB");
			case hdd500:
				return $.$("HDD 500 GB");
			case hdd1000:
				return $.$("HDD 1 TB");
			case hdd1500ssd64:
				return $.$("HDD 1.5 TB + SSD 64 GB");
			case hdd2000ssd128:
				return $.$("HDD 2 TB + SSD 128 GB");
			case hdd2x2000ssd256:
				return $.$("HDD 2x2 TB + SSD 256 GB");
			case hddNetworkStorage:
				return $.$("Сетевое хранилище 70 ТB");
		}
		// Only reached if a constant is added without a case above.
		return $.$("Ошибка");
	}
	
	@Override
	public String FullName(double dollarRate) {
		return String.format("%s [%s]", Name(), PriceFmt(dollarRate));
	}
	
	@Override
	public double Price() {
		switch (this) {
			case hdd40:
				return 53.67;
			case hdd80:
				return 81.43;
			case hdd200:
				return 123.53;
			case hdd500:
				return 187.37;
			case hdd1000:
				return 284.23;
			case hdd1500ssd64:
				return 431.17;
			case hdd2000ssd128:
				return 654.07;
			case hdd2x2000ssd256:
				return 992.13;
			case hddNetworkStorage:
				return 33400;
		}
		// hdd20 has no case in this switch, so it falls through to here and costs nothing.
		return 0;  // free
	}
	
	@Override
	public String PriceFmt (double currentDollarRate) {
		return AppUtils.PriceFmt(Price(), currentDollarRate);
	}
	
	@Override
	public int UpgradeTime () { return 0; }
	
	@Override
	public int CountExperience() {
		// Experience scales with price and is rounded to the nearest whole point, so hdd20 gives 0
		// and dearer disks give proportionally more.
		return (int)Math.round(Price() * App.EXPERIENCE_RATIO);
	}
	
	/**
	 * Builds a new one-element set naming the processor this disk needs, so each disk maps to
	 * exactly one CPU.
	 */
	EnumSet<CPU> RequiredCPU() {
		switch (this) {
		case hdd20:
			return EnumSet.of(CPU.cpuPentiumII);
		case hdd40:
			return EnumSet.of(CPU.cpuPentium4);
		case hdd80:
			return EnumSet.of(CPU.cpuAthlonXP);
		case hdd200:
			return EnumSet.of(CPU.cpuIntelCore2);
		case hdd500:
			return EnumSet.of(CPU.cpuTurion64X2);
		case hdd1000:
			return EnumSet.of(CPU.cpuIntelCorei3);
		case hdd1500ssd64:
			return EnumSet.of(CPU.cpuPhenomII);
		case hdd2000ssd128:
			return EnumSet.of(CPU.cpuIntelCorei5);
		case hdd2x2000ssd256:
			return EnumSet.of(CPU.cpuIntelCorei7Ex);
		case hddNetworkStorage:
			return EnumSet.of(CPU.cpuIntelXeon4);
		}
		// Same set as hdd20; only reached for a constant with no case above.
		return EnumSet.of(CPU.cpuPentiumII);
	}
}
