/*
 * Exercises the game screen through Robolectric while the App timer stays stopped. Tabs are opened
 * with the intents the TabHost holds, and rows are found by adapter position among the children
 * the ListView has laid out. Time moves only when the main looper is idled. The tests cover row
 * contents and images, and the refresh stopping with its screen. They also cover the save made by
 * a row tap, a warning notice with its sound and log entry, the log's limit and order, and copying
 * on a long press.
 */
package com.ralneria.simulatoritfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTabHost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Jobs 9, 11, 32 and 33: the tabs and their rows, notices, the events log and the long press.
 */
public class GameScreenTest extends GameTest {

    /**
     * Idles the main looper for one refresh interval, 500 ms, so any redraw scheduled by a screen
     * gets to run.
     */
    static void refresh() {
        ShadowLooper.idleMainLooper(AppUtils.REFRESH_INTERVAL, TimeUnit.MILLISECONDS);
    }

    /**
     * Only laid-out children are searched, so a row that is not on screen fails with an
     * AssertionError rather than returning another position's view.
     */
    static View row(ListView list, int position) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getPositionForView(list.getChildAt(i)) == position)
                return list.getChildAt(i);
        throw new AssertionError("row " + position + " not shown");
    }

    @Test
    public void sixTabsShowTheirRowsRefreshedAndARowTapSaves() {
        SimulatorActivity game = newGame();
        ShadowTabHost tabs = shadowOf(game.getTabHost());
        for (DispCategory category : DispCategory.values())
            if (category != DispCategory.dcNone) {
                // Each category except dcNone has a tab tagged with its enum name, and the tab's
                // intent carries the ordinal as the dispcategory extra.
                Intent content = shadowOf(tabs.getSpecByTag(category.name())).getContentAsIntent();
                assertEquals(category.ordinal(), content.getIntExtra("dispcategory", -1));
            }

        frmDisplayed general = tab(game, DispCategory.dcGeneral);
        ListView list = general.getListView();
        // The General tab has seven rows. Satiety is at position 3, and its bar is checked at 60
        // percent within half a point.
        assertEquals(7, list.getAdapter().getCount());
        View satiety = row(list, 3);
        assertEquals("Сытость", ((TextView) satiety.findViewById(R.id.caption)).getText().toString());
        assertEquals(R.drawable.hamburger,
                shadowOf(((ImageView) satiety.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        ProgressBar bar = satiety.findViewById(R.id.progress);
        assertEquals(60, 100.0 * bar.getProgress() / bar.getMax(), 0.5);

        // The amount shown goes through PriceFmt, which is why thousands are split by a space in
        // the expected text.
        app.character.money.DoHigher(1);
        refresh();
        assertEquals("1 030 руб.", ((TextView) row(list, 2).findViewById(R.id.detail)).getText().toString());

        // destroyed without finish(), as on rotation: the refresh stops
        ActivityController<frmDisplayed> pc = Robolectric.buildActivity(frmDisplayed.class,
                shadowOf(tabs.getSpecByTag(DispCategory.dcPC.name())).getContentAsIntent()).setup();
        // A tab built straight from its intent keeps refreshing. After pause, stop and destroy
        // without finish, its adapter sees no changes over three intervals.
        assertTrue(refreshes(pc.get().adapter) > 0);
        pc.pause().stop().destroy();
        assertEquals(0, refreshes(pc.get().adapter));
        // controlItem is set before frmItemSelect is built, and its itemAdapter must also stop
        // refreshing once the screen is destroyed.
        app.controlItem = app.character.satiety;
        ActivityController<frmItemSelect> food = Robolectric.buildActivity(frmItemSelect.class).setup();
        food.pause().stop().destroy();
        assertEquals(0, refreshes(food.get().itemAdapter));

        // The name marks the current state, so the save written by the row tap can be recognised
        // after loading.
        app.character.userName = "tapped";
        shadowOf(list).performItemClick(3);
        assertEquals(frmItemSelect.class.getName(), shadowOf(general).getNextStartedActivity().getComponent().getClassName());
        // Clearing character before loading shows that the name comes back from ID_LAST_SAVE and
        // not from memory.
        app.character = null;
        assertTrue(app.load(general, App.ID_LAST_SAVE));
        assertEquals("tapped", app.character.userName);
    }

    @Test
    public void warningNoticeShowsImagePlaysPanicAndIsLogged() {
        // The create listener collects every MediaPlayer shadow, so the test can count players and
        // follow the state of each one.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        SimulatorActivity game = newGame();
        frmDisplayed general = tab(game, DispCategory.dcGeneral);
        Character hero = app.character;
        // Lowering satiety by all but two months of food leaves it low enough for the hunger
        // warning on the days played next.
        hero.satiety.DoLower(hero.satiety.getSatiety() - 2 * hero.satiety.getFoodInMonth());
        for (int day = 0; day < 46; day++) // a warning waits 45 days from the start
            hero.DoDay();
        refresh();

        assertEquals("Вам необходимо поесть, голод может вас убить...", toastText());
        ImageView image = org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.image);
        assertEquals(R.drawable.toast_warning, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Exactly one player must exist and be started. The media info set in stopClock gives it
        // 300 ms, so idling 300 ms ends it.
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the sound ends
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        // 46 days after 01.01.2000 is 16.02.2000, the date that ShowToast puts in front of the
        // logged text.
        assertEquals("16.02.2000: Вам необходимо поесть, голод может вас убить...",
                hero.logs.GetItem(0).Name());
    }

    @Test
    public void eventsLogListsTheLastTwentyFiveNotices() {
        SimulatorActivity game = newGame();
        // Thirty notices are logged on the same game date. The log shows 25, newest first, so
        // position 0 holds notice 30 and position 24 holds notice 6.
        for (int i = 1; i <= 30; i++)
            AppUtils.ShowToast(game, new MessageOptions("notice " + i), app.character.logs, app.character.calendar);
        frmItemSelect log = openRow(game, DispCategory.dcFunny, app.character.logs);
        ListView list = log.getListView();
        assertEquals(25, list.getAdapter().getCount());
        assertEquals("01.01.2000: notice 30", ((Item) list.getAdapter().getItem(0)).Name());
        assertEquals("01.01.2000: notice 6", ((Item) list.getAdapter().getItem(24)).Name());
    }

    @Test
    public void longPressCopiesTheItemName() {
        SimulatorActivity game = newGame();
        // The long press on the first food row must return true and put the item name, followed by
        // a newline, on the clipboard. A confirming toast is then expected.
        frmItemSelect food = openRow(game, DispCategory.dcGeneral, app.character.satiety);
        ListView list = food.getListView();
        assertNotNull(list.getOnItemLongClickListener());
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, 0));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Пожрать шаурму\n"));
        assertEquals("Скопировано в буфер обмена", toastText());
    }
}
