/*
 * Holds an optional list of strings, an optional text and an optional string resource for
 * DisclosuresViewHolder, with a has-method for each so the holder can tell which parts are
 * present.
 */
package com.fenratia.mobile.equityawards.viewmodel;

import android.support.annotation.StringRes;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.grantui.DisclosuresViewHolder;

import java.util.ArrayList;

public class StringListViewModel extends ViewModel {

    private ArrayList<String> items;
    private String text;
    @StringRes
    private int resId;

    public StringListViewModel( ArrayList<String> items, String text, @StringRes int resId)
    {
        // The list is stored by reference, not copied, so the caller's later changes show through.
        this.items = items;
        this.text = text;
        this.resId = resId;
    }

    /**
     * Only null means absent; an empty list still counts as having items.
     */
    public boolean hasItems() {
        return (items != null);
    }

    public ArrayList<String> getItems()
    {
        return items;
    }

    /**
     * Only null counts as missing text; an empty string returns true.
     */
    public boolean hasText() {
        return (text != null);
    }

    public String getText()
    {
        return text;
    }

    public int getResId() {
        return resId;
    }

    /**
     * A resource id of 0 counts as no resource.
     */
    public boolean hasResId()
    {
        return resId != 0;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new DisclosuresViewHolder(parent);
    }
}
