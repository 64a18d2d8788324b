/*
 * Drives both endings through the real screens. Each test starts a game from the menu, sets the
 * end state directly on the Character and plays days with DoDay. It then lets one refresh run and
 * opens the screen that the General tab started. The death test goes on to the menu, and the
 * victory test also starts and stops the fireworks thread.
 */
package com.ralneria.simulatoritfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Jobs 34 and 35: the death and the victory screens.
 */
public class EndsTest extends GameTest {

    @Test
    public void deathShowsEpitaphAndLifeDatesThenMenuWithNoGame() {
        SimulatorActivity game = newGame();
        frmDisplayed general = tab(game, DispCategory.dcGeneral);
        Character hero = app.character;
        // Lowering satiety by slightly more than it holds takes it below zero, and the test
        // expects the days played next to end in death.
        hero.satiety.DoLower(hero.satiety.getSatiety() + 0.01);
        for (int day = 0; day < 4; day++)
            hero.DoDay();
        GameScreenTest.refresh();
        frmDeath death = next(general);
        assertTrue(text(death, R.id.tvEpitaph).matches("(Из-за хронического недоедание|Заморив себя голодом|Заболев дистрофией) .+"));
        // Four DoDay calls move the date from 01.01.2000 to 05.01.2000, and both ends of that span
        // are shown.
        assertEquals("01.01.2000 - 05.01.2000", text(death, R.id.tvDate));

        death.findViewById(R.id.btnNewGame).performClick();
        SimulatorItFull menu = next(death);
        assertNull(app.character);
        // Focus is given by hand, as menu() does, before the resume button is checked.
        menu.onWindowFocusChanged(true);
        assertEquals(View.GONE, menu.findViewById(R.id.btnResume).getVisibility());
    }

    @Test
    public void victoryCongratulatesGradesAndShowsFireworks() throws InterruptedException {
        SimulatorActivity game = newGame();
        frmDisplayed general = tab(game, DispCategory.dcGeneral);
        Character hero = app.character;
        hero.cup.lastUpgraded = CupLevels.clIntern;
        hero.pc.cpu.upgraded.add(CPU.cpuDWave);
        hero.money.DoHigher(1000);
        // Upgrade must succeed for every entry of the joke list, so each purchase is asserted.
        for (String joke : Joke.JOKE_LIST_RU) {
            hero.joke.ItemCount(); // as the list does before it asks for an item
            assertTrue(hero.joke.Upgrade(game, hero, hero.joke.GetItem(0), new MessageOptions()));
        }
        hero.business.current = Biz.bzCorporation;
        // The loop stops at the first upgrade that takes the total price strictly above the price
        // of cmApple.
        while (hero.business.bizExt.TotalPrice(Biz.bzCorporation) <= Companies.cmApple.Price())
            hero.business.bizExt.Upgrade(Biz.bzCorporation);
        for (int day = 0; day < 31; day++) // victory is checked after 30 days
            hero.DoDay();
        GameScreenTest.refresh();

        frmVictory victory = next(general);
        assertTrue(text(victory, R.id.tvDetail).startsWith("Поздравляем!"));
        // The grade index and the quoted grade name in the detail text are checked together.
        assertEquals(0, victory.getPlayGradeInd());
        assertTrue(text(victory, R.id.tvDetail).contains("«Высший разум»"));
        FireworkView fireworks = (FireworkView) ((LinearLayout) victory.findViewById(R.id.surface)).getChildAt(0);
        assertEquals(View.GONE, victory.findViewById(R.id.btnBack).getVisibility());
        // btnBack starts hidden and must be visible after ten seconds of main-looper time.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, victory.findViewById(R.id.btnBack).getVisibility());

        // surfaceCreated starts the burst thread. The onPause that follows must end it, and join
        // waits up to a second for that.
        fireworks.surfaceCreated(fireworks.getHolder()); // the host made the surface: bursts run
        assertTrue(fireworks.getThread().isAlive());
        victory.onPause();
        fireworks.getThread().join(1000);
        assertFalse(fireworks.getThread().isAlive());
    }
}
