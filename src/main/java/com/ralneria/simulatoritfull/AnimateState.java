/*
 * Three states of an animation: ready, running or paused.
 */
package com.ralneria.simulatoritfull;

enum AnimateState
{
    asReady,
    asRunning,
    asPause
}
