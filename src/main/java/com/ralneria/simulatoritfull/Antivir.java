/*
 * Antivirus purchases as Item constants. Each constant gives a translated name, a price in base
 * units that AppUtils formats with the dollar rate, experience derived from that price, and the
 * single OS it requires. avStop costs nothing, so it also yields no experience. FullName combines
 * the name with the formatted price.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;
import java.util.EnumSet;

enum Antivir implements Item, Serializable
{
    avStop   ,
    avAvast  ,
    avNorton ,
    avMcAfee ,
    avPanda  ,
    avDrWeb  ,
    avKIS,    // Kaspersky Internet Security
    avNOD32;

    @Override
    public String Name()
    {
        switch(this)
        {
            case avStop   :return $.$("Stop!");
            case avAvast  :return $.$("Avast");
            case avNorton :return $.$("Norton security");
            case avMcAfee :return $.$("McAfee");
            case avPanda  :return $.$("Panda");
            case avDrWeb  :return $.$("dr.Web");
            case avKIS    :return $.$("Kaspersky Internet Security");
            case avNOD32  :return $.$("ESET NOD32");

        }
        return $.$("Ошибка");
    }
    @Override
    public String FullName(double dollarRate)
    {
        // Produces the name followed by the formatted price in brackets.
        return Name() + " [" + PriceFmt(dollarRate) + "]";
    }
    @Override
    public double Price()
    {
        switch(this)
        {
            case avAvast  :return 9.93;
            case avNorton :return 14.83;
            case avMcAfee :return 22.13;
            case avPanda  :return 33;
            case avDrWeb  :return 49.23;
            case avKIS    :return 73.47;
            case avNOD32  :return 109.6;
            default       :return 0;
        }
    }
    @Override
    public String PriceFmt(double dollarRate)
    {
        return AppUtils.PriceFmt(Price(), dollarRate);
    }
    @Override
    public int UpgradeTime()
    {
        return 0;
    }
    @Override
    public int CountExperience()
    {
        // Experience is the price times EXPERIENCE_RATIO, rounded: 9.93 * 0.6 = 5.958 gives 6, and
        // a price of 0 gives 0.
        return (int)Math.round(Price() * App.EXPERIENCE_RATIO);
    }

    /**
     * Returns a set holding exactly one OS for each constant.
     */
    EnumSet<OS> RequiredOS()
    {

        switch(this)
        {
            case avStop   :return EnumSet.of(OS.osWin95);
            case avAvast  :return EnumSet.of(OS.osWin98);
            case avNorton :return EnumSet.of(OS.osWinME);
            case avMcAfee :return EnumSet.of(OS.osWin2k);
            case avPanda  :return EnumSet.of(OS.osWin2k);
            case avDrWeb  :return EnumSet.of(OS.osWinXP);
            case avKIS    :return EnumSet.of(OS.osWin7);
            case avNOD32  :return EnumSet.of(OS.osWin10);
            default       :return EnumSet.of(OS.osWin95);
        }
    }
}
