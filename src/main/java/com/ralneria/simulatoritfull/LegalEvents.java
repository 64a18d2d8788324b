/*
 * Enumerates the activities that change karma, split around leGrazhdanin into a lawful ladder and
 * an unlawful one. Lawful steps cost money and raise karma, while unlawful steps earn money and
 * lower it. RequiredKarma gates each step on the threshold of the step before. Unlawful steps also
 * carry a failure chance and a worst failure type of the kind LegalFailType.random accepts.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

enum LegalEvents implements Item, Serializable {
    leNone,
    leToDeputat,
    leToOmbudsmen,
    leToPolitichDejatel,
    leToPravozashhitnik,
    leToObshhestDejatel,
    leToFilantrop,
    leToGrazhdAktivist,
    leToVolonter,
    /**
     * Neutral middle step: it has no price, no karma change and no karma requirement, and an
     * UpgradeTime of 1 instead of 183.
     */
    leGrazhdanin,
    leToPravonarushitel,
    leToZloumyshlennik,
    leToAferist,
    leToMoshennik,
    leToVymogatel,
    leToPrestupnik,
    leToRecidivist,
    leToAvtoritet;

    @Override
    public String Name() {
        switch (this) {
            case leToDeputat: return $.$("Вести страну к светлому будущему");
            case leToOmbudsmen: return $.$("Отстаивать права и свободы граждан");
            case leToPolitichDejatel: return $.$("Возглавлять молодёжное движение");
            case leToPravozashhitnik: return $.$("Участвовать в громких судебных процессах");
            case leToObshhestDejatel: return $.$("Создать площадку для дискуссий");
            case leToFilantrop: return $.$("Перечислять деньги в детские дома");
            case leToGrazhdAktivist: return $.$("Организовать собрание");
            case leToVolonter: return $.$("Помогать в больнице");
            case leGrazhdanin: return $.$("Лениво сидеть перед зомбоящиком");
            case leToPravonarushitel: return $.$("Барыжить биткойнами");
            case leToZloumyshlennik: return $.$("Промышлять накруткой в соцсетях");
            case leToAferist: return $.$("Написать баннер блокиратор");
            case leToMoshennik: return $.$("Разводить держателей карт по телефону");
            case leToVymogatel: return $.$("Крышевать ларьки");
            case leToPrestupnik: return $.$("Совершать разбойные нападения");
            case leToRecidivist: return $.$("Защищать интересы группировки в криминальных разборках");
            case leToAvtoritet: return $.$("Участвовать в укреплении и развитии группировки");
        }
        return $.$("Ошибка");
    }


    @Override
    public double Price() {
        // Lawful steps are negative (costs) and unlawful ones positive (income), and magnitudes
        // grow toward both ends: from 1394.47 for leToVolonter to 44185.87 for leToDeputat, and
        // from 557.77 for leToPravonarushitel to 17674.33 for leToAvtoritet. leGrazhdanin and
        // leNone fall through to 0.0.
        switch (this) {
            case leToDeputat: return -44185.87;
            case leToOmbudsmen: return -24819.37;
            case leToPolitichDejatel: return -13988.43;
            case leToPravozashhitnik: return -8008.27;
            case leToObshhestDejatel: return -4717.13;
            case leToFilantrop: return -2894.4;
            case leToGrazhdAktivist: return -1889.63;
            case leToVolonter: return -1394.47;
            case leToPravonarushitel: return 557.77;
            case leToZloumyshlennik: return 755.83;
            case leToAferist: return 1157.77;
            case leToMoshennik: return 1886.87;
            case leToVymogatel: return 3203.3;
            case leToPrestupnik: return 5595.37;
            case leToRecidivist: return 9927.73;
            case leToAvtoritet: return 17674.33;
        }
        return 0.0;
    }

    @Override
    public String FullName(double dollarRate) {
        String r = PriceFmt(dollarRate);
        // When the price is zero PriceFmt gives an empty part, so a newline is added to keep the
        // karma line below the name. Otherwise the price part already opens with a newline, and a
        // space separates it from the karma.
        if (r == "") r += "\n"; else r += " ";
        return Name() + r +
            String.format($.$("Карма: %d"), this.CountExperience());
    }

    // Income is shown at the base dollar rate, expenses at the given rate.
    @Override
    public String PriceFmt(double dollarRate) {
        // Math.abs turns a cost into a positive amount, so leToVolonter shows expenses of 1394.47.
        // A zero price, as for leGrazhdanin or leNone, gives an empty string.
        return Price() > 0 ?
                String.format($.$("\nДоход: %s"), AppUtils.PriceFmt(Price(), Difficulty.dfEasy.getDollarRate())) :
                Price() < 0 ? String.format($.$("\nРасходы: %s"), AppUtils.PriceFmt(Math.abs(Price()), dollarRate)) : "";
    }

    @Override
    public int CountExperience() {
        // Lawful steps gain karma and unlawful steps lose the same amounts, paired around
        // leGrazhdanin: leToVolonter gives +25100 against -25100 for leToPravonarushitel, and
        // leToDeputat gives +795346 against -795346 for leToAvtoritet.
        switch (this) {
            case leToDeputat: return 795346;
            case leToOmbudsmen: return 446749;
            case leToPolitichDejatel: return 251792;
            case leToPravozashhitnik: return 144149;
            case leToObshhestDejatel: return 84909;
            case leToFilantrop: return 52099;
            case leToGrazhdAktivist: return 34014;
            case leToVolonter: return 25100;
            case leToPravonarushitel: return -25100;
            case leToZloumyshlennik: return -34014;
            case leToAferist: return -52099;
            case leToMoshennik: return -84909;
            case leToVymogatel: return -144149;
            case leToPrestupnik: return -251792;
            case leToRecidivist: return -446749;
            case leToAvtoritet: return -795346;
        }
        return 0;
    }

    @Override
    public int UpgradeTime() {
        // Every step except leGrazhdanin takes 6 * 30 + 3 = 183, and leNone falls in that branch
        // too.
        return this == leGrazhdanin ? 1 : 6 * 30 + 3;
    }

    /**
     * Karma needed to take the event: the threshold of the status one step short of the event's
     * own, mirrored by sign. leToVolonter, leGrazhdanin,
     * leToPravonarushitel and leNone need 0. The first nonzero threshold, 50200, is twice
     * leToVolonter's karma of 25100.
     */
    int RequiredKarma() {
        switch (this) {
            case leToDeputat: return StatesLegal.karOmbudsmen;
            case leToOmbudsmen: return StatesLegal.karPolitichDejatel;
            case leToPolitichDejatel: return StatesLegal.karPravozashhitnik;
            case leToPravozashhitnik: return StatesLegal.karObshhestDejatel;
            case leToObshhestDejatel: return StatesLegal.karFilantrop;
            case leToFilantrop: return StatesLegal.karGrazhdAktivist;
            case leToGrazhdAktivist: return StatesLegal.karVolonter;
            // The unlawful ladder's gating starts at leToZloumyshlennik, which needs
            // leToPravonarushitel's threshold, just as leToGrazhdAktivist needs leToVolonter's.
            case leToZloumyshlennik: return StatesLegal.karPravonarushitel;
            case leToAferist: return StatesLegal.karZloumyshlennik;
            case leToMoshennik: return StatesLegal.karAferist;
            case leToVymogatel: return StatesLegal.karMoshennik;
            case leToPrestupnik: return StatesLegal.karVymogatel;
            case leToRecidivist: return StatesLegal.karPrestupnik;
            case leToAvtoritet: return StatesLegal.karRecidivist;
        }
        return 0;
    }

    /**
     * Only unlawful steps can fail, and the chance drops as they climb: 0.5 for the first three,
     * 0.4 for the next three and 0.3 for the top two. Every lawful or neutral step gets 0.0
     * through the default.
     */
    double failChance() {
        switch (this) {
            case leToPravonarushitel: return 0.5;
            case leToZloumyshlennik: return 0.5;
            case leToAferist: return 0.5;
            case leToMoshennik: return 0.4;
            case leToVymogatel: return 0.4;
            case leToPrestupnik: return 0.4;
            case leToRecidivist: return 0.30;
            case leToAvtoritet: return 0.30;
            default: return 0.0;
        }
    }

    LegalFailType maxFailType() {
        // The worst outcome grows as failChance falls: ftFine for the three lowest unlawful steps,
        // ftConfiscation for the next three and fnDeath for the top two. Lawful and neutral steps
        // name ftNone explicitly, and leNone gets it through the default.
        switch (this) {
            case leToDeputat: return LegalFailType.ftNone;
            case leToOmbudsmen: return LegalFailType.ftNone;
            case leToPolitichDejatel: return LegalFailType.ftNone;
            case leToPravozashhitnik: return LegalFailType.ftNone;
            case leToObshhestDejatel: return LegalFailType.ftNone;
            case leToFilantrop: return LegalFailType.ftNone;
            case leToGrazhdAktivist: return LegalFailType.ftNone;
            case leToVolonter: return LegalFailType.ftNone;
            case leGrazhdanin: return LegalFailType.ftNone;
            case leToPravonarushitel: return LegalFailType.ftFine;
            case leToZloumyshlennik: return LegalFailType.ftFine;
            case leToAferist: return LegalFailType.ftFine;
            case leToMoshennik: return LegalFailType.ftConfiscation;
            case leToVymogatel: return LegalFailType.ftConfiscation;
            case leToPrestupnik: return LegalFailType.ftConfiscation;
            case leToRecidivist: return LegalFailType.fnDeath;
            case leToAvtoritet: return LegalFailType.fnDeath;
            default: return LegalFailType.ftNone;
        }
    }
}
