/*
 * Lists a BubbleChartActivity's portfolio positions, each row showing the symbol and description.
 * It uses the same row layout as BubbleChartHoldingsAdapter. The list object is taken from the
 * activity once in the constructor. Each bound row gets a BubbleChartPositionClickListener holding
 * that row's index.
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

import java.util.ArrayList;

public class BubbleChartPositionAdapter extends BaseAdapter {
	BubbleChartActivity activity;
	ArrayList<com.fenratia.mobile.retail.positions.model.Position> positions;
	
	public BubbleChartPositionAdapter(BubbleChartActivity activity){
		this.activity = activity;
		this.positions = activity.getPositionItems();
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
		// Row ids are plain list indices, so they are not stable if the list is reordered.
		return index;
	}

	@Override
	public View getView(int index, View reusable, ViewGroup parent) {
		if (reusable == null) { 
			// Recycled rows skip inflation and only get their texts and listener rebound below.
			reusable = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_bubble_chart_position_view, null);
		}
		com.fenratia.mobile.retail.positions.model.Position position = positions.get(index);
				
		((TextView)reusable.findViewById(R.id.bubble_position_symbol)).setText(position.getSymbol());
		((TextView)reusable.findViewById(R.id.bubble_position_name)).setText(position.getDescription());
		
		// The listener is replaced on every bind, so a recycled row responds for its current
		// index.
		r.a(reusable, new BubbleChartPositionClickListener(this, index));
		
		return reusable;
	}
}
