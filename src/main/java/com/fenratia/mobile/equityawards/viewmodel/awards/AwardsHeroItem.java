/*
 * Presents an Awards object as a hero summary of total market value plus exercisable, unvested and
 * deferred values. Each value has a localized label read from string resources through the stored
 * Context. Values are read from awards on every call rather than copied, and a compact flag is
 * stored for readers of isCompact.
 */
package com.fenratia.mobile.equityawards.viewmodel.awards;

import com.fenratia.mobile.R;

import android.content.Context;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.award.details.AwardDetailsHeroViewHolder;
import com.fenratia.mobile.retail.equityawards.model.Awards;

public class AwardsHeroItem extends ViewModel {

    /**
     * Held for the item's lifetime and used only to resolve label strings.
     */
    private Context context;
    private Awards awards;
    private boolean compact;

    /**
     * awards must be non-null, because every value getter and has-check dereferences it.
     */
    public AwardsHeroItem(Context context, Awards awards, boolean compact) {
        this.awards = awards;
        this.context = context;
        this.compact = compact;
    }

    /**
     * A null value means the category is absent, while any non-null value, even an empty string,
     * counts as present.
     */
    public boolean hasExercisableValue() {
        return awards.getExercisableAwardValue() != null;
    }

    public boolean hasUnvestedValue() {
        return awards.getUnvestedAwardValue() != null;
    }

    public boolean hasDeferredValue() {
        return awards.getDeferredAwardValue() != null;
    }

    public String getTotalMarketValue() {
        return awards.getTotalMarketValue();
    }

    public String getExercisableValue() {
        return awards.getExercisableAwardValue();
    }

    public String getUnvestedValue() {
        return awards.getUnvestedAwardValue();
    }

    public String getDeferredValue() {
        return awards.getDeferredAwardValue();
    }

    public String getTotalMarketValueLabel() {
        return context.getResources().getString(R.string.award_details_hero_total_market_value);
    }

    public String getExercisableValueLabel() {
        return context.getResources().getString(R.string.award_details_hero_exercisable_award_value);
    }

    public String getUnvestedValueLabel() {
        return context.getResources().getString(R.string.award_details_hero_unvested_award_value);
    }

    public String getDeferredValueLabel() {
        return context.getResources().getString(R.string.award_details_hero_deferred_award_value);
    }

    public boolean isCompact() {
        return compact;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new AwardDetailsHeroViewHolder(parent);
    }
}
