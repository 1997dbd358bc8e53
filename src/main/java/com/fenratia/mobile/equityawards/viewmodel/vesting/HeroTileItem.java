/*
 * Turns a VestingScheduleHeroTile into the text a hero tile shows: the constructor copies every
 * value it needs from the data object once, so later changes there are not seen. The value getters
 * pass those fields through DataUtils.getStringOrDash with the resources taken at construction,
 * while the label getters look up string resources from the context on each call. The award type
 * text comes instead from the StockQuoteCache singleton, keyed by the display key, and the paid
 * flag picks which status label is shown.
 */
package com.fenratia.mobile.equityawards.viewmodel.vesting;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.vestingschedule.performance.RestrictedHeroTileHolder;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.settings.StockQuoteCache;
import com.fenratia.mobile.retail.equityawards.model.award.VestingScheduleHeroTile;

public class HeroTileItem extends ViewModel {
    /**
     * The context.
     */
    private Context context;
    private String displayKey;
    private String awardId;
    /**
     * Grant date
     */
    private String grantDate;
    private String expirationDate;
    private String vestedQuantity;
    /**
     * Unvested item.
     */
    private String unvestedQuantity;
    /**
     * Cancelled item.
     */
    private String cancelledQuantity;
    /**
     * The resources passed in from context.
     */
    private Resources resources;
    /**
     * Paid
     */
    private boolean paid;

    /**
     * Both arguments are dereferenced at once, so neither may be null; the context is held for as
     * long as this item lives.
     */
    public HeroTileItem(Context context, VestingScheduleHeroTile data) {
        this.context = context;
        this.resources = context.getResources();
        this.displayKey = data.getDisplayKey();
        this.awardId = data.getGrantId();
        this.grantDate = data.getGrantDate();
        this.expirationDate = data.getExpirationDate();
        this.vestedQuantity = data.getVestedQuantity();
        this.unvestedQuantity = data.getUnvestedQuantity();
        this.cancelledQuantity = data.getCancelledQuantity();
        this.paid = data.isPaid();
    }

    /**
     * Only null counts as missing, so an empty string still reports a cancelled quantity.
     */
    public boolean hasCancelledQuantity() {
        return this.cancelledQuantity != null;
    }

    /**
     * A null key goes to the same fallback path the other getters use for null values; any other
     * key is looked up in the shared cache at call time, so the text can differ between calls if
     * the cache changes.
     */
    public String getAwardTypeText() {
        return this.displayKey == null ? DataUtils.getStringOrDash(this.resources, null)
                : StockQuoteCache.getInstance().getQuoteName(displayKey);
    }

    public String getGrantDateText() {
        return DataUtils.getStringOrDash(this.resources, this.grantDate);
    }

    public String getAwardIdText() {
        return DataUtils.getStringOrDash(this.resources, this.awardId);
    }

    public String getExpirationDateText() {
        return DataUtils.getStringOrDash(this.resources, this.expirationDate);
    }

    public String getVestedQuantityText() {
        return DataUtils.getStringOrDash(this.resources, this.vestedQuantity);
    }

    public String getUnvestedQuantityText() {
        return DataUtils.getStringOrDash(this.resources, this.unvestedQuantity);
    }

    public String getCancelledQuantityText() {
        return DataUtils.getStringOrDash(this.resources, this.cancelledQuantity);
    }

    public String getSymbolLabel() {
        return this.context.getResources().getString(R.string.vesting_schedule_hero_symbol);
    }

    public String getAwardIdLabel() {
        return this.context.getResources().getString(R.string.vesting_schedule_hero_awardid);
    }

    public String getStatusLabel() {
        // For example a paid tile shows the paid label where an unpaid one shows the vested label.
        return this.paid ? this.context.getResources().getString(R.string.vesting_schedule_hero_paid)
                : this.context.getResources().getString(R.string.vesting_schedule_hero_vested);
    }

    public String getUnvestedLabel() {
        return this.context.getResources().getString(R.string.vesting_schedule_hero_unvested);
    }

    public String getCancelledLabel() {
        return this.context.getResources().getString(R.string.vesting_schedule_hero_cancelled);
    }

    public String getSharesIssuedLabel() {
        return this.context.getResources().getString(R.string.vesting_schedule_hero_sharesissued);
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        // Each call creates a new RestrictedHeroTileHolder for the given parent.
        return new RestrictedHeroTileHolder(parent);
    }
}
