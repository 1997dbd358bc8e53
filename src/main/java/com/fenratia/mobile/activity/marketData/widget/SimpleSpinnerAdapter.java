/*
 * Supplies spinner views for BetterSpinner from the platform simple_spinner_item layout, and
 * converts arrays to lists.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenratia.mobile.widget.BetterSpinner;

import java.util.ArrayList;

public class SimpleSpinnerAdapter<T> implements BetterSpinner.ViewFactory<T> {


    public SimpleSpinnerAdapter(boolean includeDiscloseButton) {
    }

    @Override
    public View createView(T item, ViewGroup parent) {
        // Inflated with the parent's context and not attached, so the spinner can add the view
        // itself.
        View view = inflateLayout(android.R.layout.simple_spinner_item, parent);
        bindItem(item, view, false);
        return view;
    }

    @Override
    public View createDropDownView(T item, ViewGroup parent) {
        bindItem(item, null, true);
        return null;
    }

    @Override
    public void bindView(T item, View view, ViewGroup parent) {
        bindItem(item, view, false);
    }

    @Override
    public void bindDropDownView(T item, View view, ViewGroup parent) {
        bindItem(item, view, true);
    }

    private View inflateLayout(int layoutId, ViewGroup parent) {
        int layoutresid = layoutId;
        // The inflater comes from the parent's context, so parent must be non-null.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(layoutresid, parent, false);
    }

    private void bindItem(T item, View view, boolean dropDown) {

    }

    /**
     * Returns null for a null array. Otherwise it returns a new list of the same length in array
     * order, so {"a","b"} becomes [a, b].
     */
    public ArrayList<T> toList(T[] array) {
        ArrayList<T> out = null;
        if (array != null) {
            out = new ArrayList<T>(array.length);
            for (T item : array)
                out.add(item);
        }
        return out;
    }

}
