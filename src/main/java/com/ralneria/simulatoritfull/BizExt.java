/*
 * Keeps the purchase state of the corporation tier, which unlike other Biz tiers can be bought
 * repeatedly. totalPrice accumulates what has been spent, and the upgrade count, current and next
 * profit and the rising price are all derived from it. Every method passes other tiers straight
 * through to Biz. Upgrade raises a one-shot flag that IsUpgradeNow reports once and clears, and
 * fillBizName copies the current labels into the bzCorporation constant so Biz.Name and
 * Biz.FullName show them.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

class BizExt implements Serializable {
    private static final long serialVersionUID = -2576845833788104684L;
    private boolean upgradeNow;
    private double totalPrice = 0;

    /**
     * Reading the flag resets it, so a second call after one Upgrade returns false.
     */
    public boolean IsUpgradeNow() {
        if (upgradeNow) {
            upgradeNow = false;
            return true;
        }
        return false;
    }

    /**
     * Price(p) is taken before totalPrice grows, so the purchase is charged at the tier of the
     * count reached so far.
     */
    void Upgrade(Biz p) {
        if (p != Biz.bzCorporation)
            return;
        upgradeNow = true;
        totalPrice += Price(p);
    }

    public double TotalPrice(Biz p) {
        if (p != Biz.bzCorporation)
            return (p.Price());

        return (totalPrice);
    }

    int getUpgradeCount(Biz p) {
        if (p != Biz.bzCorporation)
            return (0);
        // Counts base-price units, not purchases: a purchase at double price adds 2. Rounding
        // absorbs the error from summing 1.666666667E07 repeatedly.
        return (int) Math.round(totalPrice / p.Price());
    }

    public String Name(Biz p) {
        if (p != Biz.bzCorporation)
            return (p.Name());
        // No money spent yet means the corporation has not been founded.
        if (totalPrice == 0)
            return $.$("Основать IT-корпорацию");
        return $.$("Расширение корпорации");
    }

    public String FullName(Biz p, double dollarRate) {
        double profit = NextProfit(p) * Difficulty.dfEasy.getDollarRate()
                / dollarRate;
        return Name(p) + String.format($.$(" [%s] доход: %s в мес."),
                AppUtils.PriceFmt(Price(p), dollarRate),
                AppUtils.PriceFmt(profit, dollarRate));
    }

    public double CurrentProfit(Biz p) {
        if (p != Biz.bzCorporation)
            return (p.Profit());
        // With a count of 127 this gives 233333.33 × 127 = 29633332.91 a month.
        return p.Profit() * getUpgradeCount(p);
    }

    public double NextProfit(Biz p) {
        if (p != Biz.bzCorporation)
            return (p.Profit());
        // The profit after the next purchase, which adds Price(p) / p.Price() to the count. With
        // count 3 that is 699999.99 now and 933333.32 after it; at count 125 a purchase adds 2.
        return p.Profit() * Price(p) / p.Price() + p.Profit() * getUpgradeCount(p);
    }

    // the corporation price grows with the number of upgrades already bought
    public double Price(Biz p) {
        if (p != Biz.bzCorporation)
            return (p.Price());
        // Thresholds apply to the base-unit count: at count 124 a purchase costs 16666666.67 and
        // adds 1 unit, at count 125 it costs 33333333.34 and adds 2.
        if (getUpgradeCount(p) < 125)
            return (p.Price());
        if (getUpgradeCount(p) < 315)
            return (p.Price() * 2);
        if (getUpgradeCount(p) < 625)
            return (p.Price() * 5);
        if (getUpgradeCount(p) < 945)
            return (p.Price() * 10);
        if (getUpgradeCount(p) < 1280)
            return (p.Price() * 15);
        if (getUpgradeCount(p) < 3130)
            return (p.Price() * 25);
        if (getUpgradeCount(p) < 6270)
            return (p.Price() * 50);
        if (getUpgradeCount(p) < 12500)
            return (p.Price() * 100);
        if (getUpgradeCount(p) < 18750)
            return (p.Price() * 200);
        if (getUpgradeCount(p) < 58750)
            return (p.Price() * 300);
        return (p.Price() * 500);
    }

    /**
     * The enum's labels stay as last written until this runs again, so after an Upgrade or a rate
     * change they lag until it is called with the current rate.
     */
    public void fillBizName(Biz p, double dollarRate) {
        if (p != Biz.bzCorporation)
            return;
        p.corpName = Name(p);
        p.corpFullname = FullName(p, dollarRate);
    }

}
