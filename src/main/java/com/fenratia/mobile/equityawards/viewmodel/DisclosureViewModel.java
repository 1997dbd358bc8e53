/*
 * Holds the data for a disclosure footer: a list of item strings, a free text and a string
 * resource id, with fixed title and content resources, all bound by DisclosureFooterViewHolder.
 */
package com.fenratia.mobile.equityawards.viewmodel;

import com.fenratia.mobile.R;

import android.support.annotation.StringRes;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.grantui.DisclosureFooterViewHolder;

import java.util.ArrayList;

public class DisclosureViewModel extends ViewModel {

    private ArrayList<String> items;
    private String text;
    private int resId;

    /**
     * An empty item is skipped, leaving the list empty. A null item throws NullPointerException
     * from isEmpty().
     */
    public DisclosureViewModel(String item, String text, @StringRes int resId) {
        items = new ArrayList<>();
        if (!item.isEmpty()) {
            items.add(item);
        }
        this.text = text;
        this.resId = resId;
    }

    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list are not
     * seen. A null list throws NullPointerException.
     */
    public DisclosureViewModel(java.util.List<String> items, String text, @StringRes int resId) {
        this.items = new ArrayList<>(items);
        this.text = text;
        this.resId = resId;
    }

    public int getTitleRes() {
        return R.string.disclosure_title;
    }

    public int getContentRes() {
        return R.string.disclosure_content;
    }

    /**
     * Returns the internal list itself, so changes made through it change this model.
     */
    public ArrayList<String> getItems() {
        return items;
    }

    public String getText() {
        return text;
    }

    public int getResId() {
        return resId;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new DisclosureFooterViewHolder(parent);
    }

}
