/*
 * Enumerates the job ladder from unemployed to chief executive, with each later constant one step
 * up. Every job maps to a display name and a salary through the Item methods. It also maps to
 * hiring requirements through RequiredEducation, RequiredCourses and RequiredExperience, which
 * together state what a job demands.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;
import java.util.EnumSet;

enum Jobs implements Item, Serializable {
    /**
     * Unemployed state: Price has no case for it and returns 0.0, and the three requirement
     * methods give edNone, csNone and zero experience through their default branches.
     */
    joNone,
    joCourier,
    joOperatorPC,
    joJuniorSysAdmin,
    joWebMaster,
    joSysAdmin,
    joJuniorDeveloper,
    joDeveloper,
    joLeaderDeveloper,
    joLeaderItDept,
    joCEO;

    @Override
    public String Name() {
        switch (this) {
            case joNone: return $.$("Безработный");
            case joCourier: return $.$("Курьер");
            case joOperatorPC: return $.$("Оператор ПК");
            case joJuniorSysAdmin: return $.$("Помощник сисадмина");
            case joWebMaster: return $.$("Веб-мастер");
            case joSysAdmin: return $.$("C\u0438\u0441\u0430\u0434\u043c\u0438\u043d");
            case joJuniorDeveloper: return $.$("Помощник программиста");
            case joDeveloper: return $.$("Программист");
            case joLeaderDeveloper: return $.$("Ведущий программист");
            case joLeaderItDept: return $.$("Глава IT-департамента");
            case joCEO: return $.$("Главный исполнительный директор");
        }
        return $.$("Ошибка");
    }

    @Override
    public String FullName(double dollarRate) {
        // The rate does not change the shown price, because PriceFmt ignores it.
        return Name() +  " [" + PriceFmt(dollarRate) + "]";
    }

    @Override
    public double Price() {
        // joNone has no case and earns 0.0. Each later job pays about 1.354 times the one before,
        // e.g. 488.87 × 1.354 ≈ 661.9 and 661.9 × 1.354 ≈ 896.2.
        switch (this) {
            case joCourier: return 488.87;
            case joOperatorPC: return 661.9;
            case joJuniorSysAdmin: return 896.17;
            case joWebMaster: return 1213.37;
            case joSysAdmin: return 1642.83;
            case joJuniorDeveloper: return 2224.33;
            case joDeveloper: return 3011.63;
            case joLeaderDeveloper: return 4077.63;
            case joLeaderItDept: return 5520.93;
            case joCEO: return 7475.1;
        }
        return 0.0;
    }

    // Salary is always shown at the base dollar rate, regardless of the given rate.
    @Override
    public String PriceFmt(double dollarRate) {
        return AppUtils.PriceFmt(Price(), Difficulty.dfEasy.getDollarRate());
    }

    @Override
    public int CountExperience() {
        // Always 0: a job carries no experience value of its own, and the experience it demands
        // comes from RequiredExperience instead.
        return 0;
    }

    /**
     * Each job needs exactly one education level, and neighbouring jobs share it in pairs: courier
     * and PC operator need edNone, junior sysadmin and webmaster need edPTU, and so on up to
     * edTwoHighSchool for the two top jobs.
     */
    EnumSet<Educations> RequiredEducation() {
        switch (this) {
            case joCourier: return EnumSet.of(Educations.edNone);
            case joOperatorPC: return EnumSet.of(Educations.edNone);
            case joJuniorSysAdmin: return EnumSet.of(Educations.edPTU);
            case joWebMaster: return EnumSet.of(Educations.edPTU);
            case joSysAdmin: return EnumSet.of(Educations.edCollege);
            case joJuniorDeveloper: return EnumSet.of(Educations.edCollege);
            case joDeveloper: return EnumSet.of(Educations.edHighSchool);
            case joLeaderDeveloper: return EnumSet.of(Educations.edHighSchool);
            case joLeaderItDept: return EnumSet.of(Educations.edTwoHighSchool);
            case joCEO: return EnumSet.of(Educations.edTwoHighSchool);
            default: return EnumSet.of(Educations.edNone);
        }
    }

    /**
     * Returns the whole set of courses a job needs, from one for courier and CEO up to four for
     * sysadmin and lead developer. Courier and joNone use the csNone marker rather than an empty
     * set.
     */
    EnumSet<Courses> RequiredCourses() {
        switch (this) {
            case joCourier: return EnumSet.of(Courses.csNone);
            case joOperatorPC: return EnumSet.of(Courses.csWindows, Courses.csOffice);
            case joJuniorSysAdmin: return EnumSet.of(Courses.csWindowsAdv, Courses.csHardware, Courses.csLinux);
            case joWebMaster: return EnumSet.of(Courses.csHTML, Courses.csCSS, Courses.csBasicEnglish);
            case joSysAdmin: return EnumSet.of(Courses.csLinuxAdv, Courses.сsCisco, Courses.csAD, Courses.csExchange);
            case joJuniorDeveloper: return EnumSet.of(Courses.csSQL, Courses.csPython, Courses.csTechEnglish);
            case joDeveloper: return EnumSet.of(Courses.csCpp, Courses.csJava, Courses.csSystemCoding);
            case joLeaderDeveloper: return EnumSet.of(Courses.csCppAdv, Courses.csJavaAdv, Courses.csDesignAndArchit, Courses.csFunctProg);
            case joLeaderItDept: return EnumSet.of(Courses.csProjectManagement, Courses.csBusinessEnglish, Courses.csHH);
            case joCEO: return EnumSet.of(Courses.csСompanyManagement);
            default: return EnumSet.of(Courses.csNone);
        }
    }

    /**
     * The threshold is the experience of one StatesIT level per job, read through stateToExp in
     * order from sitLamer for courier to sitGuru for CEO. joNone needs 0.
     */
    int RequiredExperience() {
        switch (this) {
            case joCourier: return StatesIT.sitLamer.stateToExp();
            case joOperatorPC: return StatesIT.sitUser.stateToExp();
            case joJuniorSysAdmin: return StatesIT.sitAdvUser.stateToExp();
            case joWebMaster: return StatesIT.sitWebmaster.stateToExp();
            case joSysAdmin: return StatesIT.sitScripter.stateToExp();
            case joJuniorDeveloper: return StatesIT.sitAdmin.stateToExp();
            case joDeveloper: return StatesIT.sitCoder.stateToExp();
            case joLeaderDeveloper: return StatesIT.sitDeveloper.stateToExp();
            case joLeaderItDept: return StatesIT.sitHacker.stateToExp();
            case joCEO: return StatesIT.sitGuru.stateToExp();
            default: return 0;
        }
    }

    @Override
    public int UpgradeTime() {
        return 0;
    }
}
