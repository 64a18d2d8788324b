/*
 * Transport purchases as Item constants: each gives a translated name, a price, and an
 * EnergyReduce factor. Prices rise with declaration order, from 0 for auNone up to 4000000 for
 * auAirplane. EnergyReduce falls by 0.07 per step, from 1 for auNone and 0.93 for a bicycle down
 * to 0.3. EnergyReduceFmt shows that factor as the percentage saved. Unlike antivirus items,
 * transport gives no experience, whatever the price.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

enum Auto implements Item, Serializable
{
    auNone       ,
    auBicycle    ,  // велосипед
    auScooter    ,
    auVAZ2106    ,
    auLadaKalina ,
    auFordFocus  ,
    auMercedes    ,
    auBentley    ,
    auBugatti    ,
    auYacht      ,

    auAirplane
    ;

    @Override
    public String Name()
    {
        switch(this)
        {
            case auNone      :return $.$("Нет транспорта");
            case auBicycle   :return $.$("Велосипед");
            case auScooter   :return $.$("Скутер");
            case auVAZ2106   :return $.$("ВАЗ 2106");
            case auLadaKalina:return $.$("Лада Калина");
            case auFordFocus :return $.$("Ford Focus");
            case auMercedes  :return $.$("Mercedes-Benz");
            case auBentley   :return $.$("Bentley Continental GT");
            case auBugatti   :return $.$( "Bugatti Veyron");
            case auYacht     :return $.$( "Яхта");
            case auAirplane  :return $.$("Частный самолет");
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
            case auBicycle   :return 166.67;
            case auScooter   :return 666.67;
            case auVAZ2106   :return 1833.33;
            case auLadaKalina:return 10000;
            case auFordFocus :return 21666.67;
            case auMercedes  :return 52333.33;
            case auBentley   :return 233333.33;
            case auBugatti   :return 833333.33;
            case auYacht     :return 1666666.67;
            case auAirplane  :return 4000000;
            // auNone falls through to 0 here.
            default          :return 0;
        }
    }
    @Override
    public String PriceFmt(double dollarRate)
    {
        return AppUtils.PriceFmt(Price(), dollarRate);
    }
    /**
     * Returns 1 for auNone, which means no reduction, and smaller factors for pricier transport.
     */
    public double EnergyReduce()
    {
        switch(this)
        {
            case auBicycle: {return 0.93;}
            case auScooter: {return 0.86;}
            case auVAZ2106: {return 0.79;}
            case auLadaKalina: {return 0.72;}
            case auFordFocus: {return 0.65;}
            case auMercedes: {return 0.58;}
            case auBentley: {return 0.51;}
            case auBugatti: {return 0.44;}
            case auYacht: {return 0.37;}
            case auAirplane: {return 0.3;}
            default:       {return 1;}
        }
    }
    public String EnergyReduceFmt()
    {
        // Shows (1 - factor) * 100, rounded: 0.93 gives "7%", 0.3 gives "70%" and auNone gives
        // "0%".
        return Long.toString(Math.round((1 - EnergyReduce()) * 100)) + "%";
    }
    @Override
    public int UpgradeTime()
    {
        return 0;
    }
    @Override
    public int CountExperience()
    {
        return 0;
    }
}
