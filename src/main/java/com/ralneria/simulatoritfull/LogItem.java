/*
 * Wraps a single log message so it can be passed where an Item is expected. Both names return the
 * message, and price, experience and upgrade time are zero or empty.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

class LogItem implements Item, Serializable {

    public String message;

    LogItem(String _message) {
        message = _message;
    }

    @Override
    public String Name() {
        return message;
    }

    @Override
    public String FullName(double dollarRate) {
        return message;
    }

    @Override
    public int CountExperience() {
        return 0;
    }

    @Override
    public double Price() {
        return 0.0;
    }

    @Override
    public String PriceFmt(double dollarRate) {
        return "";
    }

    @Override
    public int UpgradeTime() {
        return 0;
    }
}
