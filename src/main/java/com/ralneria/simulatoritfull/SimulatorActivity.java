/*
 * Hosts the main game screen as a tab host with one tab per display category, each tab running
 * frmDisplayed for its category. onCreate starts the game through the App object. The game resumes
 * or pauses as the activity resumes or pauses and as the window gains or loses focus. finish marks
 * the app state as finishing before the activity closes.
 */
package com.ralneria.simulatoritfull;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class SimulatorActivity extends TabActivity {
	private static SimulatorActivity theInstance;
	App app;
	
	public static SimulatorActivity getInstance() {
		return SimulatorActivity.theInstance;
	}

	public SimulatorActivity() {
		// Each construction overwrites the static instance that getInstance returns.
		SimulatorActivity.theInstance = this;
	}
	
	@Override
	public void onCreate (Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);
		
		app = (App)getApplicationContext(); 
		// The game is started before the tabs are built, so each tab's screen finds it already
		// running.
		app.initAndStartGame(this);
        
        
        // getInstance() is this activity here, set in the constructor.
        TabHost tabHost = getInstance().getTabHost();
        tabHost.setSoundEffectsEnabled(false);
        TabHost.TabSpec spec;
        DispCategory[] range = DispCategory.values();
        // One tab per category except dcNone. Each tab opens frmDisplayed, passing the category's
        // ordinal under DispCategory.ID.
        for(DispCategory m : range) {
			if (m!= DispCategory.dcNone) {
	        	spec = tabHost.newTabSpec(m.name());
	        	spec.setIndicator("", getResources().getDrawable(m.imageRes()));
	        	
	        	Intent intent = new Intent(this, frmDisplayed.class);
	        	intent.putExtra(DispCategory.ID, m.ordinal());
	        	spec.setContent(intent);
	        	tabHost.addTab(spec);
			}
		}
        AppUtils.setAdMob(this);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		app.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		app.pause();
	}

	@Override
	public void onWindowFocusChanged (boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Losing window focus, for example under a dialog, also pauses the game until focus
		// returns.
		if(hasFocus) {
			app.resume();
		} else {
			app.pause();
		}
	}
	@Override
	public void finish() {
		// The state is set before super.finish so that App sees it while the activity closes.
		app.state = ActivityState.asFinish;
		super.finish();
	}
}
