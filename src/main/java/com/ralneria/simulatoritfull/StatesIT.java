/*
 * Maps an experience total to one of ten ranks and back. expToState picks the highest rank whose
 * threshold the value reaches, stateToExp returns a rank's own threshold, and Name gives the
 * rank's display label through $.$. The thresholds rise strictly from 0 to 233000 in the same
 * order as the constants, so each rank covers the range from its threshold up to just below the
 * next one.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

enum StatesIT implements Serializable {
    sitLamer, sitUser, sitAdvUser, sitWebmaster, sitScripter, sitAdmin, sitCoder, sitDeveloper, sitHacker, sitGuru;

    /**
     * Minimum experience for each rank; expToState depends on these staying in ascending order
     * matching the constant order.
     */
    final static int expLamer       =      0;
    final static int expUser        =   1000;
    final static int expAdvUser     =   3000;
    final static int expWebmaster   =   6500;
    final static int expScripter    =  13000;
    final static int expAdmin       =  22000;
    final static int expCoder       =  35500;
    final static int expDeveloper   =  57000;
    final static int expHacker      =  89500;
    final static int expGuru        = 233000;
    
    /**
     * Thresholds are tested from highest to lowest, so the first match is the highest rank
     * reached; e.g. 7000 fails Guru down to Scripter (13000) and passes Webmaster (6500), giving
     * sitWebmaster. Negative values fall through to sitLamer.
     */
    static StatesIT expToState(int _exp) {
        if      (_exp >= expGuru      ) return sitGuru;
        else if (_exp >= expHacker    ) return sitHacker;
        else if (_exp >= expDeveloper ) return sitDeveloper;
        else if (_exp >= expCoder     ) return sitCoder;
        else if (_exp >= expAdmin     ) return sitAdmin;
        else if (_exp >= expScripter  ) return sitScripter;
        else if (_exp >= expWebmaster ) return sitWebmaster;
        else if (_exp >= expAdvUser   ) return sitAdvUser;
        else if (_exp >= expUser      ) return sitUser;
        else return sitLamer;
    }
    
    int stateToExp() {
        switch(this) {
            case sitUser:       return expUser;
            case sitAdvUser:    return expAdvUser;
            case sitWebmaster:  return expWebmaster;
            case sitScripter:   return expScripter;
            case sitAdmin:      return expAdmin;
            case sitCoder:      return expCoder;
            case sitDeveloper:  return expDeveloper;
            case sitHacker:     return expHacker;
            case sitGuru:       return expGuru;
            // Only sitLamer reaches here and gets expLamer, 0, so expToState(s.stateToExp())
            // returns s for every rank.
            default:            return expLamer;
        }
    }
    
    String Name() {
        switch(this) {
            case sitLamer:      return $.$("Ламер");
            case sitUser:       return $.$("Юзер");
            case sitAdvUser:    return $.$("Продвинутый юзер");
            case sitWebmaster:  return $.$("Веб-мастер");
            case sitScripter:   return $.$("Скриптер");
            case sitAdmin:      return $.$("Админ");
            case sitCoder:      return $.$("Кодер");
            case sitDeveloper:  return $.$("Девелопер");
            case sitHacker:     return $.$("Хакер");
            case sitGuru:       return $.$("Гуру");
            default:            return $.$("Ошибка");
        }
    }
    
}
