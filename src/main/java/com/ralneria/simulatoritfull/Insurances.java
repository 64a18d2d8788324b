/*
 * Lists the three insurances as Items for the list screen, with localized names and no price,
 * experience or upgrade time; FullName ignores the dollar rate.
 */
package com.ralneria.simulatoritfull;

enum Insurances implements Item {
    srLive,
    srEstate,
    srBank;

    @Override
    public String Name() {
        switch (this) {
            case srLive:
                return $.$("Страхование жизни");
            case srEstate:
                return $.$("Страхование имущества");
            case srBank:
                return $.$("Банковское страхование");
        }
        return "";
    }

    @Override
    public String FullName(double dollarRate) {
        return Name();
    }

    @Override
    public double Price() {
        switch (this) {}
        return 0;
    }

    @Override
    public String PriceFmt(double dollarRate) {
        // Price is zero for every insurance, so this formats a zero amount at the given rate.
        return AppUtils.PriceFmt(Price(), dollarRate);
    }

    @Override
    public int CountExperience() {
        return 0;
    }

    @Override
    public int UpgradeTime() { return 0; }
}
