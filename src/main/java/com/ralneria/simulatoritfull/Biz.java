/*
 * Enumerates the business tiers a character can own, from none up to a corporation, and gives each
 * tier a fixed price, monthly profit, karma requirement and two labels: NameI names an owned
 * business, Name names the action of buying it. Prices and profits are plain tables. FullName
 * joins Name, the formatted price and the rescaled profit into one line through AppUtils.PriceFmt.
 * The corporation tier differs: its Name and FullName return the mutable fields corpName and
 * corpFullname, which BizExt.fillBizName overwrites to reflect repeated corporation purchases.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

enum Biz implements Item, Serializable {
    bzNone,
    bzKiosk,
    bzClub,
    bzService,
    bzShop,
    bzHosting,
    bzOutsource,
    bzISP,
    bzCompany,
    bzCorporation;

    /**
     * Labels used only by bzCorporation. As fields of an enum constant they are shared by every
     * user of that constant in the process, and Java enum serialization writes only the constant's
     * name, so these values are not saved with it. corpFullname starts empty, so FullName for the
     * corporation returns an empty string until BizExt.fillBizName has run.
     */
    String corpName = $
            .$("Основать IT-корпорацию");
    String corpFullname = "";

    public String NameI() {
        switch (this) {
            case bzNone:
                return $
                        .$("Нет источников дохода");
            case bzKiosk:
                return $
                        .$("Ларек по продаже дисков");
            case bzClub:
                return $
                        .$("Интернет-кафе");
            case bzService:
                return $
                        .$("Сервисный центр");
            case bzShop:
                return $
                        .$("Магазин по продаже компьютеров");
            case bzHosting:
                return $
                        .$("Хостинг-провайдер");
            case bzOutsource:
                return $
                        .$("Компания IT-аутсорсинга");
            case bzISP:
                return $
                        .$("Городской интернет-провайдер");
            case bzCompany:
                return $
                        .$("C\u043e\u0444\u0442\u0432\u0435\u0440\u043d\u0430\u044f \u043a\u043e\u043c\u043f\u0430\u043d\u0438\u044f");
            case bzCorporation:
                return $
                        .$("IT-корпорация");
        }
        return $.$("Ошибка");
    }

    /**
     * Same order as NameI but worded as a purchase; bzCorporation returns corpName, which reads as
     * founding until BizExt replaces it with the expansion label.
     */
    @Override
    public String Name() {
        switch (this) {
            case bzNone:
                return $
                        .$("Нет источников дохода");
            case bzKiosk:
                return $
                        .$("Открыть ларек по продаже дисков");
            case bzClub:
                return $
                        .$("Открыть интернет-кафе");
            case bzService:
                return $
                        .$("Открыть сервисный центр");
            case bzShop:
                return $
                        .$("Открыть магазин по продаже компьютеров");
            case bzHosting:
                return $
                        .$("Стать хостинг-провайдером");
            case bzOutsource:
                return $
                        .$("Учредить компанию ИТ-аутсорсинга");
            case bzISP:
                return $
                        .$("Стать интернет-провайдером");
            case bzCompany:
                return $
                        .$("Основать софтверную компанию");
            case bzCorporation:
                return corpName;
        }
        return $.$("Ошибка");
    }

    @Override
    public String FullName(double dollarRate) {
        // The profit table is expressed at the easy difficulty's dollar rate, so profit is
        // rescaled by that rate over the given one before formatting, while the price goes to
        // PriceFmt unscaled with the given rate.
        if (this == bzCorporation)
            return corpFullname;
        double profit = Profit()
                * Difficulty.dfEasy.getDollarRate() / dollarRate;
        return Name() + String.format($.$(" [%s] доход: %s в мес."),
                PriceFmt(dollarRate), AppUtils.PriceFmt(profit, dollarRate));
    }

    /**
     * Purchase prices; bzNone falls through to 0. Against Profit, a kiosk (3333.33 for 150 a
     * month) pays back in about 22 months and the corporation (16666666.67 for 233333.33) in about
     * 71.
     */
    @Override public double Price() {
        switch (this) {
            case bzKiosk:
                return 3333.33;
            case bzClub:
                return 16666.66;
            case bzService:
                return 33333.33;
            case bzShop:
                return 166666.66;
            case bzHosting:
                return 333333.33;
            case bzOutsource:
                return 833333.33;
            case bzISP:
                return 1.66666666E06;
            case bzCompany:
                return 3.33333333E06;
            case bzCorporation:
                return 1.666666667E07;
            case bzNone:
        }
        return 0;
    }

    /**
     * Monthly income per tier; BizExt multiplies the corporation figure by its upgrade count.
     */
    public double Profit() {
        switch (this) {
            case bzKiosk:
                return 150.0;
            case bzClub:
                return 750.0;
            case bzService:
                return 1166.66;
            case bzShop:
                return 4666.66;
            case bzHosting:
                return 7333.33;
            case bzOutsource:
                return 13333.33;
            case bzISP:
                return 26666.66;
            case bzCompany:
                return 45000.0;
            case bzCorporation:
                return 233333.33;
            case bzNone:
                return 0;
        }
        return 0;
    }

    /**
     * Each tier needs the karma of one StatesLegal level, rising with the tier, and bzNone shares
     * the kiosk's level. The switch covers every constant, so the final return only satisfies the
     * compiler.
     */
    int RequiredKarma() {
        switch (this) {
            case bzKiosk:
                return StatesLegal.slGrazhdanin.stateToKarma();
            case bzClub:
                return StatesLegal.slVolonter.stateToKarma();
            case bzService:
                return StatesLegal.slGrazhdAktivist.stateToKarma();
            case bzShop:
                return StatesLegal.slFilantrop.stateToKarma();
            case bzHosting:
                return StatesLegal.slObshhestDejatel.stateToKarma();
            case bzOutsource:
                return StatesLegal.slPravozashhitnik.stateToKarma();
            case bzISP:
                return StatesLegal.slPolitichDejatel.stateToKarma();
            case bzCompany:
                return StatesLegal.slOmbudsmen.stateToKarma();
            case bzCorporation:
                return StatesLegal.slDeputat.stateToKarma();
            case bzNone:
                return StatesLegal.slGrazhdanin.stateToKarma();
        }
        return StatesLegal.slGrazhdanin.stateToKarma();
    }

    @Override
    public String PriceFmt(double dollarRate) {
        return AppUtils.PriceFmt(Price(), dollarRate);
    }

    /**
     * Both this and UpgradeTime return 0 for every tier, so buying a business yields no
     * experience.
     */
    @Override
    public int CountExperience() {
        return (0);
    }

    @Override
    public int UpgradeTime() {
        return (0);
    }
}
