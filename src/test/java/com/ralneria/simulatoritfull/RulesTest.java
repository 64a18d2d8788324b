/*
 * Checks the rules the screen flows rest on, mostly by calling the game objects directly (DoDay,
 * DoEat, Upgrade, FromBank, app.load) and opening screens only where a result is shown there. The
 * tests cover saving and loading, refusals and their list icons, the death threshold, bank
 * interest and fines, and calendar steps across a clock change.
 */
package com.ralneria.simulatoritfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The rules, branches and error paths that the jobs rest on.
 */
public class RulesTest extends GameTest {

    /**
     * Clicks a menu button and returns the save or load screen it started, in whichever mode that
     * button chose.
     */
    frmSaveLoad saveLoad(SimulatorItFull menu, int button) {
        menu.findViewById(button).performClick();
        return next(menu);
    }

    /**
     * Eating until forceMajeure reports a failure queues a mishap; the cap of 100000 meals only
     * keeps the loop finite. The mishap must survive a save, a cleared character and a load, and
     * then show as a poisoning notice once the days pass.
     */
    @Test
    public void saveKeepsAQueuedMishapAndLoadBringsItBack() {
        newGame();
        Character hero = app.character;
        hero.money.DoHigher(1e6);
        for (int meal = 0; meal < 100000 && !hero.forceMajeure.isFailure(); meal++)
            hero.satiety.DoEat(hero.money, Food.fdShaurma, new MessageOptions());
        assertTrue(hero.forceMajeure.isFailure());

        frmSaveLoad save = saveLoad(menu(), R.id.btnSave);
        shadowOf(save.getListView()).performItemClick(0);
        assertEquals("Игра успешно сохранена", toastText());

        // The character is cleared so the one checked after loading can only come from the save.
        app.character = null;
        SimulatorItFull menu = menu();
        menu.findViewById(R.id.btnLoad).performClick();
        android.content.Intent loadIntent = shadowOf(menu).getNextStartedActivity();
        frmSaveLoad load = open(loadIntent);
        shadowOf(load.getListView()).performItemClick(0);
        assertTrue(app.character.forceMajeure.isFailure());
        shadowOf(menu).receiveResult(loadIntent, App.ID_LOAD_OK, null);
        // Opening the general tab gives the refresh a screen on which to show the notice.
        frmDisplayed general = tab(next(menu), DispCategory.dcGeneral);
        for (int day = 0; day < 4; day++) // a mishap waits 3 days from the start
            app.character.DoDay();
        GameScreenTest.refresh();
        assertTrue(toastText(), toastText().contains("отравлением"));
    }

    /**
     * Row 1 of the save list has the save id 1 as its tag. Tapping it overwrites that save instead
     * of adding one, so the list keeps two rows and app.load of id 1 returns the new name.
     */
    @Test
    public void saveOverwritesAChosenSaveAndLoadOfAMissingSaveFails() {
        newGame(); // the game's own save, id 1
        SimulatorItFull menu = menu();
        app.character.userName = "over";
        frmSaveLoad save = saveLoad(menu, R.id.btnSave);
        assertEquals(1, save.getListView().getAdapter().getView(1, null, null).getTag());
        shadowOf(save.getListView()).performItemClick(1); // over save 1, no new row
        assertEquals(2, saveLoad(menu, R.id.btnSave).getListView().getAdapter().getCount());
        app.character = null;
        assertTrue(app.load(menu, 1));
        assertEquals("over", app.character.userName);

        // A load screen is built directly with cmdLoad's ordinal, and a row tagged with an id no
        // save has is clicked: the screen toasts an error, stays open and keeps ID_LOAD_CANCEL.
        ActivityController<frmSaveLoad> load = Robolectric.buildActivity(frmSaveLoad.class,
                new android.content.Intent().putExtra(SaveLoadCmd.class.getName(), SaveLoadCmd.cmdLoad.ordinal())).setup();
        View missing = new View(load.get());
        missing.setTag(99);
        load.get().onListItemClick(load.get().getListView(), missing, 0, 0);
        assertEquals("Ошибка при загрузке", toastText());
        assertFalse(load.get().isFinishing());
        assertEquals(App.ID_LOAD_CANCEL, shadowOf(load.get()).getResultCode());
    }

