/*
 * Top summary for one vest date, exposing the date, the description, a fixed title and the total
 * value of each award group present in the BuiltVestDate. Each has method tests its group for
 * null, and the matching value getter dereferences that group directly. So getOptionsValue
 * requires hasOptions to be true, and likewise for the other groups, or it throws
 * NullPointerException.
 */
package com.fenratia.mobile.equityawards.viewmodel.vestdate;

import com.fenratia.mobile.R;

import android.content.Context;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.holder.vest.VestDateHeroHolder;
import com.fenratia.mobile.retail.equityawards.model.vestdate.BuiltVestDate;

public class VestDateHeroItem extends ViewModel {
    private Context context;
    private BuiltVestDate vestDate;
    /**
     * This is passed through unchanged from the constructor; the class does not act on it and only
     * exposes it through isShowHero.
     */
    private boolean showHero;

    public VestDateHeroItem(Context context, BuiltVestDate vestDate, boolean showHero) {
        this.context = context;
        this.vestDate = vestDate;
        this.showHero = showHero;
    }

    public boolean hasOptions() {
        return vestDate.getOptions() != null;
    }

    public boolean hasPerformance() {
        return vestDate.getPerformance() != null;
    }

    public boolean hasShares() {
        return vestDate.getShares() != null;
    }

    public boolean hasUnits() {
        return vestDate.getUnits() != null;
    }

    public String getDate() {
        return vestDate.getDate();
    }

    public String getOptionsValue() {
        return vestDate.getOptions().getTotalValue();
    }

    public String getPerformanceValue() {
        return vestDate.getPerformance().getTotalValue();

    }

    public String getSharesValue() {
        return vestDate.getShares().getTotalValue();
    }

    public String getUnitsValue() {
        return vestDate.getUnits().getTotalValue();
    }

    /**
     * The title is resolved from the context's resources on each call.
     */
    public String getHeroTitle() {
        return context.getResources().getString(R.string.vest_date_hero_total_market_value);
    }

    public String getDescription() {
        return vestDate.getDescription();
    }

    public boolean isShowHero() {
        return showHero;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new VestDateHeroHolder(parent);
    }
}
