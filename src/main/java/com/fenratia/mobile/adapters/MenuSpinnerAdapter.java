package com.fenratia.mobile.adapters;

import com.fenratia.mobile.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;


/**
 * Using MenuSpinnerAdapter allows us to specify the view we'd like to use for the various
 * menu items, which in this case will correspond to the style of the menu spinners.
 *
 * <p>The drop-down view uses a slightly different layout to get
 * separation between items in the list.
 */
public class MenuSpinnerAdapter<T> extends ArrayAdapter<T> {

    /**
     * Constructs a MenuSpinnerAdapter with the specified parameters.
     * @param context The context
     * @param objects The objects
     */
    public MenuSpinnerAdapter(Context context, T[] objects) {
        super(context, R.layout.widget_menu_spinner_item, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when one is given and inflates only when there is none.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.widget_menu_spinner_item, parent, false);
        }
        TextView titleView = (TextView) convertView.findViewById(R.id.widget_menu_text);
        T item = getItem(position);
        if (item instanceof CharSequence) {
            titleView.setText((CharSequence) item);
        } else {
            // Items must not be null. Non-text items are shown through toString().
            titleView.setText(item.toString());
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.widget_menu_dropdown_item, parent, false);
        }
        // The drop-down layout's root must itself be a TextView.
        TextView titleView = (TextView) convertView;
        T item = getItem(position);
        if (item instanceof CharSequence) {
            titleView.setText((CharSequence) item);
        } else {
            titleView.setText(item.toString());
        }

        // Do some pixel-fu to get separation between items
        int existingLeftPadding = convertView.getPaddingLeft();
        int topPadding = 0;
        int bottomPadding = 0;
        // Only the first row gets top spacing and only the last gets bottom spacing. A single-item
        // list gets only top spacing because of the else-if. Middle rows are reset to 0, which
        // clears padding left on a recycled view.
        if (position == 0) {
            topPadding = (int)getContext().getResources().getDimension(R.dimen.spacing_m);
        } else if (position == getCount() - 1) {
            bottomPadding = (int)getContext().getResources().getDimension(R.dimen.spacing_m);
        }
        // Keeps the existing left padding and forces right padding to 0.
        convertView.setPadding(existingLeftPadding, topPadding, 0, bottomPadding);

        return convertView;
    }
}
