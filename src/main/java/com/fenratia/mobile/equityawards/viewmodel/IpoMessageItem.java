/*
 * Represents an IPO message row whose nested holder inflates the view_holder_ipo_message layout,
 * and that layout supplies what the row shows.
 */
package com.fenratia.mobile.equityawards.viewmodel;

import com.fenratia.mobile.R;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;

public class IpoMessageItem extends ViewModel {

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new IpoMessageViewHolder(parent);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the item that created it.
     */
    public class IpoMessageViewHolder extends ViewModelHolder<IpoMessageItem> {

        public IpoMessageViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_holder_ipo_message);
        }

        @Override
        public void bind(IpoMessageItem item) {

        }
    }
}
