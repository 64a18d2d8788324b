/*
 * Feeds a ControlItem's items to an Android list, leaving out the rows the ControlItem marks
 * invisible. getRealPosition turns visible list positions into the ControlItem's own indices.
 * getView draws each row with its name, a state icon and progress options, all looked up by that
 * real index.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ItemAdapter
        extends BaseAdapter {
    private Activity context;
    private ControlItem controlItem;
    private Character character;

    public ItemAdapter(Activity context, ControlItem controlItem, Character character) {
        this.context = context;
        this.controlItem = controlItem;
        this.character = character;
        if (controlItem == null)
            new Exception("Control Item is null");
    }

    private int getHiddenCount() {
        int res = 0;
        for(int i=0; i < controlItem.ItemCount(); i++)
            if (!controlItem.IsVisibleItem(i))
                res++;
        return res;
    }

    /**
     * Counts hidden indices from 0 through ind inclusive.
     */
    private int getHiddenCountUpTo(int ind) {
        int res = 0;
        for(int i=0; i <= ind; i++)
            if (!controlItem.IsVisibleItem(i))
                res++;
        return res;
    }

    /**
     * Shifts a visible position past the hidden rows before it: for each hidden index up to
     * position it steps forward at least once, continuing over further hidden ones. With only
     * index 1 hidden, position 1 counts one hidden entry, steps to 2, which is visible, and
     * returns 2.
     */
    private int getRealPosition(int position) {
        int hiddenPrevCount = getHiddenCountUpTo(position);

        int realPos = 0;
        for (int i=0; i < hiddenPrevCount; i++)
            do
                realPos++;
            while (!controlItem.IsVisibleItem(position + realPos));

        return position + realPos;
    }

    @Override
    public int getCount() {
        return controlItem.ItemCount() - getHiddenCount();
    }

    @Override
    public Object getItem(int i) {
        int real = getRealPosition(i);
        return controlItem.GetItem(real);
    }

    @Override
    public long getItemId(int i) {
        // The id is the ControlItem index, not the visible position.
        return getRealPosition(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused; only a missing one is inflated.
        View v = view;
        if (v == null) {
	        LayoutInflater lInflater = context.getLayoutInflater();
	        v = lInflater.inflate(R.layout.row_item, null);
        }
        int realPos = getRealPosition(i);

        if (v != null) {
            TextView t = v.findViewById(R.id.rsi_label);
            ImageView imgView = v.findViewById(R.id.rsi_image);
            ProgressBar pb = v.findViewById(R.id.rsi_progress);
            Item item = controlItem.GetItem(realPos);
            if (item != null) {
                t.setText(item.FullName(character.money.getCurrentDollarRate()));
                // The upgraded state takes precedence over upgradable, and anything else shows as
                // locked.
                if (controlItem.IsUpgradedItem(realPos))
                    imgView.setImageDrawable(context.getResources().getDrawable(R.drawable.ok));
                else if (controlItem.IsCanUpgradeItem(realPos))
                    imgView.setImageDrawable(context.getResources().getDrawable(R.drawable.up));
                else
                    imgView.setImageDrawable(context.getResources().getDrawable(R.drawable.lock));

                ProgressBarOptions opt = controlItem.ItemProgressBar(realPos);
                if (opt != null)
                    opt.setOptionsTo(pb);
            }
        }

        return v;
    }
}
