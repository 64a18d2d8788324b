package com.ralneria.simulatoritfull;

import java.io.Serializable;
import java.util.Calendar;

public class GameInfo implements Serializable {
    private static final long serialVersionUID = -5984864174955484146L;

    public String userName;

    public Calendar startGame;
    public Calendar endGameLite;
    public Calendar endGameFull;

    GameInfo() {
        userName = "";
        startGame = Calendar.getInstance();
        // clear() drops the current time, so only the date set below remains.
        startGame.clear();
        startGame.setFirstDayOfWeek(Calendar.MONDAY);
        startGame.set(2000, Calendar.JANUARY, 1);
        // Null means not set.
        endGameLite = null;
        endGameFull = null;
    }
}
