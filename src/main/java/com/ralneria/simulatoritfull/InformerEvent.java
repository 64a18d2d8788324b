/*
 * Holds one notice kind for Informer: its type, the date it was last shown and an optional text.
 * Per-type tables give the repeat wait in days, the displayed message, the image and a msg-length
 * value. Informer writes lastDate and msg, while these getters only read type and msg.
 */
package com.ralneria.simulatoritfull;

import java.util.Calendar;

class InformerEvent {
    InformerType type;
    Calendar lastDate;
    String msg = "";

    InformerEvent(InformerType type, Calendar lastDate, String msg) {
        this.type = type;
        this.lastDate = lastDate;
        this.msg = msg;
    }

    /**
     * Minimum day gap before Informer.isValidDate lets this type fire again. The longest, 45 days,
     * applies to the satiety, energy and health warnings, while itNone and itFinish fall through
     * to 0.
     */
    int getWaitDay() {
        switch (type) {
            case itSatiety:
                return 45;
            case itEnergy:
                return 45;
            case itHealth:
                return 45;
            case itEducation:
                return 3;
            case itCourse:
                return 3;
            case itStateIt:
                return 3;
            case itStateLegal:
                return 3;
            case itCredit:
                return 32;
            case itInsurance:
                return 1;
            case itFailLegal:
                return 3;
            case itDeath:
                return 3;
            case itVictory:
                return 30;
            case itForceMajeure:
                return 3;
        }
        return 0;
    }

    /**
     * Types that use msg insert the text Informer stored; itDeath, itVictory, itNone and itFinish
     * have no case and return an empty string.
     */
    String getMessage() {
        switch (type) {
            case itSatiety:
                return $.$("Вам необходимо поесть, голод может вас убить...");
            case itEnergy:
                return $.$("Вам нужно отдохнуть, переутомление до добра не доведёт...");
            case itHealth:
                return $.$("Вам необходимо заняться своим здоровьем, иначе все может кончиться трагически...");
            case itEducation:
                // Only the education text is lower-cased before it is inserted.
                return String.format($.$("Поздравляем! Вы успешно окончили: %s"), msg.toLowerCase());
            case itCourse:
                return String.format($.$("Поздравляем! Вы успешно прошли курс: «%s»"), msg);
            case itStateIt:
                return String.format($.$("Поздравляем с повышением! Ваш IT-статус: %s"), msg);
            case itStateLegal:
                return String.format($.$("Ваш правовой статус: %s"), msg);
            case itCredit:
                return String.format($.$("Необходимо погасить задолженность по кредиту в размере: %s"), msg);
            case itFailLegal:
                // Legal-failure and force-majeure texts are returned exactly as stored, with no
                // template.
                return msg;
            case itInsurance:
                return String.format($.$("%s"), msg);
            case itForceMajeure:
                return msg;
        }
        return "";
    }

    /**
     * itDeath, itVictory and any type without a case map to liNone.
     */
    LayoutImage getImageType() {
        switch (type) {
            case itSatiety:
                return LayoutImage.liWarning;
            case itEnergy:
                return LayoutImage.liWarning;
            case itHealth:
                return LayoutImage.liWarning;
            case itEducation:
                return LayoutImage.liOk;
            case itCourse:
                return LayoutImage.liOk;
            case itStateIt:
                return LayoutImage.liOk;
            case itStateLegal:
                return LayoutImage.liOk;
            case itCredit:
                return LayoutImage.liMoney;
            case itInsurance:
                return LayoutImage.liInsurance;
            case itFailLegal:
                return LayoutImage.liLegal;
            case itDeath:
                return LayoutImage.liNone;
            case itVictory:
                return LayoutImage.liNone;
            case itForceMajeure:
                return LayoutImage.liForceMajeure;
        }
        return LayoutImage.liNone;
    }

    /**
     * Returns 1 for the three vital warnings, legal failure, credit and force majeure, and 0 for
     * every other type.
     */
    int getMsgLength() {
        switch (type) {
            case itSatiety:
                return 1;
            case itEnergy:
                return 1;
            case itHealth:
                return 1;
            case itFailLegal:
                return 1;
            case itCredit:
                return 1;
            case itForceMajeure:
                return 1;
        }
        return 0;
    }
}
