/*
 * Shows string values in a RecyclerView, grouped into titled sections added by addSection, with a
 * header row before each section's values. getItemCount, getItemViewType and both bind methods map
 * a flat position to a section and offset. They walk the sections, subtracting header plus values
 * for each one skipped. An item row is marked when its value equals the selected value or matches
 * the match value ignoring case. Its onClick records the value as selected before passing it to
 * the listener.
 */
package com.fenratia.mobile.adapters;

import com.fenratia.mobile.R;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;

import java.util.HashMap;
import java.util.Map;

public class StringListAdapter extends RecyclerView.Adapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public interface StringSelectionListener {
        public void onValueSelected(View view, String selection);
    }

    /**
     * A HashMap, so sections appear in its iteration order, which need not follow the order
     * addSection was called in.
     */
    private Map<String, String[]> values;
    private StringSelectionListener listener = null;
    private String selectedValue;
    private String matchValue;

    public StringListAdapter() {
        values = new HashMap<>();
    }

    public void setListener(StringSelectionListener listener) {
        this.listener = listener;
    }
    
    public void setMatchValue(String matchValue) {
        this.matchValue = matchValue;
    }
    
    public void addSection(String header, String[] values) {
        // Reusing a header replaces that section's values instead of adding a second section.
        this.values.put(header, values);
        notifyDataSetChanged();
    }

    /**
     * Does not notify observers; rows already on screen show the new mark only once they are
     * rebound, and setMatchValue behaves the same.
     */
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ITEM) {
            return new StringItemHolder(inflater.inflate(R.layout.indicator_list_item, parent, false));
        }
        else {
            return new StringHeaderHolder(inflater.inflate(R.layout.indicator_list_header, parent, false));
        }
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StringViewHolder StringHolder = (StringViewHolder)holder;
        StringHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Map.Entry<String, String[]> entry : values.entrySet()) {
            count += (entry.getValue().length + 1);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // With sections X (1 value) and Y (2 values) in that iteration order, position 3 passes X
        // after subtracting 2, then gives 0 < 2 in Y, an item.
        for (Map.Entry<String, String[]> entry : values.entrySet()) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            else if (position - 1 < entry.getValue().length) {
                return TYPE_ITEM;
            }
            else {
                position -= (entry.getValue().length + 1);
            }
        }
        throw new RuntimeException("should have been covered within loop");
    }


    private abstract class StringViewHolder extends RecyclerView.ViewHolder {
        public StringViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(int position);
    }

    private class StringItemHolder extends StringViewHolder implements View.OnClickListener {
        private final TextView nameView;
        private final ImageView indicatorView;
        /**
         * The value bound to this row, shadowing the adapter's selectedValue, which holds the
         * current choice across all rows.
         */
        private String selectedValue;

        public StringItemHolder(View itemView) {
            super(itemView);
            r.a(itemView, this);
            nameView = (TextView)itemView.findViewById(R.id.config_name);
            // Item rows show no secondary text, so the position view is hidden.
            itemView.findViewById(R.id.config_position).setVisibility(View.GONE);
            indicatorView = (ImageView)itemView.findViewById(R.id.selection_indicator);
        }

        @Override
        public void bind(int position) {
            // Reset first because holders are recycled and may still show the mark from an earlier
            // row.
            indicatorView.setVisibility(View.INVISIBLE);
            for (Map.Entry<String, String[]> entry : values.entrySet()) {
                if (position - 1 < entry.getValue().length) {
                    selectedValue = entry.getValue()[position - 1];
                    nameView.setText(selectedValue);
                    break;
                }
                else {
                    position -= (entry.getValue().length + 1);
                }
            }
            if (selectedValue.equals(StringListAdapter.this.selectedValue)) {
                indicatorView.setVisibility(View.VISIBLE);
            }
            // Either test can show the mark: a match value of "abc" marks a row "ABC" even when
            // nothing is selected.
            if (selectedValue.equalsIgnoreCase(StringListAdapter.this.matchValue)) {
                indicatorView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The adapter-wide selection only changes when a listener is set, and no rebind is
                // requested, so marks on other rows stay until they are bound again.
                StringListAdapter.this.selectedValue = selectedValue;
                listener.onValueSelected(view, selectedValue);
            }
        }
    }

    private class StringHeaderHolder extends StringViewHolder {
        private final TextView headerText;

        public StringHeaderHolder(View itemView) {
            super(itemView);
            headerText = (TextView)itemView.findViewById(R.id.config_header);
        }

        @Override
        public void bind(int position) {
            for (Map.Entry<String, String[]> entry : values.entrySet()) {
                if (position == 0) {
                    headerText.setText(entry.getKey());
                    break;
                }
                else {
                    position -= (entry.getValue().length + 1);
                }
            }
        }
    }
}
