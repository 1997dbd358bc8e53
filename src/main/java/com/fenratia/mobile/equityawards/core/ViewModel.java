/*
 * Base class for list items. Each model stores the position it was last bound at and an optional
 * listener, so notifyHolder can report a change at that position. Subclasses create the holder
 * that displays them.
 */
package com.fenratia.mobile.equityawards.core;

import android.view.ViewGroup;

public abstract class ViewModel {

    public interface ViewModelListener {
        void onItemChanged(int position);
    }

    private int position;
    private ViewModelListener holder;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setHolder(ViewModelListener holder) {
        this.holder = holder;
    }

    public void notifyHolder() {
        if (holder != null) {
            holder.onItemChanged(position);
        }
    }

    public abstract ViewModelHolder createHolder(ViewGroup parent);
}
