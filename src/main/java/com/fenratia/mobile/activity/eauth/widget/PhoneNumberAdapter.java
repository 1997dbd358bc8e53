/*
 * Binds a list of ConsentOption rows to list rows inflated from the authentify_phone_row layout,
 * showing each option's label and phone number. The same list goes to ArrayAdapter, which uses it
 * for counts and item lookup, and is also kept in rows for getView. getView reuses a recycled row
 * view when one is passed in and reads its RowViewHolder back from the view tag; otherwise it
 * inflates a new row and tags it with a fresh holder.
 */
package com.fenratia.mobile.activity.eauth.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenratia.mobile.retail.advisedwire.model.ConsentOption;

import java.util.List;

public class PhoneNumberAdapter extends ArrayAdapter<ConsentOption> {
    private Context context;
    private int rowLayoutRes = R.layout.authentify_phone_row;
    private final List<ConsentOption> rows;

    public PhoneNumberAdapter(Context context, List<ConsentOption> rows) {
        super(context, R.layout.authentify_phone_row, rows);
        this.context = context;
        this.rows = rows;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowViewHolder holder;
        // A null convertView means no recycled row is available, so a row is inflated and its
        // holder is stored in the tag for later reuse.
        if (convertView == null) {
            holder = new RowViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Passing parent with attachToRoot false lets the row take its layout params from the
            // list without being added to it, since the list attaches returned rows itself.
            convertView = inflater.inflate(rowLayoutRes, parent, false);
            convertView.setTag(holder);
        } else {
            holder = (RowViewHolder) convertView.getTag();
        }

        // The row is looked up by position in the same list the adapter was built with, so
        // position must be below rows.size().
        ConsentOption row = rows.get(position);
        holder.primaryText.setText(row.getLabel());
        holder.secondaryText.setText(row.getPhoneNumber());
        holder.secondaryText.setText(row.getPhoneNumber());


        return convertView;
    }

    /**
     * Holds the row's text views so a recycled row can be rebound without searching its view tree
     * again.
     */
    class RowViewHolder {
        TextView primaryText;
        TextView secondaryText;
    }
}
