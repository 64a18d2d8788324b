package com.ralneria.simulatoritfull;

import java.util.Calendar;

/**
 * Each constant is one shared instance, so msg and lastDate written on it are seen everywhere in
 * the program. Set msg before calling getMessage on types that use it.
 */
enum InfoType {
    itNone, itSatiety, itEnergy, itEducation, itCourse, itStateIt, itCredit, itStateLegal, itFailLegal, itDeath, itVictoryLite, itVictoryFull, itFinish;

    Calendar lastDate;
    String msg;

    InfoType() {
        msg = "";
    }

    /**
     * Day count for each type; itNone and itFinish return 0.
     */
    int getWaitDay() {
        int res = 0;
        switch (this) {
            case itSatiety:
            case itEnergy:
                res = 45;
                break;
            case itEducation:
                res = 3;
                break;
            case itCredit:
                res = 32;
                break;
            case itCourse:
                res = 3;
                break;
            case itStateIt:
            case itStateLegal:
            case itFailLegal:
            case itDeath:
                res = 3;
                break;
            case itVictoryFull:
            case itVictoryLite:
                res = 30;
                break;
            default:
                res = 0;
                break;
        }
        ;
        return res;
    }

    /**
     * The local msg hides the field; this.msg is the detail text. It is appended for education,
     * course, IT status, credit and legal status, and is the whole text for itFailLegal. itNone
     * and itFinish return an empty string.
     */
    String getMessage() {
        String msg = "";

        switch (this) {
            case itSatiety:
                msg = "\u0412\u0430\u043c \u043d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c\u043e \u043f\u043e\u0435\u0441\u0442\u044c, \u0433\u043e\u043b\u043e\u0434 \u043c\u043e\u0436\u0435\u0442 \u0432\u0430\u0441 \u0443\u0431\u0438\u0442\u044c...";
                break;
            case itEnergy:
                msg = "\u0412\u0430\u043c \u043d\u0443\u0436\u043d\u043e \u043e\u0442\u0434\u043e\u0445\u043d\u0443\u0442\u044c, \u043f\u0435\u0440\u0435\u0443\u0442\u043e\u043c\u043b\u0435\u043d\u0438\u0435 \u0434\u043e \u0434\u043e\u0431\u0440\u0430 \u043d\u0435 \u0434\u043e\u0432\u0435\u0434\u0451\u0442...";
                break;
            case itEducation:
                // Education detail is lowercased before appending, unlike the course name below,
                // which is kept as is and wrapped in quotes.
                msg = "\u041f\u043e\u0437\u0434\u0440\u0430\u0432\u043b\u044f\u0435\u043c! \u0412\u044b \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u043e\u043a\u043e\u043d\u0447\u0438\u043b\u0438: " + this.msg.toLowerCase();
                break;
            case itCourse:
                msg = "\u041f\u043e\u0437\u0434\u0440\u0430\u0432\u043b\u044f\u0435\u043c! \u0412\u044b \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u043f\u0440\u043e\u0448\u043b\u0438 \u043a\u0443\u0440\u0441: " + "\"" + this.msg + "\"";
                break;
            case itStateIt:
                msg = "\u041f\u043e\u0437\u0434\u0440\u0430\u0432\u043b\u044f\u0435\u043c \u0441 \u043f\u043e\u0432\u044b\u0448\u0435\u043d\u0438\u0435\u043c! \u0412\u0430\u0448 IT-\u0441\u0442\u0430\u0442\u0443\u0441: " + this.msg;
                break;
            case itCredit:
                msg = "\u041d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c\u043e \u043f\u043e\u0433\u0430\u0441\u0438\u0442\u044c \u0437\u0430\u0434\u043e\u043b\u0436\u0435\u043d\u043d\u043e\u0441\u0442\u044c \u043f\u043e \u043a\u0440\u0435\u0434\u0438\u0442\u0443 \u0432 \u0440\u0430\u0437\u043c\u0435\u0440\u0435: " + this.msg;
                break;
            case itStateLegal:
                msg = "\u0412\u0430\u0448 \u043f\u0440\u0430\u0432\u043e\u0432\u043e\u0439 \u0441\u0442\u0430\u0442\u0443\u0441: " + this.msg;
                break;
            case itFailLegal:
                msg = this.msg;
                break;
            case itDeath:
                msg = "";
                break;
            case itVictoryLite:
                msg = "";
                break;
            case itVictoryFull:
                msg = "";
                break;
        }
        ;
        return msg;
    }

    /**
     * itNone and itFinish keep liNone.
     */
    LayoutImage getImageType() {
        LayoutImage res = LayoutImage.liNone;
        switch (this) {
            case itSatiety:
                res = LayoutImage.liWarning;
                break;
            case itEnergy:
                res = LayoutImage.liWarning;
                break;
            case itEducation:
                res = LayoutImage.liOk;
                break;
            case itCourse:
                res = LayoutImage.liOk;
                break;
            case itStateIt:
                res = LayoutImage.liOk;
                break;
            case itCredit:
                res = LayoutImage.liMoney;
                break;
            case itStateLegal:
                res = LayoutImage.liOk;
                break;
            case itFailLegal:
                res = LayoutImage.liLegal;
                break;
            case itDeath:
                res = LayoutImage.liNone;
                break;
            case itVictoryLite:
                res = LayoutImage.liNone;
                break;
            case itVictoryFull:
                res = LayoutImage.liNone;
                break;
        }
        ;
        return res;
    }

    /**
     * Only itSatiety, itEnergy, itCredit and itFailLegal return 1; every other type returns 0.
     */
    int getMsgLength() {
        int res = 0;
        switch (this) {
            case itSatiety:
                res = 1;
                break;
            case itEnergy:
                res = 1;
                break;
            case itEducation:
                break;
            case itCourse:
                break;
            case itStateIt:
                break;
            case itCredit:
                res = 1;
                break;
            case itStateLegal:
                break;
            case itFailLegal:
                res = 1;
                break;
            case itDeath:
                break;
            case itVictoryLite:
                break;
            case itVictoryFull:
                break;
            default:
                res = 0;
                break;
        }

        return res;
    }
}
