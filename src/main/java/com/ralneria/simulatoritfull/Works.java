/*
 * Enumerates the jobs a player can take: thirty jobs in five levels of six specialties, plus the
 * empty wsNone. Each job gets a display name, a base price, a term in days and an experience
 * threshold, each from a switch on the constant. FullName combines Name, UpgradeTime and PriceFmt
 * into a two-line label, and PriceFmt hands the money formatting to AppUtils. RequiredExperience
 * ties each job to a StatesIT rank and returns that rank's stateToExp value. The enum holds no
 * fields, so every result comes only from the constant itself.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

/**
 * 
 * Класс описывающий работы, которые может получить игрок
 * 
 */

enum Works implements Item, Serializable {

    /**
     * Constants run level by level, and within a level in the order Admin, Web, Dba, Develop,
     * Hacker, GameDev. Java serializes enum constants by name, so renaming one breaks already
     * serialized values that refer to it.
     */
    wsNone,
    wsAdminLvl1,
    wsWebLvl1,
    wsDbaLvl1,
    wsDevelopLvl1,
    wsHackerLvl1,
    wsGameDevLvl1,
    wsAdminLvl2,
    wsWebLvl2,
    wsDbaLvl2,
    wsDevelopLvl2,
    wsHackerLvl2,
    wsGameDevLvl2,
    wsAdminLvl3,
    wsWebLvl3,
    wsDbaLvl3,
    wsDevelopLvl3,
    wsHackerLvl3,
    wsGameDevLvl3,
    wsAdminLvl4,
    wsWebLvl4,
    wsDbaLvl4,
    wsDevelopLvl4,
    wsHackerLvl4,
    wsGameDevLvl4,
    wsAdminLvl5,
    wsWebLvl5,
    wsDbaLvl5,
    wsDevelopLvl5,
    wsHackerLvl5,
    wsGameDevLvl5;

    // Наименования работ
    @Override
    public String Name() {
        // Every constant has its own case, so a new constant needs a case here or it falls through
        // to the error label below.
        switch (this) {
            // wsNone yields an empty string directly, without passing through $.$, so the no-job
            // state shows no text.
            case wsNone: return ""; //$NON-NLS-1$
            case wsAdminLvl1: return $.$("Переустановить знакомому ОС"); //$NON-NLS-1$
            case wsWebLvl1: return $.$("Сделать сайт визитку"); //$NON-NLS-1$
            case wsDbaLvl1: return $.$("Настроить backup БД"); //$NON-NLS-1$
            case wsDevelopLvl1: return $.$("Написать скрипт парсер"); //$NON-NLS-1$
            case wsHackerLvl1: return $.$("Bruteforce пароля email"); //$NON-NLS-1$
            case wsGameDevLvl1: return $.$("Сделать мод для игры"); //$NON-NLS-1$
            case wsAdminLvl2: return $.$("Протянуть сеть в организации"); //$NON-NLS-1$
            case wsWebLvl2: return $.$("Сверстать информационный сайт"); //$NON-NLS-1$
            case wsDbaLvl2: return $.$("Оптимизировать SQL запросы"); //$NON-NLS-1$
            case wsDevelopLvl2: return $.$("Написать приложение для расчетов"); //$NON-NLS-1$
            case wsHackerLvl2: return $.$("Keygen для приложения"); //$NON-NLS-1$
            case wsGameDevLvl2: return $.$("Создать игру на Flash"); //$NON-NLS-1$
            case wsAdminLvl3: return $.$("Поднять AD, ISA, Exchange, IP-телефонию"); //$NON-NLS-1$
            case wsWebLvl3: return $.$("Сделать сайт интернет магазина"); //$NON-NLS-1$
            case wsDbaLvl3: return $.$("Реализовать серверную часть приложения на уровне БД"); //$NON-NLS-1$
            case wsDevelopLvl3: return $.$("Написать клиентскую часть БД"); //$NON-NLS-1$
            case wsHackerLvl3: return $.$("Написать стелс вирус/троян"); //$NON-NLS-1$
            case wsGameDevLvl3: return $.$("Написать «Симулятор Компьютерщика» под Android"); //$NON-NLS-1$
            case wsAdminLvl4: return $.$("Внедрить корпоративные стандарты в области ИТ"); //$NON-NLS-1$
            case wsWebLvl4: return $.$("Создать тематический портал"); //$NON-NLS-1$
            case wsDbaLvl4: return $.$("Спроектировать архитектуру высоконагруженной БД"); //$NON-NLS-1$
            case wsDevelopLvl4: return $.$("Разработать информационную систему"); //$NON-NLS-1$
            case wsHackerLvl4: return $.$("Создать botnet, и устроить DDOS атаку"); //$NON-NLS-1$
            case wsGameDevLvl4: return $.$("Создать игру с использованием Unity3d и PhysX"); //$NON-NLS-1$
            case wsAdminLvl5: return $.$("Спроектировать кластеры высокой производительности"); //$NON-NLS-1$
            case wsWebLvl5: return $.$("Разработать корпоративный сайт"); //$NON-NLS-1$
            case wsDbaLvl5: return $.$("Разработать распределенную высоконагруженную БД"); //$NON-NLS-1$
            case wsDevelopLvl5: return $.$("Написать систему реального времени"); //$NON-NLS-1$
            case wsHackerLvl5: return $.$("Слить корпоративную БД конкурентов"); //$NON-NLS-1$
            case wsGameDevLvl5: return $.$("Разработать MMORPG"); //$NON-NLS-1$
        }
        // Reached only by a constant without a case above; with all 31 listed, it is here because
        // the compiler needs a return after a switch that has no default.
        return $.$("Ошибка"); //$NON-NLS-1$
    }
    
