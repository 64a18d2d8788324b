/*
 * Effect kinds a Failure can apply; flNone means no effect.
 */
package com.ralneria.simulatoritfull;

enum Fail {
    flNone, flMoney, flMoneyBank, flHealth, flConfiscation, flHomeDestroy, flAutoDestroy, fnDeath;
}
