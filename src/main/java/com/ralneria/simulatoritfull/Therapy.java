/*
 * A priced list of six treatments offered as purchasable Item entries. Price gives each
 * treatment's cost, PriceFmt and FullName format that cost with a supplied dollar rate through
 * AppUtils, and CountHealth returns the same number as the health restored. Treatments give no
 * experience and take no upgrade time.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

enum Therapy implements Item, Serializable {
    tpSelfMed           ,
    tpFirstAidPost      ,
    tpCityHospital      ,
    tpProfessorMed      ,
    tpEliteMedCenter    ,
    tpTherapySwitzer    ;


    @Override
    public String Name() {
        switch(this) {
            case tpSelfMed              : return $.$("Заниматься самолечением");
            case tpFirstAidPost         : return $.$("Обратиться в медпункт");
            case tpCityHospital         : return $.$("Полежать в городской больнице");
            case tpProfessorMed         : return $.$("Лечиться у профессора медицины");
            case tpEliteMedCenter       : return $.$("Восстанавливать здоровье в элитном медицинском центре");
            case tpTherapySwitzer       : return $.$("Проходить комплексную терапию в Швейцарии");
            default                     : return $.$("Ошибка");
        }
    }

    @Override
    public String FullName(double dollarRate) {
        // Label followed by the formatted price in square brackets, with the rate passed straight
        // through to PriceFmt.
        return Name()+" ["+PriceFmt(dollarRate)+"]";
    }

    @Override
    public double Price() {
        switch(this) {
            case tpSelfMed              : return   41.66;
            case tpFirstAidPost         : return  163.33;
            case tpCityHospital         : return  481.33;
            case tpProfessorMed         : return 1260.00;
            case tpEliteMedCenter       : return 2790.00;
            case tpTherapySwitzer       : return 4500.00;
            default                     : return 0;
        }
    }

    @Override
    public int CountExperience() {
        return 0;
    }

	/**
	 * Healing is tied to cost, so tpCityHospital restores 481.33; changing a price changes that
	 * treatment's healing as well.
	 */
	double CountHealth() { // восстановление здоровья равно цене лечения
       return Price();
    }

	@Override
	public String PriceFmt(double dollarRate) {
		return AppUtils.PriceFmt(Price(), dollarRate);
	}

	@Override
	public int UpgradeTime() {
		return 0;
	}
}