    @Override
    public String FullName(double dollarRate) {
        // Builds the name, a newline, then the term and the formatted price; for wsAdminLvl1 the
        // format receives 3 for %d and PriceFmt applied to 15.57 for %s. The rate given to
        // PriceFmt comes from Difficulty.dfEasy, so the label's price does not change with the
        // dollarRate argument.
        return Name() + String.format($.$("\nСрок: %d д. [%s]"), UpgradeTime(), PriceFmt(Difficulty.dfEasy.getDollarRate())); //$NON-NLS-1$
    }
    
    @Override
    public double Price() {
        // Prices rise from level to level within each specialty, but not in a fixed specialty
        // order within a level: at level 5 the Hacker job pays 9073.47, less than Admin's
        // 15554.50, and GameDev tops the table at 31541.07.
        switch (this) {
            case wsAdminLvl1: return 15.57;
            case wsWebLvl1: return 99.30;
            case wsDbaLvl1: return 70.93;
            case wsDevelopLvl1: return 135.73;
            case wsHackerLvl1: return 116.33;
            case wsGameDevLvl1: return 87.27;
            case wsAdminLvl2: return 331.30;
            case wsWebLvl2: return 397.57;
            case wsDbaLvl2: return 238.53;
            case wsDevelopLvl2: return 398.50;
            case wsHackerLvl2: return 452.83;
            case wsGameDevLvl2: return 362.27;
            case wsAdminLvl3: return 866.53;
            case wsWebLvl3: return 1114.10;
            case wsDbaLvl3: return 990.33;
            case wsDevelopLvl3: return 1285.93;
            case wsHackerLvl3: return 1387.43;
            case wsGameDevLvl3: return 1252.07;
            case wsAdminLvl4: return 4162.87;
            case wsWebLvl4: return 3700.30;
            case wsDbaLvl4: return 3237.77;
            case wsDevelopLvl4: return 4425.53;
            case wsHackerLvl4: return 5689.97;
            case wsGameDevLvl4: return 6006.07; 
            case wsAdminLvl5: return 15554.50;
            case wsWebLvl5: return 9505.53;
            case wsDbaLvl5: return 14690.37;
            case wsDevelopLvl5: return 18146.93;
            case wsHackerLvl5: return 9073.47; 
            case wsGameDevLvl5: return 31541.07;
        }        
        // wsNone has no case and lands here, so the empty job is priced at 0.
        return 0;
    }
    

    @Override
    public String PriceFmt(double dollarRate) {
        // Only the raw Price value and the given rate are passed to AppUtils.PriceFmt; any
        // conversion and all text formatting happen there.
        return AppUtils.PriceFmt(Price(), dollarRate);
    }

