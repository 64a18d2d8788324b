package com.ralneria.simulatoritfull;

import java.io.Serializable;

enum FailType implements Serializable {
    ftNone, ftFine, ftConfiscation, fnDeath, fnComplete;

    /**
     * Returns a fail no worse than max; fnComplete yields ftNone.
     */
    static FailType random(FailType max) {
        FailType res = FailType.ftNone;

        if (max == ftNone) {
            res = FailType.ftNone;
        } else if (max == ftFine) {
            res = FailType.ftFine;
        } else if (max == ftConfiscation) {
            // Even split between fine and confiscation.
            if (Math.random() > 0.5)
                res = FailType.ftFine;
            else
                res = FailType.ftConfiscation;
        } else if (max == fnDeath) {
            // One draw gives about 40% fine, 40% confiscation and 20% death.
            double rnd = Math.random();
            if (rnd < 0.4)
                res = FailType.ftFine;
            else if (rnd > 0.4 && rnd < 0.8)
                res = FailType.ftConfiscation;
            else if (rnd > 0.8)
                res = FailType.fnDeath;
        }

        return res;
    }
}
