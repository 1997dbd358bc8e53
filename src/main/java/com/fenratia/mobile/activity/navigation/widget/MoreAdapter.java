/*
 * Feeds a fixed array of MoreItem entries into list rows. Each row shows the item's text and icon
 * resources and starts the item's intent from the owning activity when its clickable section is
 * tapped. A row view is inflated only when none is offered for reuse, and every bind replaces the
 * listener, text and icon.
 */
package com.fenratia.mobile.activity.navigation.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenratia.mobile.R;

public class MoreAdapter extends BaseAdapter {

	private final Activity activity;
	private final LayoutInflater inflater;
	private final MoreItem[] items;

	public MoreAdapter(Activity activity, MoreItem[] items) {
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		this.items = items;
	}

	@Override
	public int getCount() {
		// Count, item and id all index straight into the array, and a row's position serves as its
		// id.
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are fully rebound in setupView, so no listener, text or icon from an
		// earlier position remains.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.activity_navigation_more_rows_layout, parent, false);
		}
		setupView(convertView, position);
		return convertView;
	}
	
	private void setupView(View convertView, int position) {
		
		View clickableSection = convertView.findViewById(R.id.more_btn_clickableSection);

		// Declared final so the click listener captures the item for this row's position when the
		// row is bound.
		final MoreItem item = items[position];
		
		clickableSection.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activity.startActivity(item.getIntent());				
			}
		});
		
		TextView txtView = (TextView)convertView.findViewById(R.id.more_row_txt);
		txtView.setText(item.getTextResourceId());	
		
		ImageView imgView = (ImageView)convertView.findViewById(R.id.more_row_icon);
		imgView.setImageResource(item.getIconResourceId());				
		
	}

}
