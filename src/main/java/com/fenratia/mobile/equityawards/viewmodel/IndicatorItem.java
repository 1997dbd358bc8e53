/*
 * Describes one step-indicator row for a list: an optional string resource label plus a left and a
 * right integer, rendered by the StepIndicatorViewHolder that createHolder builds.
 */
package com.fenratia.mobile.equityawards.viewmodel;

import android.support.annotation.StringRes;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.grantui.StepIndicatorViewHolder;

public class IndicatorItem extends ViewModel {

    /**
     * A value of 0 means no label, which is exactly what hasResId tests.
     */
    @StringRes private int resId;

    private int leftValue;

    /**
     * Set only in the constructor, because unlike the other two fields it has no setter.
     */
    private int rightValue;

    public IndicatorItem(@StringRes int resId, int leftValue, int rightValue) {
        this.resId = resId;
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    public boolean hasResId() {
        return resId != 0;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(@StringRes int resId) {
        this.resId = resId;
    }

    public int getLeftValue() {
        return leftValue;
    }

    public void setLeftValue(int leftValue) {
        this.leftValue = leftValue;
    }

    public int getRightValue() {
        return rightValue;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new StepIndicatorViewHolder(parent);
    }
}
