/*
 * Holds a single text value, given either as a String or as a string resource id, plus an optional
 * SeparatorStyle, for a SimpleTextViewHolder row.
 */
package com.fenratia.mobile.equityawards.viewmodel;

import android.support.annotation.StringRes;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.grantui.SimpleTextViewHolder;

public class ValueItem extends ViewModel {

    @StringRes private int resId;

    private String text;

    private SeparatorStyle style;

    public ValueItem(String text) {
        this.text = text;
    }

    public ValueItem(@StringRes int resId) {
        this.resId = resId;
    }

    /**
     * Each constructor sets exactly one source, so at most one of hasText and hasResId is true for
     * an item, and neither is true when null or 0 was passed.
     */
    public boolean hasText() {
        return text != null;
    }

    public boolean hasResId() {
        return resId != 0;
    }

    public String getText() {
        return text;
    }

    public int getResId() {
        return resId;
    }

    public void setStyle(SeparatorStyle style) {
        this.style = style;
    }

    public SeparatorStyle getStyle() {
        return style;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new SimpleTextViewHolder(parent);
    }
}
