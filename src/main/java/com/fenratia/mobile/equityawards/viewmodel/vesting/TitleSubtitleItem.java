/*
 * A two-part header row: title and subtitle are kept as given, possibly null, and createHolder
 * makes a new TwoColumnHeaderHolder for the parent view.
 */
package com.fenratia.mobile.equityawards.viewmodel.vesting;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.vestingschedule.performance.TwoColumnHeaderHolder;

public class TitleSubtitleItem extends ViewModel {

    private String title;
    private String subtitle;

    public TitleSubtitleItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new TwoColumnHeaderHolder(parent);
    }
}
