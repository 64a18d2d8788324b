/*
 * Fills list rows from a list of Displayed objects. Each row is inflated fresh from that object's
 * own layout and then filled with whichever caption, image, detail, progress bar and cup views the
 * layout has. The cup row reads the player's trophies from the App's character.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

public class DisplayedAdapter extends BaseAdapter {


	private Activity context;
	/**
	 * The adapter keeps this list, not a copy, so changes from outside show up on the next
	 * refresh.
	 */
	private ArrayList<Displayed> displayeds;

	public DisplayedAdapter(Activity context, ArrayList<Displayed> displayeds) {
		super();
		this.context = context;
		this.displayeds = displayeds;

		if (displayeds == null)
			new Exception("metaInfo is null");
	}

	@Override
	public int getCount() {
		return displayeds.size();
	}

	@Override
	public Object getItem(int position) {
		return displayeds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Each position is its own view type, so rows with different layouts never share recycled
	 * views. A list view needs at least one type, even with no rows.
	 */
	@Override
	public int getViewTypeCount() {
		return Math.max(1, displayeds.size());
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is overwritten just below. Each call inflates a new row, which fits the
		// one-view-type-per-position scheme.
		View rowView = convertView;
		Displayed displayed = displayeds.get(position);
		LayoutInflater inflater = context.getLayoutInflater();
		
		if( displayed != null )
			rowView = inflater.inflate(displayed.getLayoutId(), null);
		else
			rowView = inflater.inflate(R.layout.row_disp_std, null);

		// A null entry gets the standard row with nothing filled in.
		if (rowView != null) {
			if( displayed == null )
				return rowView;
			
			{ // caption
				// There is no null check, so every layout a Displayed returns must contain
				// R.id.caption.
				TextView control = (TextView) rowView.findViewById(R.id.caption);
				String s = displayed.getCaption();
				// Captions and details are parsed as HTML, so markup in them is rendered and not
				// shown as text.
				control.setText(Html.fromHtml(s));
			}
			{ // image
				ImageView imageView = (ImageView) rowView.findViewById(R.id.image);
				// The image view is optional; layouts without R.id.image skip this step.
				if (imageView != null)
					imageView.setImageDrawable(context.getResources().getDrawable(
					        displayed.getImageId()));
			}
			
			{ // detail
				TextView control = (TextView) rowView.findViewById(R.id.detail);
				if(control != null) {
					String s = displayed.getDetail();
					control.setText(Html.fromHtml(s));
				}
			}
			{ // ProgressBar
				ProgressBar pb = (ProgressBar) rowView.findViewById(R.id.progress);
				
				ProgressBarOptions pbo = displayed.getProgressBar();
				// A null ProgressBarOptions leaves the bar and its label as the layout sets them.
				if(pbo != null) {
					pbo.setOptionsTo(pb);
					
					TextView control = (TextView) rowView.findViewById(R.id.pb_text);
					if(control != null)
						control.setText(Html.fromHtml(pbo.labelDisp));
				}
			}
			
			{ // Cups
				// Only the cup row layout gets trophy images.
				if(displayed.getLayoutId() == R.layout.row_cup) {
					HackerCup cup = ((App) context.getApplicationContext()).character.cup;
					
					
					
					ImageView imCup1 = (ImageView) rowView.findViewById(R.id.imCup1);
					ImageView imCup2 = (ImageView) rowView.findViewById(R.id.imCup2);
					ImageView imCup3 = (ImageView) rowView.findViewById(R.id.imCup3);
					ImageView imCup4 = (ImageView) rowView.findViewById(R.id.imCup4);
					ImageView imCup5 = (ImageView) rowView.findViewById(R.id.imCup5);

					// Each of the five slots shows the filled cup image when that level is in
					// cup.upgraded and the hollow one otherwise, ordered yard, city, regional,
					// federal, international.
					if(imCup1 != null ) // yard
						if( cup.upgraded.contains(CupLevels.clYard) )
							imCup1.setImageDrawable(context.getResources().getDrawable(R.drawable.cup12));
						else
							imCup1.setImageDrawable(context.getResources().getDrawable(R.drawable.cupi12));

					if(imCup2 != null ) // city
						if( cup.upgraded.contains(CupLevels.clCity) )
							imCup2.setImageDrawable(context.getResources().getDrawable(R.drawable.cup22));
						else
							imCup2.setImageDrawable(context.getResources().getDrawable(R.drawable.cupi22));
					
					if(imCup3 != null ) // region 
						if( cup.upgraded.contains(CupLevels.clRegional) )
							imCup3.setImageDrawable(context.getResources().getDrawable(R.drawable.cup32));
						else
							imCup3.setImageDrawable(context.getResources().getDrawable(R.drawable.cupi32));
					
					if(imCup4 != null ) // federal
						if( cup.upgraded.contains(CupLevels.clFederal) )
							imCup4.setImageDrawable(context.getResources().getDrawable(R.drawable.cup42));
						else
							imCup4.setImageDrawable(context.getResources().getDrawable(R.drawable.cupi42));

					if(imCup5 != null ) // international
						if( cup.upgraded.contains(CupLevels.clIntern) )
							imCup5.setImageDrawable(context.getResources().getDrawable(R.drawable.cup52));
						else
							imCup5.setImageDrawable(context.getResources().getDrawable(R.drawable.cupi52));
				}
			}
		}
		return rowView;
	}
}
