package com.ralneria.simulatoritfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

/**
 * Job 10: the App timer plays one game day a second while the game is not paused.
 */
public class ClockTest extends GameTest {
    @Override
    boolean realClock() {
        return true;
    }

    @Test
    public void oneGameDayASecondWhileNotPaused() throws InterruptedException {
        newGame();
        Character hero = app.character;
        double satiety = hero.satiety.getSatiety();
        double energy = hero.energy.getEnergy();
        Thread.sleep(3500);
        app.pause();
        Thread.sleep(100); // a tick already under way ends
        int days = hero.calendar.get(Calendar.DAY_OF_YEAR) - 1;
        assertTrue("days " + days, days >= 2 && days <= 4);
        assertEquals(String.format("%02d.01.2000", days + 1), hero.daytimer.getDetail());
        assertTrue(hero.satiety.getSatiety() < satiety);
        assertTrue(hero.energy.getEnergy() < energy);

        Thread.sleep(1500);
        assertEquals(days + 1, hero.calendar.get(Calendar.DAY_OF_YEAR));
    }
}
