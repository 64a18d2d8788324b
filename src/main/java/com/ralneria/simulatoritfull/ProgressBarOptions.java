/*
 * Holds the settings for one Android ProgressBar (whether it is shown, its maximum, position,
 * label texts and colour) and applies them to a given bar in setOptionsTo.
 */
package com.ralneria.simulatoritfull;

import android.graphics.Rect;
import android.view.View;
import android.widget.ProgressBar;

public class ProgressBarOptions {
	Boolean use;
	int max;
	int pos;
	String label;
	String labelDisp;
	PbColor color;
	
	public ProgressBarOptions(Boolean use, int max, int pos, String label,
			String labelDisp, PbColor color) {
		super();
		this.use = use;
		this.max = max;
		this.pos = pos;
		this.label = label;
		this.labelDisp = labelDisp;
		this.color = color;
	}

	/**
	 * Short form with an empty labelDisp and a yellow colour.
	 */
	public ProgressBarOptions(Boolean use, int max, int pos, String label) {
		super();
		this.use = use;
		this.max = max;
		this.pos = pos;
		this.label = label;
		this.labelDisp = "";
		this.color = PbColor.clYellow;
	}

	public void setOptionsTo(ProgressBar pb) {
		if(pb == null) return;
		if(!this.use) {
			pb.setVisibility(View.GONE);
		} else {
			pb.setVisibility(View.VISIBLE);
			// The old drawable's bounds are saved and copied to the new one. A drawable freshly
			// loaded from resources has no bounds, so the bar would draw nothing until its next
			// layout.
			Rect bounds = pb.getProgressDrawable().getBounds();
			pb.setProgressDrawable(pb.getResources().getDrawable(this.color.ResId()));
			pb.getProgressDrawable().setBounds(bounds);
			// Setting the max to 0 first means the next setMax is always a change, even when max
			// equals the old value, so the bar refreshes with the new drawable.
			pb.setMax(0);
			pb.setMax(this.max);
			pb.setProgress(this.pos);
		}
	}
}
