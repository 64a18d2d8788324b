/*
 * Checks that the launcher intent the package manager reports for this app opens the main menu
 * activity, and that the menu's main buttons show. The menu is built from that intent, its class
 * is compared with the intent's component, and each button label is printed to the test output.
 */
package com.ralneria.simulatoritfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: the launcher activity that the manifest declares opens the main menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class StartTest {
    @Test
    public void launcherShowsMainMenu() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        Activity menu = Robolectric.buildActivity(SimulatorItFull.class, launch).setup().get();
        assertEquals(launch.getComponent().getClassName(), menu.getClass().getName());
        app.pause();
        // Each listed button must be visible.
        for (int id : new int[]{R.id.btnNewGame, R.id.btnHelp, R.id.btnSave, R.id.btnLoad, R.id.btnSimHomeless}) {
            Button button = menu.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            System.out.println("main menu: " + button.getText());
        }
    }
}
