/*
 * Maps each toast icon choice to an Android drawable resource id, giving -1 for liNone.
 */
package com.ralneria.simulatoritfull;

enum LayoutImage {
    liNone,
    liWarning,
    liOk,
    liMoney,
    liCup1,
    liCup2,
    liCup3,
    liCup4,
    liCup5,
    liLegal,
    liForceMajeure,
    liInsurance,
    liRip;

    int ImageId() {
        switch (this) {
            // -1 is returned here in place of a drawable id.
            case liNone: return -1;
            case liWarning: return R.drawable.toast_warning;
            case liMoney: return R.drawable.toast_bank;
            case liCup1: return R.drawable.cup11;
            case liCup2: return R.drawable.cup21;
            case liCup3: return R.drawable.cup31;
            case liCup4: return R.drawable.cup41;
            case liCup5: return R.drawable.cup51;
            case liLegal: return R.drawable.toast_legal;
            case liForceMajeure: return R.drawable.toast_forcemajeure;
            case liInsurance: return R.drawable.toast_insurance;
            case liRip: return R.drawable.toast_rip;
        }
        // liOk has no case and reaches this fallback, so it gets toast_ok, as does any constant
        // without a case.
        return R.drawable.toast_ok;
    }
}
