/*
 * Ranks the player's corporation by price against the fixed set of Companies. Names and shortened
 * prices appear in two coloured text columns, next to a bar chart with one coloured bar per entry.
 * The screen pauses and resumes the App with its own lifecycle through the ActivityState field. If
 * the player has no corporation, it shows a warning toast and closes at once.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralneria.simulatoritfull.graphview.BarGraphView;
import com.ralneria.simulatoritfull.graphview.GraphView;
import com.ralneria.simulatoritfull.graphview.GraphViewSeries;

import java.util.ArrayList;
import java.util.Collections;

public class frmGraph  extends Activity implements View.OnClickListener {
	App app;
	ActivityState state;
	
	Button btnBack;
	
	/**
	 * Shortens large prices to a whole count of millions, billions or trillions followed by a unit
	 * suffix.
	 */
	String toShort(double Price) {
		String ss;
		long ldm; 
		
		// The largest unit with a positive whole count wins. For example, 3,400,000,000 gives 0
		// trillions and then 3 billions, so the result is PriceFmtDollar(3) plus the billions
		// suffix, and the fraction is dropped.
		ldm = (long) (Price/1000000000000.0);
		if (ldm > 0) ss = $.$(" трлн.");
		else {
			ldm = (long) (Price/1000000000.0);
			if (ldm > 0) ss = $.$(" млрд.");
			else {
				ldm = (long) (Price/1000000.0);
				if (ldm > 0) ss = $.$(" млн.");
				else return AppUtils.PriceFmtDollar(Price);
			}	
		}
		return AppUtils.PriceFmtDollar(ldm) + ss; 
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.graph);
	    
	    final String sYou = $.$("Ваша корпорация");
	    
	    state = ActivityState.asStart;
	    app = (App) getApplicationContext();
		if (!app.isResume()) app.resume();
		
		btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(this);
		btnBack.setText($.$("Назад"));
		
		// finish() does not return from onCreate, so it returns here itself.
		if (app.character.business.current != Biz.bzCorporation) {
			AppUtils.ShowToast(frmGraph.this, new MessageOptions($.$("Сначала нужно основать корпорацию!"), Toast.LENGTH_SHORT, LayoutType.ltAdvanced, LayoutImage.liWarning), null, null);
			finish();
			return;
		}
		
		
		ArrayList<CostCompany> ccList = new ArrayList<CostCompany>();
		
		for (Companies cs : Companies.values()) 
			ccList.add(new CostCompany(cs.Name(), cs.Price(), cs.Color()));
		
		ccList.add(new CostCompany(
				sYou, 
				app.character.business.bizExt.TotalPrice(app.character.business.current), 
				Color.YELLOW));
		
		// The order set by CompanyComparator is shared by both text columns and the bars.
		Collections.sort(ccList, new CompanyComparator());
		
		String sName = "";
		String sPrice = "";
		for (int i=0; i<ccList.size(); i++) {
			// Masking keeps only the RGB bits, so Color.YELLOW, 0xFFFFFF00, becomes #FFFF00.
			String sColor = String.format("#%06X", 0xFFFFFF & ccList.get(i).Color);
			sColor = "<font color='"+sColor+"'>";
			String sName_ = sColor + ccList.get(i).Name + "</font>";
			String sPrice_ = sColor + toShort(ccList.get(i).Price) + "</font>";
			
			// The player's row is shown in bold in both columns.
			if (sYou == ccList.get(i).Name) {
				sName += "<b>" + sName_ + "</b>";
				sPrice += "<b>" + sPrice_ + "</b>";
			} else {
				sName += sName_;
				sPrice += sPrice_;
			}
			// A <br> goes between rows only, never after the last one.
			if (ccList.size()-1 != i) {
				sName += "<br>";
				sPrice += "<br>";
			}
		}
		

		TextView tvName = (TextView) findViewById(R.id.tvName);
		TextView tvPrice = (TextView) findViewById(R.id.tvPrice);
		
		
		tvName.setText(Html.fromHtml(sName));
		tvPrice.setText(Html.fromHtml(sPrice));
		
		// one bar per company, coloured like its name
		GraphView graphView = new BarGraphView(this, "");

		GraphViewSeries.GraphViewSeriesStyle[] gvssa = new GraphViewSeries.GraphViewSeriesStyle[ccList.size()];
		GraphView.GraphViewData[] gvda = new GraphView.GraphViewData[ccList.size()];
		
		for (int i = 0; i < ccList.size(); i++) {
			gvssa[i] = new GraphViewSeries.GraphViewSeriesStyle(ccList.get(i).Color, 3);
			// The x value is the row index, so bar i matches row i of the text columns.
			gvda[i] = new GraphView.GraphViewData(i, ccList.get(i).Price);
		}
		
		GraphViewSeries series = new GraphViewSeries("", gvssa, gvda);

		
		graphView.addSeries(series);
		
		graphView.setViewPort(0, 6);
		
		
		
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.graphLayout);
		layout.addView(graphView);
	}

	@Override
	public void finish() {
		state = ActivityState.asFinish; 
		super.finish();
	}
	
	@Override
	protected void onResume() { 
		// Only a pause made by this screen is undone here.
		if (state == ActivityState.asPause) {
			app.resume();
			state = ActivityState.asResume;
		}
		super.onResume(); 
	}
	
	@Override
	protected void onPause() { 
		// A finishing screen does not pause the App, because finish() sets asFinish before
		// super.finish().
		if ((state != ActivityState.asFinish) && (state != ActivityState.asNewIntend)) {
			app.pause();
			state = ActivityState.asPause;
		}
		super.onPause(); 
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Focus changes go through the same pause and resume logic: losing focus pauses the App
		// and regaining it resumes.
		if (hasFocus) onResume();
		else onPause();
	}
	
	@Override
	public void onClick(View v) {
		if (v == btnBack) finish();
	}
}
