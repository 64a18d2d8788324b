/*
 * Lists the memory modules the player can buy. Each module has a display name, a price, a set of
 * experience points taken from that price, and the one CPU it requires. FullName and PriceFmt hand
 * the price to AppUtils for formatting at the given dollar rate. Upgrade time is zero for every
 * module, so a purchase takes effect at once.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;
import java.util.EnumSet;

enum RAM implements Item, Serializable {
	ramDRAM32, ramDDR128, ramDDR256, ramDDR2512, ramDDR21024, ramDDR22048, ramDDR34096, ramDDR38192, ramDDR316384, ramDDR316x32;

	@Override
	public String Name() {
		switch (this) {
		case ramDDR128:
			return $.$("DDR 128 Mb");
		case ramDDR2512:
			return $.$("DDR2 512 Mb");
		case ramDDR21024:
			return $.$("DDR2 1024 Mb");
		case ramDDR22048:
			return $.$("DDR2 2048 Mb");
		case ramDDR256:
			return $.$("DDR 256 Mb");
		case ramDRAM32:
			return $.$("DRAM 32 Mb");
		case ramDDR34096:
			return $.$("DDR3 4096 Mb");
		case ramDDR38192:
			return $.$("DDR3 8192 Mb");
		case ramDDR316384:
			return $.$("DDR3 16384 Mb");
		case ramDDR316x32:
			return $.$("DDR3 16x32 Gb");

		// Every constant has a case above, so this branch is not reached.
		default:
			return "";
		}
	}

	@Override
	public String FullName(double dollarRate) {
		// Example: "DDR 128 Mb [" + the price formatted at dollarRate + "]".
		return this.Name() + " [" + this.PriceFmt(dollarRate) + "]";
	}

	@Override
	public double Price() {
		switch (this) {
		case ramDDR128:
			return 13.63;
		case ramDDR256:
			return 21.5;
		case ramDDR2512:
			return 33.87;
		case ramDDR21024:
			return 53.37;
		case ramDDR22048:
			return 84.1;
		case ramDDR34096:
			return 132.5;
		case ramDDR38192:
			return 208.77;
		case ramDDR316384:
			return 328.9;
		case ramDDR316x32:
			return 34933.33;

		}
		// Any constant without a case here, such as ramDRAM32, gets price 0 and so also 0
		// experience.
		return 0;
	}

	@Override
	public String PriceFmt(double dollarRate) {
		return AppUtils.PriceFmt(this.Price(), dollarRate);
	}

	@Override
	public int CountExperience() {
		// The price is multiplied by App.EXPERIENCE_RATIO and rounded to the nearest int. For
		// example, ramDDR256 at 21.5 gives round(21.5 × ratio).
		return (int)Math.round(this.Price() * App.EXPERIENCE_RATIO);
	}

	@Override
	public int UpgradeTime() {
		return 0;
	}

	/**
	 * Each module maps to exactly one CPU. The annotation silences the warning about a switch that
	 * has no default.
	 */
	@SuppressWarnings("incomplete-switch")
	EnumSet<CPU> RequiredCPU() {
		switch (this) {
		case ramDRAM32:
			return EnumSet.of(CPU.cpuPentiumII);
		case ramDDR128:
			return EnumSet.of(CPU.cpuPentium4);
		case ramDDR256:
			return EnumSet.of(CPU.cpuAthlonXP);
		case ramDDR2512:
			return EnumSet.of(CPU.cpuIntelCore2);
		case ramDDR21024:
			return EnumSet.of(CPU.cpuTurion64X2);
		case ramDDR22048:
			return EnumSet.of(CPU.cpuIntelCorei3);
		case ramDDR34096:
			return EnumSet.of(CPU.cpuPhenomII);
		case ramDDR38192:
			return EnumSet.of(CPU.cpuIntelCorei5);
		case ramDDR316384:
			return EnumSet.of(CPU.cpuIntelCorei7Ex);
		case ramDDR316x32:
			return EnumSet.of(CPU.cpuIntelXeon4);
		}
		// Every constant has a case, so this fallback is not reached.
		return EnumSet.of(CPU.cpuPentiumII);
	}

}
