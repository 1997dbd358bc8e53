/*
 * Lists a BubbleChartActivity's cost-basis positions, each row showing the asset's short name and
 * description. The adapter keeps the list object the activity returns at construction and does not
 * ask for it again. Each bound row gets a BubbleChartHoldingsClickListener holding that row's
 * index.
 */
package com.fenratia.mobile.activity.account.adapter;

import com.fenratia.mobile.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.account.BubbleChartActivity;
import com.fenratia.mobile.retail.costbasis.model.Position;

import java.util.ArrayList;

public class BubbleChartHoldingsAdapter extends BaseAdapter {
	BubbleChartActivity activity;
	ArrayList<Position> positions;
	
	public BubbleChartHoldingsAdapter(BubbleChartActivity activity){
		this.activity = activity;
		this.positions = activity.getLotItems();
	}
	
	@Override
	public int getCount() {
		return positions.size();
	}

	@Override
	public Object getItem(int index) {
		return positions.get(index);
	}

	@Override
	public long getItemId(int index) {
		// Row ids are plain list indices, so they do not stay attached to a position if the list
		// changes.
		return index;
	}

	@Override
	public View getView(int index, View reusable, ViewGroup parent) {
		if (reusable == null) { 
			// Rows are inflated without a parent and reused when the list view passes one back; a
			// reused row has its texts and click listener replaced.
			reusable = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_bubble_chart_position_view, null);
		}
		Position position = positions.get(index);
				
		((TextView)reusable.findViewById(R.id.bubble_position_symbol)).setText(position.getAsset().getShortName());
		((TextView)reusable.findViewById(R.id.bubble_position_name)).setText(position.getAsset().getDescription());
		
		// A new listener per bind carries the current index, replacing the one left from the row's
		// earlier position.
		r.a(reusable, new BubbleChartHoldingsClickListener(this, index));
		
		return reusable;
	}
}
