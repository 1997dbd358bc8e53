/*
 * Base RecyclerView holder for one view model type T. The layout constructor inflates into the
 * parent without attaching, since RecyclerView attaches item views itself, and subclasses fill the
 * view in bind.
 */
package com.fenratia.mobile.equityawards.core;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewModelHolder<T extends ViewModel> extends RecyclerView.ViewHolder {

    public ViewModelHolder(ViewGroup parent, @LayoutRes int resourceId) {
        super(LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false));
    }

    public ViewModelHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T model);
}
