/*
 * Carries a single title string for a section title row, displayed by the SectionTitleHolder that
 * createHolder returns.
 */
package com.fenratia.mobile.equityawards.viewmodel;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.vestingschedule.performance.SectionTitleHolder;

public class TitleItem extends ViewModel {

    /**
     * Set once in the constructor and has no setter.
     */
    private String title;

    public TitleItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
    
    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new SectionTitleHolder(parent);
    }
}
