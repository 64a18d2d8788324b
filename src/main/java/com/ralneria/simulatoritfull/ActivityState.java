/*
 * Lifecycle states that App uses to decide whether game days pass.
 */
package com.ralneria.simulatoritfull;

public enum ActivityState
{
    asFirstLoad,
    asStart,
    asFinish,
    asPause,
    asResume,
    asNewIntend
}
