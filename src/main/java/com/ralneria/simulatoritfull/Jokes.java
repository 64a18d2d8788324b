/*
 * Holds an item whose name and price are fixed at construction and exposes them through the Item
 * methods; it yields no experience and no upgrade time.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

class Jokes implements Item, Serializable {

    private static final long serialVersionUID = -2324439134097139477L;
    String name;
    double price;

    Jokes(String _name, double _price) {
        name = _name;
        price = _price;
    }

    @Override
    public String Name() {
        return name;
    }

    @Override
    public String FullName(double dollarRate) {
        // A price above -1 is shown in brackets, while -1 or lower leaves only the name.
        return Name() + (Price() > -1 ? " [" + PriceFmt(dollarRate) + "]" : "");
    }

    @Override
    public double Price() {
        return price;
    }

    @Override
    public String PriceFmt(double dollarRate) {
        return AppUtils.PriceFmt(Price(), dollarRate);
    }

    @Override
    public int CountExperience() {
        return 0;
    }

    @Override
    public int UpgradeTime() {
        return 0;
    }
}
