/*
 * Describes anything shown as a selectable row: its name, price, experience and upgrade time.
 */
package com.ralneria.simulatoritfull;

public interface Item {
    public String Name();
    public String FullName(double dollarRate);
    public double Price();
    public String PriceFmt(double dollarRate);
    public int CountExperience();
    public int UpgradeTime();
}
