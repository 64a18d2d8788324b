package com.ralneria.simulatoritfull;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

/**
 * Plays the game as a user would: from the main menu through the tabs and rows. The App timer is
 * stopped, unless realClock() says otherwise, so that game days pass only when a test calls
 * Character.DoDay().
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public abstract class GameTest {
    App app;

    /** True where a test plays the App timer itself. */
    boolean realClock() {
        return false;
    }

    @Before
    public void stopClock() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        Field timer = App.class.getDeclaredField("timer");
        timer.setAccessible(true);
        if (!realClock())
            ((Timer) timer.get(app)).cancel();
        // the host's media player plays the panic sound only once it knows the media
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    SimulatorItFull menu() {
        return Robolectric.buildActivity(SimulatorItFull.class).setup().windowFocusChanged(true).get();
    }

    <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** New game from the main menu at the given difficulty button; returns the game screen. */
    SimulatorActivity newGame(int difficultyButton) {
        SimulatorItFull menu = menu();
        menu.findViewById(R.id.btnNewGame).performClick();
        if (app.character != null)
            answer(AlertDialog.BUTTON_POSITIVE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(difficultyButton).performClick();
        return next(menu);
    }

    /** Taps a button of the Yes/No dialog on screen. */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    SimulatorActivity newGame() {
        return newGame(R.id.btnEasy);
    }

    /** The tab of a category, opened with the intent that the game screen gave it. */
    frmDisplayed tab(SimulatorActivity game, DispCategory category) {
        TabHost tabs = game.getTabHost();
        ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(tabs).getSpecByTag(category.name()));
        return open(spec.getContentAsIntent());
    }

    /** Taps the row of a tab that shows the given item, and returns the screen it opens. */
    <T extends Activity> T openRow(SimulatorActivity game, DispCategory category, Displayed row) {
        frmDisplayed disp = tab(game, category);
        ListAdapter rows = disp.getListView().getAdapter();
        for (int i = 0; i < rows.getCount(); i++)
            if (rows.getItem(i) == row) {
                shadowOf(disp.getListView()).performItemClick(i);
                return next(disp);
            }
        throw new AssertionError("no row " + row.getCaption());
    }

    /** Taps the item of frmItemSelect's list whose text starts with the given name. */
    void tapItem(frmItemSelect screen, String name) {
        ListView list = screen.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((Item) list.getAdapter().getItem(i)).Name().startsWith(name)) {
                shadowOf(list).performItemClick(i);
                return;
            }
        throw new AssertionError("no item " + name);
    }

    /** Pays the yard cup's fee from the Hacker cup row and answers its questions, the first ones wrong. */
    frmTest playYardCup(SimulatorActivity game, int mistakes) {
        app.character.money.DoHigher(CupLevels.clYard.Price());
        frmItemSelect cups = openRow(game, DispCategory.dcFunny, app.character.cup);
        tapItem(cups, "Дворовый турнир");
        frmTest test = next(cups);
        app.resume(); // the screen under it had the focus
        test.onWindowFocusChanged(false);
        assertFalse(app.isResume());
        test.onWindowFocusChanged(true);
        assertTrue(app.isResume());
        for (int question = 0; question < 15; question++) {
            Question asked = test.getQuestion();
            int answer = 0;
            while (asked.answer[answer].valid != (question >= mistakes))
                answer++;
            ((RadioButton) ((RadioGroup) test.findViewById(R.id.radioGroup)).getChildAt(answer)).setChecked(true);
            test.findViewById(R.id.btnOk).performClick();
        }
        return test;
    }

    /** How often a screen's refresh redraws the adapter over three refresh intervals. */
    static int refreshes(BaseAdapter adapter) {
        int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        ShadowLooper.idleMainLooper(3 * AppUtils.REFRESH_INTERVAL, TimeUnit.MILLISECONDS);
        return changes[0];
    }

    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
