/*
 * Shows a header row followed by one selectable row per option string, and marks the row whose
 * text equals the selected option with an icon. getItemViewType puts the header at position 0 and
 * every option after it, so each option's index is the adapter position minus one. Tapping an
 * option row passes the view and the option text to the registered OptionClickListener, if one is
 * set. setSelectedOption only stores the value, so callers must notify the adapter for the marker
 * to move.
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

public class IndicatorListAdapter extends RecyclerView.Adapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private String[] options;
    private String selectedOption;
    private OptionClickListener listener = null;

    public IndicatorListAdapter(String[] options) {
        this.options = options;
        // Defaults the selection to the first option, so the array must hold at least one element
        // or this throws.
        selectedOption = options[0];
    }

    public void setListener(OptionClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedOption(String option) {
        this.selectedOption = option;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if(viewType == TYPE_ITEM) {
            return new OptionViewHolder(inflater.inflate(R.layout.indicator_list_item, parent, false));
        } else {
            return new HeaderViewHolder(inflater.inflate(R.layout.indicator_list_header, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((IndicatorViewHolder)holder).bind(position);

    }

    @Override
    public int getItemCount() {
        // Adds one row for the header. With three options the count is 4, and positions 1 to 3 are
        // the options.
        return options.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if(position == 0) {
            viewType = TYPE_HEADER;
        } else {
            viewType = TYPE_ITEM;
        }
        return viewType;
    }

    private abstract class IndicatorViewHolder extends RecyclerView.ViewHolder {

        public IndicatorViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(int position);
    }

    private class HeaderViewHolder extends IndicatorViewHolder {
        private final TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerText = (TextView)itemView.findViewById(R.id.config_header);
        }

        @Override
        public void bind(int position) {
            headerText.setText(R.string.select_range_string);
        }
    }

    private class OptionViewHolder extends IndicatorViewHolder implements View.OnClickListener {

        private final TextView nameText;
        /**
         * Set on each bind, so a click reports the option this recycled holder currently shows.
         */
        private String optionName;
        private final ImageView indicatorIcon;

        public OptionViewHolder(View v) {
            super(v);

            r.a(v, this);
            nameText = (TextView) v.findViewById(R.id.config_name);
            v.findViewById(R.id.config_position).setVisibility(View.GONE);
            indicatorIcon = (ImageView) v.findViewById(R.id.selection_indicator);
        }

        @Override
        public void bind(int atIndex) {

            // Position 1 maps to options[0], because position 0 is the header row.
            optionName = options[atIndex - 1];
            // Matched by string equality, so if the array holds duplicate strings, every row with
            // the selected text shows the marker.
            if(optionName.equals(selectedOption)) {
                indicatorIcon.setVisibility(View.VISIBLE);
            } else {
                indicatorIcon.setVisibility(View.GONE);
            }

            nameText.setText(optionName);
        }

        @Override
        public void onClick(View v) {
            if(listener != null) {
                listener.onOptionClick(v, optionName);
            }
        }
    }

    public interface OptionClickListener {
        public void onOptionClick(View view, String option);
    }
}
