/*
 * Drives the main menu and the screens it starts under Robolectric: menu() builds the menu, each
 * click is followed through the latest dialog or the next started activity, and app is checked for
 * the character it holds. Saves written earlier in a test are read back by later steps of the same
 * test, so the order of clicks within a test matters.
 */
package com.ralneria.simulatoritfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 1 to 8: the main menu, new game, resume, save, load, help, rating and the other game.
 */
public class MenuTest extends GameTest {

    /**
     * An activity that is only set up has not shown its first frame, so resume stays hidden there.
     * The menu from menu() runs its logo animation and hides resume while no game exists.
     */
    @Test
    public void startShowsAnimatedLogoAndResumeOnlyWithAGame() {
        SimulatorItFull unfocused = Robolectric.buildActivity(SimulatorItFull.class).setup().get();
        assertEquals(View.GONE, unfocused.findViewById(R.id.btnResume).getVisibility()); // the first frame
        SimulatorItFull first = menu();
        assertTrue(((AnimationDrawable) ((ImageView) first.findViewById(R.id.imLogo)).getDrawable()).isRunning());
        assertEquals(View.GONE, first.findViewById(R.id.btnResume).getVisibility());

        newGame();
        app.character = null; // a new start: the menu loads the last save by itself
        // The menu brings back the save that newGame left, so a character returns and resume
        // shows.
        SimulatorItFull second = menu();
        assertNotNull(app.character);
        assertEquals(View.VISIBLE, second.findViewById(R.id.btnResume).getVisibility());
    }

    /**
     * The four buttons pick the difficulty and start the game screen. With a game in memory, the
     * menu asks first: No keeps the confirm dialog as the latest one and the same character, and
     * Yes leads on to the difficulty dialog.
     */
    @Test
    public void newGameAsksDifficultyThenConfirmsOverAGameInMemory() {
        SimulatorItFull menu = menu();
        menu.findViewById(R.id.btnNewGame).performClick();
        Dialog difficulty = ShadowDialog.getLatestDialog();
        assertEquals("Легко", text(difficulty, R.id.btnEasy));
        assertEquals("Нормально", text(difficulty, R.id.btnMedium));
        assertEquals("Сложно", text(difficulty, R.id.btnHard));
        assertEquals("Ночной кошмар", text(difficulty, R.id.btnNightmare));
        difficulty.findViewById(R.id.btnHard).performClick();
        assertEquals(Difficulty.dfHard, app.character.difficulty);
        assertEquals(SimulatorActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        Character old = app.character;
        menu.findViewById(R.id.btnNewGame).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Вы действительно хотите начать новую игру?", shadowOf(confirm).getMessage().toString());
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertSame(confirm, ShadowDialog.getLatestDialog());
        assertSame(old, app.character);

        menu.findViewById(R.id.btnNewGame).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnEasy).performClick();
        assertEquals(Difficulty.dfEasy, app.character.difficulty);
    }

    /**
     * Reads the label of a view inside a dialog; the view must be a TextView, which the difficulty
     * buttons are.
     */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * With no game and no save, the game screen hands over to the menu. With a game, resume shows
     * the very character object held in memory.
     */
    @Test
    public void resumeOpensTheGameInMemory() {
        SimulatorActivity nothing = Robolectric.buildActivity(SimulatorActivity.class).setup().get();
        assertEquals(SimulatorItFull.class.getName(), // no game and no save: the menu
                shadowOf(nothing).getNextStartedActivity().getComponent().getClassName());
        newGame();
        Character playing = app.character;
        SimulatorItFull menu = menu();
        menu.findViewById(R.id.btnResume).performClick();
        SimulatorActivity game = next(menu);
        assertSame(playing, game.app.character);
    }

    /**
     * The save list holds the new-save row and the save newGame made, and tapping the new-save row
     * saves, toasts and closes. The load list drops that row, so its two rows are the two saves,
     * newest first. Loading restores the saved name over the changed one and returns ID_LOAD_OK,
     * which the menu turns into starting the game screen.
     */
    @Test
    public void saveListsNewSaveAndSavesThenLoadOpensTheChosenOne() {
        newGame();
        app.character.userName = "first";
        SimulatorItFull menu = menu();
        menu.findViewById(R.id.btnSave).performClick();
        frmSaveLoad save = next(menu);
        ListView rows = save.getListView();
        assertEquals(2, rows.getAdapter().getCount()); // the new-save row and the game's own save
        View newSave = rows.getAdapter().getView(0, null, rows);
        assertEquals("Новое сохранение", ((TextView) newSave.findViewById(android.R.id.text1)).getText().toString());
        shadowOf(rows).performItemClick(0);
        assertEquals("Игра успешно сохранена", toastText());
        assertTrue(save.isFinishing());

        app.character.userName = "changed";
        menu.findViewById(R.id.btnLoad).performClick();
        Intent loadIntent = shadowOf(menu).getNextStartedActivity();
        // The load screen is built from the intent the menu started, so it gets the menu's mode.
        ActivityController<frmSaveLoad> load = Robolectric.buildActivity(frmSaveLoad.class, loadIntent).setup().visible();
        ListView saves = load.get().getListView();
        assertEquals(2, saves.getAdapter().getCount()); // no new-save row when loading
        shadowOf(saves).performItemClick(0); // newest first: the save just made
        assertEquals("first", app.character.userName);
        assertTrue(load.get().isFinishing());
        assertEquals(App.ID_LOAD_OK, shadowOf(load.get()).getResultCode());

        shadowOf(menu).receiveResult(loadIntent, App.ID_LOAD_OK, null);
        assertEquals(SimulatorActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpShowsTheRulesAndBackCloses() {
        SimulatorItFull menu = menu();
        menu.findViewById(R.id.btnHelp).performClick();
        frmHelp help = next(menu);
        assertTrue(text(help, R.id.tvHelp).startsWith("Цель игры:"));
        help.findViewById(R.id.btnBack).performClick();
        assertTrue(help.isFinishing());
    }

    /**
     * The rating bar stays hidden on the first five menu starts and shows on the sixth. A vote
     * hides it and thanks the player: three stars open nothing and later starts keep it hidden,
     * while five stars, even on the hidden bar, start this app's store page.
     */
    @Test
    public void ratingPromptFromTheSixthStartUntilVoted() {
        for (int start = 1; start <= 5; start++)
            assertEquals(View.GONE, menu().findViewById(R.id.rating).getVisibility());
        SimulatorItFull sixth = menu();
        RatingBar rating = sixth.findViewById(R.id.rating);
        assertEquals(View.VISIBLE, rating.getVisibility());

        rating.setRating(3);
        assertEquals(View.GONE, rating.getVisibility());
        assertEquals("Спасибо за Вашу оценку!", text(sixth, R.id.tvRating));
        assertNull(shadowOf(sixth).getNextStartedActivity()); // under 4 stars: no store
        assertEquals(View.GONE, menu().findViewById(R.id.rating).getVisibility());

        rating.setRating(5);
        assertEquals("market://details?id=com.ralneria.simulatoritfull",
                shadowOf(sixth).getNextStartedActivity().getData().toString());
    }

    /**
     * No closes the offer and starts nothing; Yes starts an ACTION_VIEW intent for the other
     * game's store page.
     */
    @Test
    public void otherGameOfferOpensItsStorePageOnYes() {
        SimulatorItFull menu = menu();
        menu.findViewById(R.id.btnSimHomeless).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertFalse(offer.isShowing());

        menu.findViewById(R.id.btnSimHomeless).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().endsWith("id=com.ralneria.simulatorhomeless"));
    }
}
