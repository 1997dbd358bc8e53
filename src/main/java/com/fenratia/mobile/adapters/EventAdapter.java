/*
 * Lists dividend and split events in a RecyclerView, one event_row per EventItem. createHolder
 * inflates the row and bindHolder passes the item's date and value to the holder. bind then picks
 * the labels by whether the value parses as a number.
 */
package com.fenratia.mobile.adapters;

import com.fenratia.mobile.R;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.configuration.event.EventItem;
import com.fenratia.mobile.disclosures.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class EventAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference; the constructor and setEvents may set it to null, which getItemCount
     * treats as empty.
     */
    private List<EventItem> events = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((EventHolder)holder, position);
    }

    public EventAdapter(List<EventItem> events) {
        this.events = events;
    }

    public EventHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new EventHolder(inflater.inflate(R.layout.event_row, parent, false));
    }

    public void bindHolder(EventHolder holder, int position) {
        EventItem event = events.get(position);
        holder.bind(event.getDate(), event.getValue());
    }

    @Override
    public int getItemCount() {
        return events != null ? events.size() : 0;
    }

    /**
     * Swaps the list without notifying observers, so the RecyclerView only shows the new rows
     * after a notify call.
     */
    public void setEvents(List<EventItem> events) {
        this.events = events;
    }

    public class EventHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        private TextView valueView;
        private TextView valueHeaderView;
        private TextView typeHeaderView;

        public EventHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {
            dateView = (TextView)itemView.findViewById(R.id.event_date_textView);
            valueView = (TextView)itemView.findViewById(R.id.event_value_textView);
            valueHeaderView = (TextView)itemView.findViewById(R.id.event_value_header_textView);
            typeHeaderView = (TextView)itemView.findViewById(R.id.event_type_header_textView);
        }

        public void bind(String pDate, String pValue) {
            // A value Float.valueOf accepts, such as "0.25", is shown as a dividend amount;
            // anything else, such as "2:1", becomes "2:1 Stock Split" under the ratio and split
            // labels.
            boolean isData;
            try {
                Float.valueOf(pValue);
                isData = true;
            } catch (NumberFormatException nfe) {
                isData = false;
            }
            if (isData) {
                valueHeaderView.setText(R.string.events_amount_label);
                typeHeaderView.setText(R.string.dividend_event_type_label);
                // TextFormatter decides how the amount is displayed; the raw string is passed to
                // it unchanged.
                TextFormatter.setStringDisplay(valueView, pValue);
            } else {
                valueHeaderView.setText(R.string.events_ratio_label);
                typeHeaderView.setText(R.string.split_event_type_label);
                valueView.setText(String.format("%s Stock Split", pValue));
                // The content description repeats the visible text so accessibility services read
                // the same phrase.
                valueView.setContentDescription(String.format("%s Stock Split", pValue));
            }
            dateView.setText(pDate);
        }
    }
}
