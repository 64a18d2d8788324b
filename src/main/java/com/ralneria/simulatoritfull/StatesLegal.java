/*
 * Maps a signed karma value to one of seventeen legal standings and back: eight for positive
 * karma, one neutral and eight for negative karma. KarmaToState first splits on the sign and then
 * walks a chain of thresholds, stateToKarma returns a standing's threshold, and Name supplies its
 * display label through $.$. The negative thresholds are the exact negatives of the positive ones,
 * so karma x and -x land on mirrored standings.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

/**
 * Constants run from the highest positive standing to the most negative; every mapping below uses
 * explicit switches or comparisons, not ordinals.
 */
enum StatesLegal implements Serializable {
    // положительная карма
    slDeputat, 
    slOmbudsmen,
    slPolitichDejatel,
    slPravozashhitnik,
    slObshhestDejatel,
    slFilantrop,
    slGrazhdAktivist,
    slVolonter,
    // нейтрально
    slGrazhdanin,
    // отрицательная карма
    slPravonarushitel,
    slZloumyshlennik,
    slAferist,
    slMoshennik,
    slVymogatel,
    slPrestupnik,
    slRecidivist,
    slVorVZzakone;

    // нейтрально
    final static int karGrazhdanin            =           0;
    // положительная
    final static int karVolonter        =           50200;
    /**
     * Each positive threshold is a little over double the one below it, e.g. 50200 to 152240 to
     * 360636.
     */
    final static int karGrazhdAktivist  =          152240;
    final static int karFilantrop       =          360636;
    final static int karObshhestDejatel =          785177;
    final static int karPravozashhitnik =         1650071;
    final static int karPolitichDejatel =         3412615;
    final static int karOmbudsmen       =         6986603;
    final static int karDeputat         =        14144713;
    // отрицательная
    final static int karPravonarushitel =        -50200;
    final static int karZloumyshlennik  =       -152240;
    final static int karAferist         =       -360636;
    final static int karMoshennik       =       -785177;
    final static int karVymogatel       =      -1650071;
    final static int karPrestupnik      =      -3412615;
    final static int karRecidivist      =      -6986603;
    final static int karVorVZzakone     =     -14144713;

    /**
     * Positive karma is compared from the top threshold down with >=, negative karma from the
     * bottom threshold up with <=, so the first match is the furthest standing reached. E.g.
     * 200000 passes karGrazhdAktivist (152240) but not karFilantrop (360636), giving
     * slGrazhdAktivist; -200000 gives slZloumyshlennik.
     */
    static StatesLegal KarmaToState(int _karma) {
        if      (_karma > 0 ) {
            if      (_karma >= karDeputat       ) return slDeputat;
            else if (_karma >= karOmbudsmen     ) return slOmbudsmen;
            else if (_karma >= karPolitichDejatel) return slPolitichDejatel;
            else if (_karma >= karPravozashhitnik) return slPravozashhitnik;
            else if (_karma >= karObshhestDejatel) return slObshhestDejatel;
            else if (_karma >= karFilantrop     ) return slFilantrop;
            else if (_karma >= karGrazhdAktivist) return slGrazhdAktivist;
            else if (_karma >= karVolonter   ) return slVolonter;
        }
        else if (_karma < 0 ) {
            // Here a smaller number means a worse standing, so the comparison is <= against the
            // most negative threshold first.
            if      (_karma <= karVorVZzakone   ) return slVorVZzakone;
            else if (_karma <= karRecidivist    ) return slRecidivist;
            else if (_karma <= karPrestupnik    ) return slPrestupnik;
            else if (_karma <= karVymogatel     ) return slVymogatel;
            else if (_karma <= karMoshennik     ) return slMoshennik;
            else if (_karma <= karAferist       ) return slAferist;
            else if (_karma <= karZloumyshlennik) return slZloumyshlennik;
            else if (_karma <= karPravonarushitel) return slPravonarushitel;
        }
        // Reached for zero and for any value whose magnitude is below 50200, such as 49999 or
        // -49999, because neither inner chain has a final else.
        return slGrazhdanin;
    }
    
    /**
     * Returns the threshold itself, so KarmaToState(s.stateToKarma()) gives s back for every
     * standing, including slGrazhdanin at 0.
     */
    int stateToKarma() {
        switch(this) {
            case slDeputat  :         return karDeputat       ;
            case slOmbudsmen        : return karOmbudsmen     ;
            case slPolitichDejatel  : return karPolitichDejatel;
            case slPravozashhitnik  : return karPravozashhitnik;
            case slObshhestDejatel  : return karObshhestDejatel;
            case slFilantrop        : return karFilantrop     ;
            case slGrazhdAktivist   : return karGrazhdAktivist;
            case slVolonter         : return karVolonter      ;
            case slGrazhdanin       : return karGrazhdanin    ;
            case slPravonarushitel  : return karPravonarushitel;
            case slZloumyshlennik   : return karZloumyshlennik ;
            case slAferist          : return karAferist       ;
            case slMoshennik        : return karMoshennik     ;
            case slVymogatel        : return karVymogatel     ;
            case slPrestupnik       : return karPrestupnik    ;
            case slRecidivist       : return karRecidivist    ;
            case slVorVZzakone      : return karVorVZzakone   ;
            // Every constant has its own case, so no value of this enum reaches this default.
            default                 : return 0                ;
        }
    }
    
    String Name() {
        switch(this) {
            case slDeputat          : return $.$("Депутат");
            case slOmbudsmen        : return $.$("Омбудсмен");
            case slPolitichDejatel  : return $.$("Политический деятель");
            case slPravozashhitnik  : return $.$("Правозащитник");
            case slObshhestDejatel  : return $.$("Общественный деятель");
            case slFilantrop        : return $.$("Филантроп");
            case slGrazhdAktivist   : return $.$("Гражданский активист");
            case slVolonter         : return $.$("Волонтер");
            case slGrazhdanin       : return $.$("Гражданин");
            case slPravonarushitel  : return $.$("Правонарушитель");
            case slZloumyshlennik   : return $.$("Злоумышленник");
            case slAferist          : return $.$("Аферист");
            case slMoshennik        : return $.$("Мошенник");
            case slVymogatel        : return $.$("Вымогатель");
            case slPrestupnik       : return $.$("Преступник");
            case slRecidivist       : return $.$("Рецидивист");
            case slVorVZzakone      : return $.$("Авторитет");
            default                 : return $.$("Ошибка");
        }
    }
    
}
