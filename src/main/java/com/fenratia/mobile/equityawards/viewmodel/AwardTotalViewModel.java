/*
 * Builds the bold total row that closes a section of the award table. It uses the aggregate values
 * of the whole ESPP, held-share or award collection chosen by the type code rather than a single
 * item. The constructor stores the Awards or Shares container and takes rowCount from the table's
 * maximum scroll. getDetails returns a label cell, then an empty placeholder under the quote name
 * column when StockQuoteCache reports multiple quotes, then one or two totals formatted with
 * DataUtils.getStringOrDash. Span and title values come from the inherited delegate, and
 * createHolder supplies the bold row holder.
 */
package com.fenratia.mobile.equityawards.viewmodel;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.grantui.BoldVestedStockRowViewHolder;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.settings.StockQuoteCache;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.ScrollableTable;
import com.fenratia.mobile.retail.equityawards.model.Awards;
import com.fenratia.mobile.retail.equityawards.model.Shares;

public class AwardTotalViewModel extends ScrollSectionViewModel {
    /**
     * Uses the same type codes as the detail rows; it picks which container and which totals are
     * read.
     */
    private int type;
    private Awards awards;
    private Shares shares;
    private Context context;
    private Resources resources;
    /**
     * Fixed at construction from getMaxScroll(); getDetails never changes it.
     */
    private int rowCount;

    /**
     * An Awards instance fills awards, and any other non-null data is cast to Shares, throwing
     * ClassCastException if it is not one. Types 0 and 1 need shares; the rest need awards.
     */
    public AwardTotalViewModel(Context context, int type, Object data, ScrollableTable scrollableTable) {
        super(scrollableTable);
        this.context = context;
        this.resources = context.getResources();
        this.type = type;
        rowCount = scrollableTable.getMaxScroll();

        if (data != null) {
            if (data instanceof Awards) {
                this.awards = Awards.class.cast(data);
            } else {
                this.shares = Shares.class.cast(data);
            }
        }
    }

