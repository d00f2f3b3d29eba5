/*
 * Shows a list of CropOption entries as rows built from croper_selector_item, each with the
 * entry's icon and title.
 */
package com.bravera.ttalk.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravera.ttalk.R;

import java.util.ArrayList;

public class CropOptionAdapter extends ArrayAdapter<CropOption> {
	private final ArrayList<CropOption> options;
	private final LayoutInflater inflater;

	public CropOptionAdapter(Context context,
			ArrayList<CropOption> options) {
		// The same list is passed to ArrayAdapter and kept in options, so getCount and getView
		// read from one list.
		super(context, R.layout.croper_selector_item, options);
		this.options = options;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, and a new one is inflated only when none is given. The null
		// parent means the row root's layout parameters are not applied.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.croper_selector_item,
					null);
		}
		// position ranges over the same list the superclass counts, so it stays within bounds.
		CropOption option = options.get(position);

		if (option != null) {
			((ImageView) convertView.findViewById(R.id.imgIcon))
					.setImageDrawable(option.icon);

			((TextView) convertView.findViewById(R.id.tv_title))
					.setText(option.title);
		} else {
			convertView = null;
		}
		return convertView;
	}

}
