/*
 * Maps each toast style to its Android layout resource id, simple or advanced.
 */
package com.ralneria.simulatoritfull;

enum LayoutType {
    ltSimple,
    ltAdvanced;

    int LayoutId() {
        switch (this) {
            case ltSimple: return R.layout.toast_simple;
            case ltAdvanced: return R.layout.toast_layout;
        }
        return R.layout.toast_simple;
    }
}
