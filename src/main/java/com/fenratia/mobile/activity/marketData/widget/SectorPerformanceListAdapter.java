/*
 * Adapts a list of SectorData to rows that show each sector's name and its performance for the
 * current display type. The display type is passed to each row when it is bound, and
 * setDisplayType redraws all rows through notifyDataSetChanged.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.marketData.transferobject.SectorData;
import com.fenratia.mobile.misc.AndroidTextFormatter;

import java.util.List;

public class SectorPerformanceListAdapter extends BaseAdapter {
	
	Context context;	
	List<SectorData> sectorsData;
	int displayType;
	
	public SectorPerformanceListAdapter(Context context, List<SectorData> sectorsData, int displayType) {
		this.context = context;
		// The list is kept by reference, so later changes to it show up only after the adapter is
		// told the data changed.
		this.sectorsData = sectorsData;
		this.displayType = displayType;
		
	}
	
	public int getDisplayType() { return displayType; }
	public void setDisplayType(int displayType) { 
		this.displayType = displayType; 
		this.notifyDataSetChanged();
	}
	
	public void toggleDisplayType() {}
	
	@Override
	public int getCount() {
		return sectorsData.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, and not the SectorData; the data is reached only
		// through sectorsData.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A new row is built only when no recycled view is given. A recycled view carries its
		// SectorRow in its tag, set in the SectorRow constructor, so that row is rebound to this
		// position's sector.
		if (convertView == null) {
			SectorRow sectRow = new SectorRow(parent, LayoutInflater.from(this.context));
			sectRow.setSector(sectorsData.get(position), this.displayType);
			convertView = sectRow.getView();
		}
		else {
			SectorRow sectRow = (SectorRow)convertView.getTag();
			sectRow.setSector(sectorsData.get(position), this.displayType);
		}
		
		return convertView;
		
	}
	
	public static class SectorRow {
		
		private ViewGroup rowLayout;
		
		public SectorRow(ViewGroup parent, LayoutInflater inflater) {
			rowLayout = (ViewGroup)inflater.inflate(R.layout.widget_marketdata_sector_perf_row, parent, false);			
			rowLayout.setTag(this);		
		}		
		
		public View getView() {
			return rowLayout;
		}
		
		public void setSector(SectorData sector, int dispType) {
			renderQuoteData(sector, dispType);			
		}
		
		
		public void renderQuoteData(SectorData sector, int dispType) {
			
			TextView txtIdxName = (TextView)rowLayout.findViewById(R.id.sectorNameText);			
			TextView txtIdxValue = (TextView)rowLayout.findViewById(R.id.sectorDayChangeText);

			txtIdxName.setText(sector.getName());
			// The color is set from the raw value and the text from the formatted string, both for
			// the same display type.
			AndroidTextFormatter.formatTextViewByValue(txtIdxValue, sector.getPerformanceRaw(dispType));
			txtIdxValue.setText(sector.getPerformance(dispType));
			
		}
	}

}
