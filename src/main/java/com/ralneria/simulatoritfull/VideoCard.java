/*
 * Ten video cards sold as Item entries, listed in a fixed order. Price gives each card's cost, and
 * CountExperience turns that cost into experience. PriceFmt and FullName format the cost with a
 * dollar rate, and RequiredCPU names the one processor each card needs. Cards take no upgrade
 * time.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;
import java.util.EnumSet;

enum VideoCard implements Item, Serializable {
    vcGeForce256        ,
    vcGeForce2MX400     ,
    vcGeForceFX5200     ,
    vcRadeonHD2600      ,
    vcGeForceG210       ,
    vcRadeonHD4870      ,
    vcRadeonHD6950      ,
    vcGeForceGTX1080    ,
    vcNVIDIATeslaK80    ,
    vcNVIDIATeslaK80x8  ;

    @Override
    public String Name() {
        switch(this) {
            case vcGeForce256           : return $.$("GeForce 256");
            case vcGeForce2MX400        : return $.$("GeForce 2 MX 400");
            case vcGeForceFX5200        : return $.$("GeForce FX 5200");
            case vcRadeonHD2600         : return $.$("Radeon HD 2600");
            case vcGeForceG210          : return $.$("GeForce G210");
            case vcRadeonHD4870         : return $.$("Radeon HD 4870");
            case vcRadeonHD6950         : return $.$("Radeon HD 6950");
            case vcGeForceGTX1080       : return $.$("GeForce GTX 1080 Ti");
            case vcNVIDIATeslaK80       : return $.$("NVIDIA Tesla K80");
            case vcNVIDIATeslaK80x8     : return $.$("8 x NVIDIA Tesla K80");
            default                     : return $.$("Ошибка");
        }
    }

    @Override
    public String FullName(double dollarRate) {
        // Label followed by the formatted price in square brackets.
        return Name()+" ["+PriceFmt(dollarRate)+"]";
    }

    @Override
    public double Price() {
        // vcGeForce256 has no case, so it takes the default price of 0.00, which also gives it 0
        // experience.
        switch(this) {
            case vcGeForce2MX400        : return     64.13;
            case vcGeForceFX5200        : return    119.83;
            case vcRadeonHD2600         : return    223.87;
            case vcGeForceG210          : return    418.23;
            case vcRadeonHD4870         : return    781.40;
            case vcRadeonHD6950         : return   1459.87;
            case vcGeForceGTX1080       : return   2727.43;
            case vcNVIDIATeslaK80       : return   5095.50;
            case vcNVIDIATeslaK80x8     : return  40764.00;
            default                     : return      0.00;
        }
    }
    
    /**
     * A new one-element set is built on each call, so callers can change the result without
     * affecting later calls. Every card has its own case, and vcGeForce256 and the default both
     * map to cpuPentiumII.
     */
    EnumSet<CPU> RequiredCPU() {
        switch(this) {
            case vcGeForce256           : return EnumSet.of(CPU.cpuPentiumII     );
            case vcGeForce2MX400        : return EnumSet.of(CPU.cpuPentium4      );
            case vcGeForceFX5200        : return EnumSet.of(CPU.cpuAthlonXP      );
            case vcRadeonHD2600         : return EnumSet.of(CPU.cpuIntelCore2    );
            case vcGeForceG210          : return EnumSet.of(CPU.cpuTurion64X2    );
            case vcRadeonHD4870         : return EnumSet.of(CPU.cpuIntelCorei3   );
            case vcRadeonHD6950         : return EnumSet.of(CPU.cpuPhenomII      );
            case vcGeForceGTX1080       : return EnumSet.of(CPU.cpuIntelCorei5   );
            case vcNVIDIATeslaK80       : return EnumSet.of(CPU.cpuIntelCorei7Ex );
            case vcNVIDIATeslaK80x8     : return EnumSet.of(CPU.cpuIntelXeon4    );
            default                     : return EnumSet.of(CPU.cpuPentiumII     );
        }
    }

	@Override
	public int UpgradeTime() {
		return 0;
	}
	
	@Override
	public int CountExperience() {
		// The price times App.EXPERIENCE_RATIO is rounded to the nearest whole number and cast to
		// int; e.g. a ratio of 1 turns 64.13 into 64 and 119.83 into 120.
		return (int) Math.round(Price() * App.EXPERIENCE_RATIO);
	}

	@Override
	public String PriceFmt(double dollarRate) {
		return AppUtils.PriceFmt(Price(), dollarRate);
	}

}
