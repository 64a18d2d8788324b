/*
 * Builds the list rows for the save/load screen from the save captions that HelperDB returns.
 * getView writes each caption into a stock one-line row and puts that save's id in the row's tag.
 * In save mode the extra first row shifts every save down one position, so the tag, not the
 * position, gives the save id.
 */
package com.ralneria.simulatoritfull;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of frmSaveLoad: the saves, newest first, each tagged with its save id. In save mode a
 * first row, tagged -1, makes a new save.
 */
public class SaveLoadAdapter extends BaseAdapter {
	private frmSaveLoad context;
	private List<Pair<Integer, String>> saves;

	public SaveLoadAdapter(frmSaveLoad context) {
		this.context = context;
		// The list is read once, here in the constructor; a save made later appears only in a new
		// adapter.
		saves = new HelperDB(context).getSaveListCaption();
		// Inserting at index 0 moves every save down by one, so in save mode the save at position
		// 1 is the newest one.
		if (context.cmd == SaveLoadCmd.cmdSave)
			saves.add(0, Pair.create(-1, $.$("Новое сохранение")));
	}

	@Override
	public int getCount() {
		return saves.size();
	}

	@Override
	public Object getItem(int position) {
		return saves.get(position);
	}

	@Override
	public long getItemId(int position) {
		// This is the list position, not the save id; the save id is only in the row tag.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		// A recycled row is used as it comes, since both its text and its tag are overwritten
		// below.
		if (rowView == null)
			rowView = context.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
		((TextView) rowView.findViewById(android.R.id.text1)).setText(saves.get(position).second);
		rowView.setTag(saves.get(position).first);
		return rowView;
	}
}
