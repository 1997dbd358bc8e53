/*
 * Wraps a single EAward as a list row that renders through GrantDetailsViewHolder. Its getters
 * read from the wrapped award on each call rather than caching any values.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.grantui.GrantDetailsViewHolder;
import com.fenratia.mobile.equityawards.viewmodel.information.EAward;

public class AwardHeaderItem extends ViewModel {
    /**
     * This is never null-checked, so a null award makes every getter except getAward throw
     * NullPointerException.
     */
    private EAward award;

    public AwardHeaderItem(EAward award) {
        this.award = award;
    }

    public EAward getAward() {
        return award;
    }

    public String getGrantNumber() {
        return award.getGrantDate();
    }

    public String getGrantDate() {
        return award.getGrantDate();
    }

    public String getPlanType() {
        return award.getGrantDate();
    }

    public String getSymbol() {
        return award.getSymbol();
    }

    public String getCurrency() {
        return award.getAwardType();
    }

    public String getAwardType() {
        return award.getAwardId();
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new GrantDetailsViewHolder(parent);
    }
}
