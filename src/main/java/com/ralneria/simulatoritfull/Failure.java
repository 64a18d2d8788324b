/*
 * A mishap that pairs a Fail kind with a message template and a magnitude. perform applies it to a
 * Character. In preview mode it only fills the template, leaving money, health or property
 * untouched. The random helpers pick one candidate uniformly from an array or a list.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;
import java.util.List;
import java.util.Random;

class Failure implements Serializable {
    private static final long serialVersionUID = 4417203536219805731L;
    Fail fail;
    String message;
    /**
     * Means an amount of money for the money kinds, and a fraction of maximum health for flHealth.
     */
    double value;

    Failure(Fail fail, String message, double value) {
        this.fail = fail;
        this.message = message;
        this.value = value;
    }

    /**
     * Returns null for an empty array. A new Random is created on every call.
     */
    static Failure random(Failure[] array) {
        if (array.length == 0)
            return null;
        return array[(new Random()).nextInt(array.length)];
    }

    static Failure random(List<Failure> list) {
        if (list.isEmpty())
            return null;
        return (list.get((new Random()).nextInt(list.size())));
    }

    /**
     * Overwrites the message field with the formatted text, so callers read the result from the
     * field after the call.
     */
    void perform(Character character, boolean preview) {
        if (fail == Fail.flNone) {
            message = "";
        } else if (fail == Fail.flMoney) {
            // The template receives the amount as a price string formatted at the current dollar
            // rate.
            message = String.format(message, AppUtils.PriceFmt(value, character.money.getCurrentDollarRate()));
            if (!preview)
                character.money.Bankrupt(value);
        } else if (fail == Fail.flMoneyBank) {
            message = String.format(message, AppUtils.PriceFmt(value, character.money.getCurrentDollarRate()));
            if (!preview)
                character.bank.deposit.Steal(value);
        } else if (fail == Fail.flHealth) {
            // Value is a fraction of maximum health; 0.2 against a maximum of 100 removes 20.
            double much = character.health.getMaxHealth() * value;
            if (!preview)
                character.health.DoLower(much);
        } else if (fail == Fail.flHomeDestroy) {
            // The destruction call runs even in preview mode and receives the preview flag. The
            // message is formatted only when a non-empty name comes back; otherwise the raw
            // template stays.
            String homeName = character.realty.Destruction(preview);
            if (!homeName.isEmpty())
                message = String.format(message, homeName);
        } else if (fail == Fail.flAutoDestroy) {
            String autoName = character.transport.Destruction(preview);
            if (!autoName.isEmpty())
                message = String.format(message, autoName);
        } else if (fail == Fail.flConfiscation) {
            String bizName = character.business.Confiscation(preview);
            if (!bizName.isEmpty())
                message = String.format(message, bizName);
        } else if (fail == Fail.fnDeath) {

        }
    }
}
