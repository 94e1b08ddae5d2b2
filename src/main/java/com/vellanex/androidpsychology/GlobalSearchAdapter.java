/*
 * Adapter for the global search list: the base ArrayAdapter keeps the SearchBean list and its
 * count, and getView only binds each entry's title into a row.
 */
package com.vellanex.androidpsychology;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the title of each search entry in a row of the given layout, whose root is a TextView.
 */
public class GlobalSearchAdapter extends ArrayAdapter<SearchBean> {
	private int layoutResourceId;

	public GlobalSearchAdapter(Context context, int layoutResourceId, List<SearchBean> list) {
		super(context, layoutResourceId, list);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the row the list passes back and inflates a new one only when there is none;
		// inflating with attach set to false leaves adding the row to the list itself.
		TextView row = (TextView) convertView;
		if (row == null) {
			row = (TextView) LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		row.setText(getItem(position).getTitle());
		return row;
	}
}
