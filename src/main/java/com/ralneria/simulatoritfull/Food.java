/*
 * Enum of food purchases, each with a display name, a fixed price and a calorie yield derived from
 * that price. getFailure gives each food a single health mishap whose severity rises with the
 * price tier. Experience and upgrade time are always zero, so buying food is instant. FullName
 * combines the name with the price formatted at a given rate.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

enum Food implements Item, Serializable {
    fdShaurma, fdMcDonalds, fdSushi, fdCafe, fdRestaurant, fdEliteRestaurant;

    /**
     * Calories are the price divided by 50. Sushi at 50 yields 1.0 and the elite restaurant at
     * 1166.67 yields about 23.33.
     */
    static final double CALORIES_FROM_MONEY = 50;

    @Override
    public String Name() {
        switch (this) {
            case fdShaurma:
                return $.$("Пожрать шаурму");
            case fdMcDonalds:
                return $.$("Похавать в McDonalds");
            case fdSushi:
                return $.$("Поесть суши");
            case fdCafe:
                return $.$("Забрести в кафе");
            case fdRestaurant:
                return $.$("Сходить в ресторан");
            case fdEliteRestaurant:
                return $.$("Посетить элитный ресторан");
        }
        // Every constant is handled above; Java still requires a return after the switch.
        return $.$("Ошибка");
    }

    @Override
    public String FullName(double rate) {
        // For example, the name followed by " [", the formatted price and "]".
        return Name() + " [" + PriceFmt(rate) + "]";
    }

    @Override
    public double Price() {
        switch (this) {
            case fdShaurma:
                return 6.67;
            case fdMcDonalds:
                return 20;
            case fdSushi:
                return 50;
            case fdCafe:
                return 166.67;
            case fdRestaurant:
                return 500;
            case fdEliteRestaurant:
                return 1166.67;
        }
        // Never reached for a defined constant; it exists because the switch has no default
        // branch.
        return 0;
    }

    @Override
    public String PriceFmt(double rate) {
        return AppUtils.PriceFmt(Price(), rate);
    }

    @Override
    public int CountExperience() {
        return 0;
    }

    @Override
    public int UpgradeTime() {
        return 0;
    }

    double CountCalories() {
        return Price() / CALORIES_FROM_MONEY;
    }

    /**
     * Each case builds a one-element array, so Failure.random always returns that element. Only
     * the health fraction varies, drawn afresh from AppUtils.random on every call.
     */
    Failure getFailure() {
        Failure[] failures;
        switch (this) {
            case fdShaurma:
                // The range starts at 0.2 to 0.25 and moves up by 0.02 at each pricier tier,
                // ending at 0.3 to 0.35 for the elite restaurant.
                failures = new Failure[]{
                        new Failure(Fail.flHealth, $.$("Котята в вашей шаурме были не достаточно хорошо прожарены и вы свалились с отравлением"), AppUtils.random(0.2, 0.25)),
                };
                return Failure.random(failures);
            case fdMcDonalds:
                failures = new Failure[]{
                        new Failure(Fail.flHealth, $.$("Из-за постоянного употребления фастфуда вы заболели гастритом"), AppUtils.random(0.22, 0.27)),
                };
                return Failure.random(failures);
            case fdSushi:
                failures = new Failure[]{
                        new Failure(Fail.flHealth, $.$("Употребляя суши вы заразились паразитами, которыми кишит сырая рыба"), AppUtils.random(0.24, 0.29)),
                };
                return Failure.random(failures);
            case fdCafe:
                failures = new Failure[]{
                        new Failure(Fail.flHealth, $.$("Всё закончилось пищевым отравлением, после банкета в одном из уютных кафе на улице с плетеною мебелью"), AppUtils.random(0.26, 0.31)),
                };
                return Failure.random(failures);
            case fdRestaurant:
                failures = new Failure[]{
                        new Failure(Fail.flHealth, $.$("Ну кто же заказывает лобстеров в ресторане средней руки, или икра была не первой свежести..."), AppUtils.random(0.28, 0.33)),
                };
                return Failure.random(failures);
            case fdEliteRestaurant:
                failures = new Failure[]{
                        new Failure(Fail.flHealth, $.$("Полакомившись рыбой фугу, вы довольно долго оставались подключенными к системе искусственного жизнеобеспечения"), AppUtils.random(0.3, 0.35)),
                };
                return Failure.random(failures);
        }
        // A harmless flNone fallback that is returned if no case matches.
        return new Failure(Fail.flNone, "", 0);
    }
}
