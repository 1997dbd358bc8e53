/*
 * Holds a string resource id for a button label and a click listener, both fixed at construction,
 * for one list row. createHolder supplies the view holder that draws that row.
 */
package com.fenratia.mobile.equityawards.viewmodel.espp;

import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.espp.view.EsppWithdrawStep2ViewHolder;
import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;

/**
 * View model item for displaying an action button.
 */
public class ActionButtonItem extends ViewModel {
    @StringRes private int labelResId;
    private View.OnClickListener clickListener;

    public ActionButtonItem(@StringRes int labelResId, View.OnClickListener clickListener) {
        this.labelResId = labelResId;
        this.clickListener = clickListener;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Each call returns a new EsppWithdrawStep2ViewHolder built in the given container, so every
     * row of this item type uses that holder.
     */
    @Override
    public ViewModelHolder createHolder(ViewGroup container) {
        return new EsppWithdrawStep2ViewHolder(container);
    }
}
