/*
 * Wraps one possibly null string for ExternalLinkViewHolder, with hasText telling whether one was
 * given.
 */
package com.fenratia.mobile.equityawards.viewmodel;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.grantui.ExternalLinkViewHolder;

public class TextViewModel extends ViewModel {

    private String text;

    public TextViewModel(String text) {
        this.text = text;
    }

    /**
     * Only null counts as missing; an empty string returns true.
     */
    public boolean hasText() {
        return (text != null);
    }

    public String getText() {
        return text;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new ExternalLinkViewHolder(parent);
    }

}
