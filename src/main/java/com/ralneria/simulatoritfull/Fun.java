/*
 * Enumerates paid activities, each with a fixed price, a fun value derived from that price and a
 * randomized mishap. Name, Price, PriceFmt and FullName fulfil Item: FullName joins Name with
 * PriceFmt, which passes Price and the caller's dollar rate to AppUtils.PriceFmt. CountFun and
 * getFailure both scale from Price. No state is kept, and every answer comes from a switch on the
 * constant itself.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

/**
 * As an enum, each constant is serialized by its name, so renaming a constant breaks values
 * serialized earlier, while adding one does not.
 */
enum Fun implements Item, Serializable {
    fnBeer, // попить пиво с друзьями
    fnCinema, // сходить в кино с девушкой
    fnBowling, // поиграть в боулинг
    fnSaunaGirl, // пойти в сауну с девушками
    fnRestAbroad, // отдохнуть за границей
    fnSeaCruise; // отправиться в морской круиз

    /**
     * Price units per point of fun. For example, fnBowling at 166.67 gives 166.67 / 50 ≈ 3.33.
     */
    static final double FUN_FROM_MONEY = 50d;
    @Override
    public String Name() {
        switch (this) {
            case fnBeer: return $.$("Попить пива с друзьями");
            case fnCinema: return $.$("Сходить в кино с девушкой");
            case fnBowling: return $.$("Поиграть в боулинг");
            case fnSaunaGirl: return $.$("Пойти в сауну с девушками...");
            case fnRestAbroad: return $.$("Отдохнуть за границей");
            case fnSeaCruise: return $.$("Отправиться в морской круиз");
            default: return "";
        }
    }
    @Override
    public String FullName(double dollarRate) {
        return Name() + " [" + PriceFmt(dollarRate) + "]";
    }

    @Override
    public double Price() {
        // Prices rise in declaration order, from 11.67 to 2833.33. Changing one shifts both that
        // activity's fun and the size of its money mishap.
        switch (this) {
            case fnBeer: return 11.67;
            case fnCinema: return 33.33;
            case fnBowling: return 166.67;
            case fnSaunaGirl: return 500;
            case fnRestAbroad: return 1333.33;
            case fnSeaCruise: return 2833.33;
            default: return 0;
        }
    }
    @Override
    public String PriceFmt(double dollarRate) {
        return AppUtils.PriceFmt(Price(), dollarRate);
    }

    /**
     * Activities take no upgrade time and grant no experience; both methods return 0 for every
     * constant.
     */
    @Override
    public int UpgradeTime() {
        return 0;
    }

    @Override
    public int CountExperience() {
        return 0;
    }

    /**
     * fnBeer gives 11.67 / 50 ≈ 0.23, and fnSeaCruise gives 2833.33 / 50 ≈ 56.67.
     */
    double CountFun() {
        return Price() / FUN_FROM_MONEY;
    }

    Failure getFailure()
    {
        // The money loss is drawn once, before the switch, between three and five times the price.
        // fnBeer gives about 35.01 to 58.35, and fnSeaCruise gives 8499.99 to 14166.65. The draw
        // happens even on the default path, which does not use it.
        double price=AppUtils.random(Price()*3, Price()*5);
        switch (this) {
            // In each case the money outcome carries the shared draw as its value, and its text
            // keeps a %s slot.
            case fnBeer:
                // Each health penalty range is 0.05 wide and starts 0.02 higher than the previous
                // one, from 0.20–0.25 up to 0.30–0.35.
                // Only one of the two outcomes, health or money, is returned; Failure.random makes
                // the choice.
                return Failure.random(new Failure[]{
                        new Failure(Fail.flHealth, $.$("Упоровшись бодяжным пивом, вы серьезно пошатнули своё здоровье"), AppUtils.random(0.20, 0.25)),
                        new Failure(Fail.flMoney, $.$("Выпивая в незнакомой компании, вы остались должны заведению %s"), price)
                });
            case fnCinema:
                return Failure.random(new Failure[]{
                        new Failure(Fail.flHealth, $.$("После премьеры вы провожали девушку и на вас внезапно наехали местные гопники..."), AppUtils.random(0.22, 0.27)),
                        new Failure(Fail.flMoney, $.$("Девушка оказалась опытной динамщицей, поздравляем, у неё телефон последней модели, а вы должны %s"), price)
                });
            case fnBowling:
                return Failure.random(new Failure[]{
                        new Failure(Fail.flHealth, $.$("Поскользнувшись на игровой дорожке вы получили серьезный перелом"), AppUtils.random(0.24, 0.29)),
                        new Failure(Fail.flMoney, $.$("Вы попали шаром в кеглеустановочный механизм, после чего он сломался. Ремонт обошелся в %s"), price)
                });
            case fnSaunaGirl:
                return Failure.random(new Failure[]{
                        new Failure(Fail.flHealth, $.$("Контрацептивы не дают 100% защиты... полечимся..."), AppUtils.random(0.26, 0.31)),
                        new Failure(Fail.flMoney, $.$("Клофелинщицы не дремлют в отличие от вас. Вас обобрали до нитки, минус %s"), price)
                });
            case fnRestAbroad:
                return Failure.random(new Failure[]{
                        new Failure(Fail.flHealth, $.$("Весело и беззаботно отдыхая за границей вы заболели тропической лихорадкой"), AppUtils.random(0.28, 0.33)),
                        new Failure(Fail.flMoney, $.$("Коррумпированный таможенник подбросил вам какие то таблетки, чтобы не загреметь за решетку вам пришлось заплатить %s"), price)
                });
            case fnSeaCruise:
                return Failure.random(new Failure[]{
                        new Failure(Fail.flHealth, $.$("Ваш круизный лайнер потерпел крушение, в тяжелом состояние вас обнаружили только через 10 дней"), AppUtils.random(0.30, 0.35)),
                        new Failure(Fail.flMoney, $.$("Ваш круизный лайнер был захвачен сомалийскими пиратами. За выкуп пришлось заплатить %s"), price)
                });
            // Reached only by a constant that has no case above. It yields a Failure of kind
            // flNone with empty text and a value of 0.
            default:
                return new Failure(Fail.flNone, "", 0);
        }
    }
}
