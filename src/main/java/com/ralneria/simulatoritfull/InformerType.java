/*
 * Declaration order sets the priority in which Informer checks events, and the first constant,
 * itNone, serves as its idle event.
 */
package com.ralneria.simulatoritfull;

enum InformerType {
    itNone,
    itSatiety,
    itEnergy,
    itHealth,
    itEducation,
    itCourse,
    itStateIt,
    itCredit,
    itStateLegal,
    itFailLegal,
    itInsurance,
    itDeath,
    itVictory,
    itForceMajeure,
    itFinish,
}