    /**
     * The refusal toast shows 1 000 rubles held against 200 000 needed while getMoney reads
     * 33.333333, and nothing changes. Row 0 first shows up and row 1 lock; after the bungalow is
     * bought, row 0 shows ok and row 1 up.
     */
    @Test
    public void purchaseWithoutMoneyIsRefusedAndLocksShowWhatCanBeBought() {
        SimulatorActivity game = newGame();
        Character hero = app.character;
        frmItemSelect homes = openRow(game, DispCategory.dcBank, hero.realty);
        tapItem(homes, "Бунгало");
        assertEquals(Home.hmNone, hero.realty.current);
        assertEquals(33.333333, hero.money.getMoney(), 1e-6);
        assertEquals("Недостаточно денег!\nУ вас: 1 000 руб.\nНужно: 200 000 руб.", toastText());

        ListView list = homes.getListView();
        assertEquals(R.drawable.up, icon(list, 0));
        assertEquals(R.drawable.lock, icon(list, 1));
        hero.money.DoHigher(Home.hmBungalo.Price());
        tapItem(homes, "Бунгало");
        assertEquals(R.drawable.ok, icon(list, 0));
        assertEquals(R.drawable.up, icon(list, 1));

        frmItemSelect jobs = openRow(game, DispCategory.dcBank, hero.job);
        tapItem(jobs, "Помощник сисадмина");
        assertEquals(Jobs.joNone, hero.job.current);
        assertTrue(toastText(), toastText().startsWith("Требования:\nОбразование - «Училище»"));
    }

    /**
     * Builds the row view at a position and returns the drawable resource its image was created
     * from.
     */
    static int icon(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return shadowOf(((ImageView) row.findViewById(R.id.rsi_image)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Three mistakes lose the yard cup: clYard is not recorded, and the loss message ends the log
     * entry at index 0.
     */
    @Test
    public void hackerCupIsLostWithThreeMistakes() {
        SimulatorActivity game = newGame();
        Character hero = app.character;
        playYardCup(game, 3);
        assertEquals("К сожалению вы проиграли в турнире :(", toastText());
        assertFalse(hero.cup.upgraded.contains(CupLevels.clYard));
        assertTrue(hero.logs.GetItem(0).Name().endsWith("К сожалению вы проиграли в турнире :("));
    }

    /**
     * With satiety exactly zero, the character and the resume button survive a menu start. Going
     * 0.001 lower makes the next menu start drop the character.
     */
    @Test
    public void deathIsBelowZeroNotAtZero() {
        newGame();
        Character hero = app.character;
        hero.satiety.DoLower(hero.satiety.getSatiety());
        SimulatorItFull atZero = menu();
        assertEquals(hero, app.character);
        atZero.onWindowFocusChanged(true);
        assertEquals(View.VISIBLE, atZero.findViewById(R.id.btnResume).getVisibility());

        hero.satiety.DoLower(0.001);
        menu();
        assertEquals(null, app.character);
    }

    /**
     * The deposit earns MONTH_PERCENT in proportion to the days held, 30 of 31, at month end. A
     * credit is taken while employed and then left unpaid, and the hero is fed each day so hunger
     * cannot end the run.
     */
    @Test
    public void depositEarnsInterestAndUnpaidCreditIsFinedOnItsDueDate() {
        SimulatorActivity game = newGame();
        Character hero = app.character;
        hero.bank.deposit.ToBank(10);
        for (int day = 1; day < 31; day++)
            hero.DoDay();
        assertEquals(10 + 10 * Deposit.MONTH_PERCENT * 30 / 31, hero.bank.deposit.getMoney(), 1e-9);

        hero.job.current = Jobs.joCourier;
        assertTrue(hero.bank.credit.FromBank(hero.calendar, 100));
        hero.job.current = Jobs.joNone; // no salary to pay it back
        double money = hero.money.getMoney();
        while (hero.bank.credit.getMoney() > 0 && hero.calendar.get(Calendar.YEAR) < 2002) {
            hero.satiety.DoHigher(1);
            hero.energy.DoHigher(1);
            hero.DoDay();
        }
        // The loop must have ended because the credit was gone, not because of its year limit,
        // with at least 100 * FINE taken from cash on the way.
        assertEquals(2001, hero.calendar.get(Calendar.YEAR));
        assertTrue(hero.money.getMoney() <= money - 100 * Bank.FINE);
        frmBank bank = openRow(game, DispCategory.dcBank, hero.bank);
        assertTrue(text(bank, R.id.tvDetail).startsWith("Вы оштрафованы за несвоевременное погашение кредита."));
    }

    /**
     * Start is counted back UpgradeTime days from the day after the 23-hour day. Stepping to the
     * 23-hour day leaves the course running, and one more DoDay ends it and records it as done.
     * finally restores the default zone so later tests keep it.
     */
    @Test
    public void courseEndsOnItsDayAcrossDaylightSaving() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow")); // 26.03.2000 lasted 23 hours
        try {
            newGame();
            Character hero = app.character;
            hero.money.DoHigher(Courses.csWindows.Price());
            hero.calendar.set(2000, Calendar.MARCH, 27);
            hero.calendar.add(Calendar.DAY_OF_YEAR, -Courses.csWindows.UpgradeTime());
            assertTrue(hero.course.Upgrade(null, hero, Courses.csWindows, new MessageOptions()));
            while (hero.calendar.get(Calendar.MONTH) != Calendar.MARCH || hero.calendar.get(Calendar.DAY_OF_MONTH) != 26)
                hero.DoDay();
            assertEquals(Courses.csWindows, hero.course.current);
            hero.DoDay();
            assertEquals(Courses.csNone, hero.course.current);
            assertTrue(hero.course.upgraded.contains(Courses.csWindows));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
