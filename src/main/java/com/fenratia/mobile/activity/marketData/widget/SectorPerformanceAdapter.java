/*
 * Lists OptionChainRow entries, one row each, showing the entry's symbol and its value and label
 * for the selected mode. The mode is the column index passed to getValue and getLabel;
 * setSelectedMode changes it and redraws. getView creates a SectorPerformanceRow when no view is
 * recycled and otherwise reuses the one stored as the recycled view's tag.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenratia.mobile.activity.marketData.optionchain.OptionChainRow;
import com.fenratia.mobile.disclosures.TextFormatter;

import java.util.List;

public class SectorPerformanceAdapter extends BaseAdapter
{
	Context context;
	/**
	 * Stored as given by the constructor; changes made to this list show after the next redraw.
	 */
	List<OptionChainRow> items;

	int selectedMode;

	public SectorPerformanceAdapter(Context activity, List<OptionChainRow> items2, int selectedMode)
	{
		this.context = activity;
		this.items = items2;
		this.selectedMode = selectedMode;
	}

	public int getSelectedMode()
	{
		return selectedMode;
	}

	public void setSelectedMode(int selectedMode)
	{
		this.selectedMode = selectedMode;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Items are identified by position; getView reads the entry itself from items.
		return Integer.valueOf(position);
	}

	@Override
	public long getItemId(int position)
	{
		return Integer.valueOf(position);
	}

	public void refresh()
	{
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SectorPerformanceRow choiceRow = null;

		if (convertView == null)
		{
			choiceRow = new SectorPerformanceRow(parent, LayoutInflater.from(context));
			choiceRow.bind(items.get(position), selectedMode);
			convertView = choiceRow.getRow();
		} else
		{
			choiceRow = (SectorPerformanceRow) convertView.getTag();
			choiceRow.bind(items.get(position), selectedMode);
		}

		return convertView;
	}

	public static class SectorPerformanceRow
	{
		private ViewGroup row = null;

		public SectorPerformanceRow(ViewGroup parent, LayoutInflater inflater)
		{
			this.row = (ViewGroup) inflater.inflate(R.layout.widget_marketdata_sector_perf_row, parent, false);
			row.setTag(this);
		}

		public View getRow()
		{
			return row;
		}

		public void bind(OptionChainRow sector, int mode)
		{
			bindText(sector, mode);
		}

		public void bindText(OptionChainRow sector, int mode)
		{
			TextView name = (TextView) row.findViewById(R.id.sectorNameText);
			TextView dayChange = (TextView) row.findViewById(R.id.sectorDayChangeText);

			name.setText(sector.getSymbol());
			// The change text is colored from the numeric value, and its wording comes from the
			// label for the same mode.
			TextFormatter.setColorForDouble(dayChange, sector.getValue(mode));
			dayChange.setText(sector.getLabel(mode));
		}
	}
}