    // Total row; with multiple quotes an empty cell fills the quote name column.
    public String[] getDetails() {

        // The empty second cell keeps each total in the same column as the matching per-item value
        // in the detail rows, whose second cell is the quote name. For example, type 4 with
        // multiple quotes gives four cells (label, empty, unvested total, exercisable total), and
        // without multiple quotes it gives three. Types 6 to 9, 11 and 12 carry a single total, so
        // they give three or two cells.
        switch (type) {
            case 0:
                return StockQuoteCache.getInstance().hasMultipleQuotes() ? new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), "",
                        DataUtils.getStringOrDash(resources, shares.getEspp().getAvailableForSale()), DataUtils.getStringOrDash(resources, shares.getEspp().getMarketValue())} : new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), DataUtils.getStringOrDash(resources, shares.getEspp().getAvailableForSale()), DataUtils.getStringOrDash(resources, shares.getEspp().getMarketValue())};
            // Held shares total the available-to-sell and total market value, lining up with the
            // detail rows' available-for-sale and market value cells.
            case 1:
                return StockQuoteCache.getInstance().hasMultipleQuotes() ? new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), "",
                        DataUtils.getStringOrDash(resources, shares.getHeldShares().getAvailableToSell()), DataUtils.getStringOrDash(resources, shares.getHeldShares().getTotalMarketValue())} : new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), DataUtils.getStringOrDash(resources, shares.getHeldShares().getAvailableToSell()), DataUtils.getStringOrDash(resources, shares.getHeldShares().getTotalMarketValue())};
            case 4:
                return StockQuoteCache.getInstance().hasMultipleQuotes() ? new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), "",
                        DataUtils.getStringOrDash(resources, awards.getStockOptions().getUnvestedMV()), DataUtils.getStringOrDash(resources, awards.getStockOptions().getExercisableMV())} : new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), DataUtils.getStringOrDash(resources, awards.getStockOptions().getUnvestedMV()), DataUtils.getStringOrDash(resources, awards.getStockOptions().getExercisableMV())};
            case 5:
                return StockQuoteCache.getInstance().hasMultipleQuotes() ? new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), "",
                        DataUtils.getStringOrDash(resources, awards.getPerformanceStockOptions().getUnvestedMV()), DataUtils.getStringOrDash(resources, awards.getPerformanceStockOptions().getExercisableMV())} : new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), DataUtils.getStringOrDash(resources, awards.getPerformanceStockOptions().getUnvestedMV()), DataUtils.getStringOrDash(resources, awards.getPerformanceStockOptions().getExercisableMV())};
            case 6:
                return StockQuoteCache.getInstance().hasMultipleQuotes() ? new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), "",
                        DataUtils.getStringOrDash(resources, awards.getRestrictedStockAwards().getUnvestedMV())} : new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), DataUtils.getStringOrDash(resources, awards.getRestrictedStockAwards().getUnvestedMV())};
            case 7:
                return StockQuoteCache.getInstance().hasMultipleQuotes() ? new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), "",
                        DataUtils.getStringOrDash(resources, awards.getPerformanceStockAwards().getUnvestedMV())} : new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), DataUtils.getStringOrDash(resources, awards.getPerformanceStockAwards().getUnvestedMV())};
            case 8:
                return StockQuoteCache.getInstance().hasMultipleQuotes() ? new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), "",
                        DataUtils.getStringOrDash(resources, awards.getRestrictedStockUnits().getUnvestedMV())} : new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), DataUtils.getStringOrDash(resources, awards.getRestrictedStockUnits().getUnvestedMV())};
            case 9:
                return StockQuoteCache.getInstance().hasMultipleQuotes() ? new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), "",
                        DataUtils.getStringOrDash(resources, awards.getPerformanceStockUnits().getUnvestedMV())} : new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), DataUtils.getStringOrDash(resources, awards.getPerformanceStockUnits().getUnvestedMV())};
            case 10:
                return StockQuoteCache.getInstance().hasMultipleQuotes() ? new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), "",
                        DataUtils.getStringOrDash(resources, awards.getStockAppreciationRights().getUnvestedMV()), DataUtils.getStringOrDash(resources, awards.getStockAppreciationRights().getExercisableMV())} : new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), DataUtils.getStringOrDash(resources, awards.getStockAppreciationRights().getUnvestedMV()), DataUtils.getStringOrDash(resources, awards.getStockAppreciationRights().getExercisableMV())};
            // Cash and performance cash totals come from collection-specific getters rather than
            // getUnvestedMV.
            case 11:
                return StockQuoteCache.getInstance().hasMultipleQuotes() ? new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), "",
                        DataUtils.getStringOrDash(resources, awards.getEquiviewCashAwards().getEquiviewCashUnvestedMV())} : new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), DataUtils.getStringOrDash(resources, awards.getEquiviewCashAwards().getEquiviewCashUnvestedMV())};
            case 12:
                return StockQuoteCache.getInstance().hasMultipleQuotes() ? new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), "",
                        DataUtils.getStringOrDash(resources, awards.getEquiviewPerformanceCashAwards().getPerformanceCashAwardMV())} : new String[]{context.getResources()
                        .getString(R.string.award_details_award_total_label), DataUtils.getStringOrDash(resources, awards.getEquiviewPerformanceCashAwards().getPerformanceCashAwardMV())};
        }
        // Reached only for unlisted codes such as 2 and 3, since every listed case returns.
        return null;
    }

    /**
     * Returns the table's maximum scroll captured at construction, whatever the type.
     */
    public int getRowCount() {
        return rowCount;
    }

    /**
     * Span and title both come from the inherited delegate: this returns the default width, and
     * getTitleRes returns the width for the type's column.
     */
    public int getSpanCount() {
        return delegate.getDefaultWidth();
    }

    public int getTitleRes() {
        return delegate.getWidthForColumn(type);
    }


    /**
     * Total rows never report a footer.
     */
    public boolean hasFooter() {
        return false;
    }

    public int getType() {
        return type;
    }

    /**
     * Totals use BoldVestedStockRowViewHolder instead of the detail rows'
     * VestedStockRowViewHolder.
     */
    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new BoldVestedStockRowViewHolder(parent);
    }

}
