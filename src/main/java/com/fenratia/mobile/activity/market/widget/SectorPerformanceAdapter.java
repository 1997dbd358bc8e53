/*
 * List adapter for sector performance rows, where each row shows the symbol and a colored change
 * label for the selected duration index. Row views are inflated by SectorRowHolder, which stores
 * itself as the root view's tag so recycled views can be rebound. setDurationType changes the
 * index and triggers a rebind of the visible rows.
 */
package com.fenratia.mobile.activity.market.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import com.fenratia.mobile.activity.marketData.optionchain.OptionChainRow;
import com.fenratia.mobile.disclosures.TextFormatter;

public class SectorPerformanceAdapter extends BaseAdapter {
    Context context;
    List<OptionChainRow> rows;
    /**
     * Duration index passed to OptionChainRow.getValue and getLabel when a row is bound.
     */
    int duration;

    public SectorPerformanceAdapter(Context context, List<OptionChainRow> rows, int displayDuration) {
        this.context = context;
        this.rows = rows;
        this.duration = displayDuration;
    }

    public int getDisplayDuration() {
        return duration;
    }

    public void setDurationType(int duration) {
        this.duration = duration;
        // Notifying makes the list call getView again, so visible rows pick up the new duration.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the row; callers that need the row read rows directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            SectorRowHolder holder = new SectorRowHolder(parent, LayoutInflater.from(context));
            holder.bind(rows.get(position), duration);
            convertView = holder.getRootView();


        } else {
            // Recycled views carry their holder as tag, set in the holder constructor, so they
            // need neither inflation nor a fresh holder.
            SectorRowHolder holder = (SectorRowHolder)convertView.getTag();
            holder.bind(rows.get(position), duration);
        }
        return convertView;
    }

    public static class SectorRowHolder {
        private ViewGroup rootView;

        public SectorRowHolder(ViewGroup parent, LayoutInflater layoutInflater) {
            rootView = (ViewGroup)layoutInflater.inflate(R.layout.widget_market_sector_perf_row, parent, false);
            rootView.setTag(this);
        }

        public View getRootView() {
            return rootView;
        }

        public void bind(OptionChainRow item, int duration) {
            bindRow(item, duration);

        }

        public void bindRow(OptionChainRow item, int duration) {
            TextView tv = (TextView)rootView.findViewById(R.id.sectorNameText);
            TextView dayChangedTv = (TextView)rootView.findViewById(R.id.sectorDayChangeText);
            tv.setText(item.getSymbol());
            // The numeric value picks the text color through TextFormatter, while the label
            // supplies the shown text, both for the same duration.
            TextFormatter.setColorForDouble(dayChangedTv, item.getValue(duration));
            dayChangedTv.setText(item.getLabel(duration));
        }
    }
}
