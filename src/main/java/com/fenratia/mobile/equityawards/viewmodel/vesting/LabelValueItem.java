/*
 * Pairs a label with a value for one row of vesting data; both are stored as given and may be
 * null, and createHolder returns a new VestingDataHolder for the parent view.
 */
package com.fenratia.mobile.equityawards.viewmodel.vesting;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.vestingschedule.performance.VestingDataHolder;

public class LabelValueItem extends ViewModel {

    private String label;

    private String value;

    public LabelValueItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return this.label;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new VestingDataHolder(parent);
    }
}
