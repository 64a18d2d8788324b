/*
 * Ranks failure outcomes from none to death, and random draws one no worse than the given maximum.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

enum LegalFailType implements Serializable {
    ftNone,
    ftFine,
    ftConfiscation,
    fnDeath,
    fnComplete;

    static LegalFailType random(LegalFailType max) {
        if (max == ftNone) return ftNone;
        if (max == ftFine) return ftFine;
        if (max == ftConfiscation) return Math.random() > 0.5 ? ftFine : ftConfiscation;
        if (max == fnDeath) {
            // Under fnDeath, r below 0.4 gives a fine, r between 0.4 and 0.8 gives confiscation,
            // and r above 0.8 gives death.
            double r = Math.random();
            if (r < 0.4) return ftFine;
            if (r > 0.4 && r < 0.8) return ftConfiscation;
            if (r > 0.8) return fnDeath;
        }
        return ftNone;
    }
}