    @Override
    public int UpgradeTime() {
        // Term in days, shown through %d in FullName; values run from 3 for wsAdminLvl1 up to 365
        // for wsGameDevLvl5.
        switch (this) {
            case wsAdminLvl1:
                return 3;
            case wsWebLvl1:
                return 14;
            case wsDbaLvl1:
                return 10;
            case wsDevelopLvl1:
                return 14;
            case wsHackerLvl1:
                return 12;
            case wsGameDevLvl1:
                return 9;
            case wsAdminLvl2:
                return 25;
            case wsWebLvl2:
                return 30;
            case wsDbaLvl2:
                return 18;
            case wsDevelopLvl2:
                return 22;
            case wsHackerLvl2:
                return 25;
            case wsGameDevLvl2:
                return 20;
            case wsAdminLvl3:
                return 35;
            case wsWebLvl3:
                return 45;
            case wsDbaLvl3:
                return 40;
            case wsDevelopLvl3:
                return 38;
            case wsHackerLvl3:
                return 41;
            case wsGameDevLvl3:
                return 37;
            case wsAdminLvl4:
                return 90;
            case wsWebLvl4:
                return 80;
            case wsDbaLvl4:
                return 70;
            case wsDevelopLvl4:
                return 70;
            case wsHackerLvl4:
                return 90;
            case wsGameDevLvl4:
                return 95;
            case wsAdminLvl5:
                return 180;
            case wsWebLvl5:
                return 110;
            case wsDbaLvl5:
                return 170;
            case wsDevelopLvl5:
                return 210;
            case wsHackerLvl5:
                return 105;
            case wsGameDevLvl5:
                return 365;
        }
        // wsNone falls through to here, giving it a term of 0.
        return 0;
    }
    
    // Какое количество опыта требуется на получение этой работы
    int RequiredExperience() {
        // Each job maps to the stateToExp value of a StatesIT rank. Level 1 spreads over three
        // ranks. Levels 2 to 4 each use two ranks, one for Admin, Web and Dba and one for Develop,
        // Hacker and GameDev. All of level 5 needs sitGuru.
        switch (this) {
            // wsNone needs no experience and returns 0 without consulting StatesIT.
            case wsNone: return 0;
            case wsAdminLvl1: return StatesIT.sitLamer.stateToExp();
            case wsWebLvl1: return StatesIT.sitUser.stateToExp();
            case wsDbaLvl1: return StatesIT.sitUser.stateToExp();
            case wsDevelopLvl1: return StatesIT.sitAdvUser.stateToExp();
            case wsHackerLvl1: return StatesIT.sitAdvUser.stateToExp();
            case wsGameDevLvl1: return StatesIT.sitAdvUser.stateToExp();
            case wsAdminLvl2: return StatesIT.sitWebmaster.stateToExp();
            case wsWebLvl2: return StatesIT.sitWebmaster.stateToExp();
            case wsDbaLvl2: return StatesIT.sitWebmaster.stateToExp();
            case wsDevelopLvl2: return StatesIT.sitScripter.stateToExp();
            case wsHackerLvl2: return StatesIT.sitScripter.stateToExp();
            case wsGameDevLvl2: return StatesIT.sitScripter.stateToExp();
            case wsAdminLvl3: return StatesIT.sitAdmin.stateToExp();
            case wsWebLvl3: return StatesIT.sitAdmin.stateToExp();
            case wsDbaLvl3: return StatesIT.sitAdmin.stateToExp();
            case wsDevelopLvl3: return StatesIT.sitCoder.stateToExp();
            case wsHackerLvl3: return StatesIT.sitCoder.stateToExp();
            case wsGameDevLvl3: return StatesIT.sitCoder.stateToExp();
            case wsAdminLvl4: return StatesIT.sitDeveloper.stateToExp();
            case wsWebLvl4: return StatesIT.sitDeveloper.stateToExp();
            case wsDbaLvl4: return StatesIT.sitDeveloper.stateToExp();
            case wsDevelopLvl4: return StatesIT.sitHacker.stateToExp();
            case wsHackerLvl4: return StatesIT.sitHacker.stateToExp();
            case wsGameDevLvl4: return StatesIT.sitHacker.stateToExp();
            case wsAdminLvl5: return StatesIT.sitGuru.stateToExp();
            case wsWebLvl5: return StatesIT.sitGuru.stateToExp();
            case wsDbaLvl5: return StatesIT.sitGuru.stateToExp();
            case wsDevelopLvl5: return StatesIT.sitGuru.stateToExp();
            case wsHackerLvl5: return StatesIT.sitGuru.stateToExp();
            case wsGameDevLvl5: return StatesIT.sitGuru.stateToExp();
            // Every constant is listed, so this branch is reached only by a constant added without
            // a case; such a job would then require the sitLamer threshold, the same as
            // wsAdminLvl1.
            default: return StatesIT.sitLamer.stateToExp();
        }
    }

    @Override
    public int CountExperience() {
        // Returns 0 for every job, wsNone included, whatever its level.
        return 0;
    }
}
