/*
 * Lists the Displayed entries of one category, chosen by an intent extra, and opens an entry's
 * screen when it is tapped. A Runnable notifies the adapter and calls app.informer every
 * REFRESH_INTERVAL. The rows therefore follow the changing game state until finish() or
 * onDestroy() drops the handler.
 */
package com.ralneria.simulatoritfull;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

public class frmDisplayed extends ListActivity { 
	App app;
	DisplayedAdapter adapter;
	
	private Handler refreshHandler;
	private Runnable updateRunnable;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.displayed);
		getListView().setSoundEffectsEnabled(false); 
	    
	    // The starting intent must carry an int extra under DispCategory.ID.
	    DispCategory dc = DispCategory.fromOrdinal(this.getIntent().getExtras().getInt(DispCategory.ID)); 
	    app = (App) getApplicationContext();
	    
	    app.displayedMap.Select(dc);
	    // If the map has no selection, the adapter stays null, so the list is empty and taps are
	    // ignored.
	    if (app.displayedMap.isSelected()) adapter = new DisplayedAdapter(this, app.displayedMap.getSelection());
	    
	    if (adapter != null) setListAdapter(adapter);

		refreshHandler = new Handler();
		updateRunnable = new Runnable() {
		    public void run() {
		        update();
		    }
		};
		
		update();
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		if (adapter == null) return;
		
		Displayed displayed = (Displayed) adapter.getItem(position);
		
		if (displayed == null) return;
		// Entries without a form class are shown but cannot be opened.
		if (displayed.getFrmClass() == null) return;
		
		// The chosen item is handed to the next screen through the App. asNewIntend is set before
		// that screen starts, and the game is then saved to the last-save slot.
		app.controlItem = displayed.getControlItem();
		app.state = ActivityState.asNewIntend;
		
		Intent gameIntend = new Intent();
		gameIntend.setClass(this, displayed.getFrmClass());
		startActivity(gameIntend);
				
		app.save(this, App.ID_LAST_SAVE);
	}
	
	@Override
	public void finish() {
		refreshHandler = null;
		updateRunnable = null;
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// Destroyed without finish(), e.g. on rotation: the refresh chain ends here too.
		if (refreshHandler != null) refreshHandler.removeCallbacks(updateRunnable);
		refreshHandler = null;
		updateRunnable = null;
		super.onDestroy();
	}
	
	/**
	 * Refreshes the rows every REFRESH_INTERVAL until finish() or onDestroy() nulls the handler
	 * and runnable.
	 */
	private void update() {
		if (adapter != null) adapter.notifyDataSetChanged();
		app.informer(frmDisplayed.this);
		if (refreshHandler != null && updateRunnable != null)
			refreshHandler.postDelayed(updateRunnable, AppUtils.REFRESH_INTERVAL);
	}
}
