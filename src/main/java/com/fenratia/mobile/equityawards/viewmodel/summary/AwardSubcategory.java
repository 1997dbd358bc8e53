package com.fenratia.mobile.equityawards.viewmodel.summary;

import android.support.annotation.StringRes;

/**
 * One row of a category's breakdown: its label, the display value and the total it sorts by.
 */
public class AwardSubcategory {
    @StringRes private final int label;
    private final String value;
    private final float total;

    public AwardSubcategory(@StringRes int label, String value, float total) {
        this.label = label;
        this.value = value;
        this.total = total;
    }

    @StringRes
    public int getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public float getTotal() {
        return total;
    }
}
