/*
 * Builds the cells of one row in a scrollable award table for a single ESPP purchase, held-share
 * lot or award grant, picked by a type code and an index into the matching item array of an Awards
 * or Shares object. The constructor stores the data container and reads the span from the
 * ScrollableTable. getDetails picks the item, asks the StockQuoteCache singleton whether a quote
 * name column is needed and, for units and cash awards, asks a DataUtils flag whether a deferral
 * election column is shown, then formats each cell with DataUtils.getStringOrDash. getDetails also
 * sets rowCount as a side effect, so getRowCount reflects the layout of the latest getDetails
 * call. getItem returns the same underlying model item, and createHolder supplies the row view
 * holder.
 */
package com.fenratia.mobile.equityawards.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.grantui.VestedStockRowViewHolder;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.settings.StockQuoteCache;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.ScrollableTable;
import com.fenratia.mobile.retail.equityawards.model.Awards;
import com.fenratia.mobile.retail.equityawards.model.Shares;
import com.fenratia.mobile.retail.equityawards.model.award.EquiviewCashAward;
import com.fenratia.mobile.retail.equityawards.model.award.EquiviewPerformanceCashAward;
import com.fenratia.mobile.retail.equityawards.model.award.PerformanceStockAward;
import com.fenratia.mobile.retail.equityawards.model.award.PerformanceStockOption;
import com.fenratia.mobile.retail.equityawards.model.award.PerformanceStockUnit;
import com.fenratia.mobile.retail.equityawards.model.award.RestrictedStockAward;
import com.fenratia.mobile.retail.equityawards.model.award.RestrictedStockUnit;
import com.fenratia.mobile.retail.equityawards.model.award.StockAppreciationRight;
import com.fenratia.mobile.retail.equityawards.model.award.StockOption;
import com.fenratia.mobile.retail.equityawards.model.share.EmployeeStockPurchasePlan;
import com.fenratia.mobile.retail.equityawards.model.share.HeldShare;

public class AwardDetailViewModel extends ScrollSectionViewModel {

    /**
     * Type code as listed above getDetails; it selects the item array, the column layout, the
     * value getItem returns and whether the row is expandable. It is set only in the constructor.
     */
    private int type;
    /**
     * Position in the item array for this type; every private lookup below indexes getItems() with
     * it, so the array must hold more than index items or ArrayIndexOutOfBoundsException is
     * thrown.
     */
    private int index;
    /**
     * Taken from the table's getMaxScroll() at construction and returned unchanged by
     * getSpanCount.
     */
    private int groupSize;
    private Context context;
    /**
     * Cached from the context once and passed to every DataUtils.getStringOrDash call.
     */
    private Resources resources;
    /**
     * The constructor sets at most one of awards and shares. Types 0 and 1 read shares, and every
     * other listed type reads awards, including the flag checks in getDetails.
     */
    private Awards awards;
    private Shares shares;
    /**
     * Assigned only inside getDetails and only for types 4 to 10, so for types 0, 1, 11 and 12 it
     * stays 0 for the life of the object.
     */
    private int rowCount;

    /**
     * The data object decides which field is filled: an Awards instance goes to awards, and
     * anything else that is non-null is cast to Shares. An object of neither type therefore throws
     * ClassCastException here, so the caller must pair the type code with the matching container.
     */
    public AwardDetailViewModel(Context context, int type, Object data, int index, ScrollableTable scrollableTable) {
        super(scrollableTable);
        this.context = context;
        this.resources = context.getResources();
        this.type = type;
        this.index = index;
        this.groupSize = scrollableTable.getMaxScroll();

        // Null data leaves both containers null, so getDetails and getItem can only be used when a
        // non-null container of the right kind was supplied.
        if (data != null) {
            if (data instanceof Awards) {
                this.awards = Awards.class.cast(data);
            } else {
                this.shares = Shares.class.cast(data);
            }
        }
    }

    // Type codes: 0 ESPP, 1 held shares, 4 options, 5 performance options, 6 restricted stock,
    // 7 performance stock, 8 RSU, 9 performance units, 10 SAR, 11 cash, 12 performance cash.
    // With multiple quotes, a quote name column follows the first column.
    public String[] getDetails() {
        // Each case fetches its item once, then reads
        // StockQuoteCache.getInstance().hasMultipleQuotes() at call time, so the column count
        // follows the cache's state at each call. With multiple quotes, the quote name for the
        // item's symbol is inserted as the second cell. For types 4 to 10, rowCount is set to the
        // cell count minus two. For example, a stock option with multiple quotes yields ten cells
        // (grant date, quote, unvested value, exercisable value, award type, exercise price,
        // granted, exercisable, expiration, status) and rowCount 8; without multiple quotes it
        // yields nine cells and rowCount 7.
        switch (type) {
            // ESPP purchase from shares: seven cells with the quote column (purchase date, quote,
            // available for sale, market value, purchase price, shares purchased, deposit date)
            // and six without. rowCount is not touched.
            case 0: {
                EmployeeStockPurchasePlan plan = getPlan();
                if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                    // The quote name is looked up by the item's symbol in the shared cache and
                    // then formatted like every other cell.
                    String quote = StockQuoteCache.getInstance().getQuoteName(plan.getSymbol());
                    return new String[]{   DataUtils.getStringOrDash(resources, plan.getPurchaseDate()), DataUtils.getStringOrDash(resources, quote),DataUtils.getStringOrDash(resources, plan.getAvailableForSale()), DataUtils.getStringOrDash(resources, plan.getMarketValue()),
                            DataUtils.getStringOrDash(resources, plan.getPurchasePrice()), DataUtils.getStringOrDash(resources, plan.getSharesPurchased()),
                            DataUtils.getStringOrDash(resources, plan.getDepositDate()),
                    };
                }else{
                    return new String[]{   DataUtils.getStringOrDash(resources, plan.getPurchaseDate()), DataUtils.getStringOrDash(resources, plan.getAvailableForSale()), DataUtils.getStringOrDash(resources, plan.getMarketValue()),
                            DataUtils.getStringOrDash(resources, plan.getPurchasePrice()), DataUtils.getStringOrDash(resources, plan.getSharesPurchased()), DataUtils.getStringOrDash(resources, plan.getDepositDate()),

                    };
                }

            }
            // Held-share lot from shares: the same seven- or six-cell shape as ESPP, with award id
            // and acquisition price in place of purchase price and shares purchased.
            case 1: {
                HeldShare share = getHeldShare();
                if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                    String quote = StockQuoteCache.getInstance().getQuoteName(share.getSymbol());
                    return new String[]{
                            DataUtils.getStringOrDash(resources, share.getDateAcquired()), DataUtils.getStringOrDash(resources, quote),	DataUtils.getStringOrDash(resources, share.getAvailableForSale()), DataUtils.getStringOrDash(resources, share.getMarketValue()),
                            DataUtils.getStringOrDash(resources, share.getAwardId()), DataUtils.getStringOrDash(resources, share.getAcquisitionPrice()),DataUtils.getStringOrDash(resources, share.getDepositDate()),
                    };
                }else{
                    return new String[]{
                            DataUtils.getStringOrDash(resources, share.getDateAcquired()),DataUtils.getStringOrDash(resources, share.getAvailableForSale()), DataUtils.getStringOrDash(resources, share.getMarketValue()),
                            DataUtils.getStringOrDash(resources, share.getAwardId()), DataUtils.getStringOrDash(resources, share.getAcquisitionPrice()),DataUtils.getStringOrDash(resources, share.getDepositDate()),
                    };
                }

            }
            // Stock option: the ten- or nine-cell layout described above; types 5 and 10 use the
            // same columns and differ only in the item they read.
            case 4: {
                StockOption option = getStockOption();
                if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                    // Two less than the ten cells returned in this branch.
                    rowCount = 8;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, option.getGrantDate()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(option.getSymbol())), DataUtils.getStringOrDash(resources, option.getUnvestedMarketValue()), DataUtils.getStringOrDash(resources, option.getExercisableMarketValue()),
                            DataUtils.getStringOrDash(resources, option.getAwardType()), DataUtils.getStringOrDash(resources, option.getExercisePrice()),
                            DataUtils.getStringOrDash(resources, option.getGrantedQuantity()), DataUtils.getStringOrDash(resources, option.getExercisableQuantity()),
                            DataUtils.getStringOrDash(resources, option.getExpirationDate()), DataUtils.getStringOrDash(resources, option.getGrantStatus()),
                    };
                }else{
                    // Nine cells without the quote column, so rowCount is 7.
                    rowCount = 7;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, option.getGrantDate()), DataUtils.getStringOrDash(resources, option.getUnvestedMarketValue()), DataUtils.getStringOrDash(resources, option.getExercisableMarketValue()),
                            DataUtils.getStringOrDash(resources, option.getAwardType()), DataUtils.getStringOrDash(resources, option.getExercisePrice()),
                            DataUtils.getStringOrDash(resources, option.getGrantedQuantity()), DataUtils.getStringOrDash(resources, option.getExercisableQuantity()),
                            DataUtils.getStringOrDash(resources, option.getExpirationDate()), DataUtils.getStringOrDash(resources, option.getGrantStatus()),
                    };
                }

            }
            // Performance stock option, laid out exactly like the stock option case with the same
            // rowCount values of 8 and 7.
            case 5: {
                PerformanceStockOption option = getPerformanceStockOption();
                if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                    rowCount = 8;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, option.getGrantDate()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(option.getSymbol())), DataUtils.getStringOrDash(resources, option.getUnvestedMarketValue()), DataUtils.getStringOrDash(resources, option.getExercisableMarketValue()),
                            DataUtils.getStringOrDash(resources, option.getAwardType()), DataUtils.getStringOrDash(resources, option.getExercisePrice()),
                            DataUtils.getStringOrDash(resources, option.getGrantedQuantity()), DataUtils.getStringOrDash(resources, option.getExercisableQuantity()),
                            DataUtils.getStringOrDash(resources, option.getExpirationDate()), DataUtils.getStringOrDash(resources, option.getGrantStatus()),
                    };
                }else{
                    rowCount = 7;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, option.getGrantDate()), DataUtils.getStringOrDash(resources, option.getUnvestedMarketValue()), DataUtils.getStringOrDash(resources, option.getExercisableMarketValue()),
                            DataUtils.getStringOrDash(resources, option.getAwardType()), DataUtils.getStringOrDash(resources, option.getExercisePrice()),DataUtils.getStringOrDash(resources, option.getGrantedQuantity()),
                            DataUtils.getStringOrDash(resources, option.getExercisableQuantity()), DataUtils.getStringOrDash(resources, option.getExpirationDate()), DataUtils.getStringOrDash(resources, option.getGrantStatus()),
                    };
                }

            }
            // Restricted stock award: grant date, optional quote, unvested value, award type,
            // unvested quantity, granted quantity and status. Type 7 uses the same layout.
            case 6: {
                RestrictedStockAward award = getRestrictedStockAward();
                if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                    // Seven cells here, so rowCount is 5.
                    rowCount = 5;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, award.getGrantDate()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(award.getSymbol())), DataUtils.getStringOrDash(resources, award.getUnvestedMarketValue()),
                            DataUtils.getStringOrDash(resources, award.getAwardType()), DataUtils.getStringOrDash(resources, award.getUnvestedQuantity()),
                            DataUtils.getStringOrDash(resources, award.getGrantedQuantity()), DataUtils.getStringOrDash(resources, award.getGrantStatus()),
                    };
                }else{
                    // Six cells without the quote column, so rowCount is 4.
                    rowCount = 4;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, award.getGrantDate()), DataUtils.getStringOrDash(resources, award.getUnvestedMarketValue()), DataUtils.getStringOrDash(resources, award.getAwardType()),
                            DataUtils.getStringOrDash(resources, award.getUnvestedQuantity()),
                            DataUtils.getStringOrDash(resources, award.getGrantedQuantity()), DataUtils.getStringOrDash(resources, award.getGrantStatus()),
                    };
                }
            }
            // Performance stock award, laid out like the restricted stock award case.
            case 7: {
                PerformanceStockAward award = getPerformanceStockAward();
                if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                    rowCount = 5;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, award.getGrantDate()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(award.getSymbol())), DataUtils.getStringOrDash(resources, award.getUnvestedMarketValue()),
                            DataUtils.getStringOrDash(resources, award.getAwardType()), DataUtils.getStringOrDash(resources, award.getUnvestedQuantity()),
                            DataUtils.getStringOrDash(resources, award.getGrantedQuantity()), DataUtils.getStringOrDash(resources, award.getGrantStatus()),
                    };
                }else{
                    rowCount = 4;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, award.getGrantDate()), DataUtils.getStringOrDash(resources, award.getUnvestedMarketValue()), DataUtils.getStringOrDash(resources, award.getAwardType()),
                            DataUtils.getStringOrDash(resources, award.getUnvestedQuantity()),
                            DataUtils.getStringOrDash(resources, award.getGrantedQuantity()), DataUtils.getStringOrDash(resources, award.getGrantStatus()),
                    };
                }
            }
            // Restricted stock unit: a DataUtils flag decides whether a deferral election cell is
            // added before the status cell. That gives four layouts: flag and quotes give eight
            // cells with rowCount 6, flag only gives seven with 5, quotes only give seven with 5,
            // and neither gives six with 4.
            case 8: {
                RestrictedStockUnit unit = getRestrictedStockUnit();
                // The flag is computed from the context and the whole awards container, not from
                // this unit's own fields.
                if (DataUtils.hasRestrictedStockFlag(context, awards)) {

                    if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                        // The deferral election adds an eighth cell, so rowCount is 6.
                        rowCount = 6;
                        return new String[]{
                                DataUtils.getStringOrDash(resources, unit.getGrantDate()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(unit.getSymbol())), DataUtils.getStringOrDash(resources, unit.getUnvestedMarketValue()), DataUtils.getStringOrDash(resources, unit.getAwardType()),
                                DataUtils.getStringOrDash(resources, unit.getUnvestedQuantity()), DataUtils.getStringOrDash(resources, unit.getGrantedQuantity()),
                                DataUtils.getStringOrDash(resources, unit.getDeferralElection()), DataUtils.getStringOrDash(resources, unit.getGrantStatus()),
                        };
                    }else{
                        rowCount = 5;
                        return new String[]{
                                DataUtils.getStringOrDash(resources, unit.getGrantDate()), DataUtils.getStringOrDash(resources, unit.getUnvestedMarketValue()), DataUtils.getStringOrDash(resources, unit.getAwardType()),
                                DataUtils.getStringOrDash(resources, unit.getUnvestedQuantity()), DataUtils.getStringOrDash(resources, unit.getGrantedQuantity()),
                                DataUtils.getStringOrDash(resources, unit.getDeferralElection()), DataUtils.getStringOrDash(resources, unit.getGrantStatus()),
                        };
                    }

                } else {
                    // Without the flag the deferral election cell is omitted, so these branches
                    // match the restricted stock award counts.
                    if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                        rowCount = 5;
                        return new String[]{
                                DataUtils.getStringOrDash(resources, unit.getGrantDate()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(unit.getSymbol())), DataUtils.getStringOrDash(resources, unit.getUnvestedMarketValue()), DataUtils.getStringOrDash(resources, unit.getAwardType()),
                                DataUtils.getStringOrDash(resources, unit.getUnvestedQuantity()), DataUtils.getStringOrDash(resources, unit.getGrantedQuantity()),
                                DataUtils.getStringOrDash(resources, unit.getGrantStatus()),
                        };
                    }else{
                        rowCount = 4;
                        return new String[]{
                                DataUtils.getStringOrDash(resources, unit.getGrantDate()), DataUtils.getStringOrDash(resources, unit.getUnvestedMarketValue()), DataUtils.getStringOrDash(resources, unit.getAwardType()),
                                DataUtils.getStringOrDash(resources, unit.getUnvestedQuantity()), DataUtils.getStringOrDash(resources, unit.getGrantedQuantity()),
                                DataUtils.getStringOrDash(resources, unit.getGrantStatus()),
                        };
                    }


                }
            }
            // Performance stock unit: the same four layouts and rowCount values as the restricted
            // stock unit case, with the performance stock flag deciding the deferral election
            // cell.
            case 9: {
                PerformanceStockUnit unit = getPerformanceStockUnit();
                // As for restricted units, the flag depends only on the context and the whole
                // awards container.
                if (DataUtils.hasPerformanceStockFlag(context, awards)) {

                    if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                        rowCount = 6;
                        return new String[]{
                                DataUtils.getStringOrDash(resources, unit.getGrantDate()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(unit.getSymbol())), DataUtils.getStringOrDash(resources, unit.getUnvestedMarketValue()), DataUtils.getStringOrDash(resources, unit.getAwardType()),
                                DataUtils.getStringOrDash(resources, unit.getUnvestedQuantity()), DataUtils.getStringOrDash(resources, unit.getGrantedQuantity()),
                                DataUtils.getStringOrDash(resources, unit.getDeferralElection()), DataUtils.getStringOrDash(resources, unit.getGrantStatus()),
                        };

                    }else{
                        rowCount = 5;
                        return new String[]{
                                DataUtils.getStringOrDash(resources, unit.getGrantDate()), DataUtils.getStringOrDash(resources, unit.getUnvestedMarketValue()), DataUtils.getStringOrDash(resources, unit.getAwardType()),
                                DataUtils.getStringOrDash(resources, unit.getUnvestedQuantity()), DataUtils.getStringOrDash(resources, unit.getGrantedQuantity()),
                                DataUtils.getStringOrDash(resources, unit.getDeferralElection()), DataUtils.getStringOrDash(resources, unit.getGrantStatus()),
                        };
                    }

                } else {

                    if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                        rowCount = 5;
                        return new String[]{
                                DataUtils.getStringOrDash(resources, unit.getGrantDate()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(unit.getSymbol())), DataUtils.getStringOrDash(resources, unit.getUnvestedMarketValue()), DataUtils.getStringOrDash(resources, unit.getAwardType()),
                                DataUtils.getStringOrDash(resources, unit.getUnvestedQuantity()), DataUtils.getStringOrDash(resources, unit.getGrantedQuantity()),
                                DataUtils.getStringOrDash(resources, unit.getGrantStatus()),
                        };
                    }else{
                        rowCount = 4;
                        return new String[]{
                                DataUtils.getStringOrDash(resources, unit.getGrantDate()), DataUtils.getStringOrDash(resources, unit.getUnvestedMarketValue()), DataUtils.getStringOrDash(resources, unit.getAwardType()),
                                DataUtils.getStringOrDash(resources, unit.getUnvestedQuantity()), DataUtils.getStringOrDash(resources, unit.getGrantedQuantity()),
                                DataUtils.getStringOrDash(resources, unit.getGrantStatus()),
                        };
                    }


                }
            }
            // Stock appreciation right, laid out like the stock option case, including its
            // rowCount values of 8 and 7.
            case 10: {
                StockAppreciationRight right = getStockAppreciationRight();
                if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                    rowCount = 8;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, right.getGrantDate()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(right.getSymbol())), DataUtils.getStringOrDash(resources, right.getUnvestedMarketValue()), DataUtils.getStringOrDash(resources, right.getExercisableMarketValue()),
                            DataUtils.getStringOrDash(resources, right.getAwardType()), DataUtils.getStringOrDash(resources, right.getExercisePrice()),
                            DataUtils.getStringOrDash(resources, right.getGrantedQuantity()), DataUtils.getStringOrDash(resources, right.getExercisableQuantity()),
                            DataUtils.getStringOrDash(resources, right.getExpirationDate()), DataUtils.getStringOrDash(resources, right.getGrantStatus()),
                    };
                }else{
                    rowCount = 7;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, right.getGrantDate()), DataUtils.getStringOrDash(resources, right.getUnvestedMarketValue()), DataUtils.getStringOrDash(resources, right.getExercisableMarketValue()),
                            DataUtils.getStringOrDash(resources, right.getAwardType()), DataUtils.getStringOrDash(resources, right.getExercisePrice()),
                            DataUtils.getStringOrDash(resources, right.getGrantedQuantity()), DataUtils.getStringOrDash(resources, right.getExercisableQuantity()),
                            DataUtils.getStringOrDash(resources, right.getExpirationDate()), DataUtils.getStringOrDash(resources, right.getGrantStatus()),
                    };
                }
            }
            // Cash award: cells are grant date, optional quote, value, award type, units and
            // per-unit value. A deferral election cell is added when the cash flag holds, giving
            // seven, six, six or five cells.
            case 11: {
                EquiviewCashAward award = getEquiviewCashAward();
                // No branch of the cash cases assigns rowCount.
                if (DataUtils.hasEquiviewCashFlag(context, awards)) {
                    if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                        return new String[]{
                                DataUtils.getStringOrDash(resources, award.getGrantDate()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(award.getSymbol())), DataUtils.getStringOrDash(resources, award.getValue()), DataUtils.getStringOrDash(resources, award.getAwardType()),
                                DataUtils.getStringOrDash(resources, award.getUnits()), DataUtils.getStringOrDash(resources, award.getPerUnitValue()), DataUtils.getStringOrDash(resources, award.getDeferralElection()),
                        };
                    } else {
                        return new String[]{
                                DataUtils.getStringOrDash(resources, award.getGrantDate()), DataUtils.getStringOrDash(resources, award.getValue()), DataUtils.getStringOrDash(resources, award.getAwardType()),
                                DataUtils.getStringOrDash(resources, award.getUnits()), DataUtils.getStringOrDash(resources, award.getPerUnitValue()), DataUtils.getStringOrDash(resources, award.getDeferralElection()),
                        };
                    }
                } else {
                    if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                        return new String[]{
                                DataUtils.getStringOrDash(resources, award.getGrantDate()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(award.getSymbol())), DataUtils.getStringOrDash(resources, award.getValue()), DataUtils.getStringOrDash(resources, award.getAwardType()),
                                DataUtils.getStringOrDash(resources, award.getUnits()), DataUtils.getStringOrDash(resources, award.getPerUnitValue()),
                        };
                    } else {
                        // Smallest cash layout: five cells, with no quote and no deferral
                        // election.
                        return new String[]{
                                DataUtils.getStringOrDash(resources, award.getGrantDate()), DataUtils.getStringOrDash(resources, award.getValue()), DataUtils.getStringOrDash(resources, award.getAwardType()),
                                DataUtils.getStringOrDash(resources, award.getUnits()), DataUtils.getStringOrDash(resources, award.getPerUnitValue())
                        };
                    }

                }
            }
            // The performance cash award uses the cash award layout, with the performance cash
            // flag deciding the deferral election cell. This case has no braces, so its local
            // award stays in scope for the rest of the switch block; a case added after it cannot
            // declare another local named award.
            case 12:
                EquiviewPerformanceCashAward award = getEquiviewPerformanceCashAward();
                if (DataUtils.hasPerformanceCashFlag(context, awards)) {
                    if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                        return new String[]{
                                DataUtils.getStringOrDash(resources, award.getGrantDate()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(award.getSymbol())), DataUtils.getStringOrDash(resources, award.getValue()), DataUtils.getStringOrDash(resources, award.getAwardType()),
                                DataUtils.getStringOrDash(resources, award.getUnits()), DataUtils.getStringOrDash(resources, award.getPerUnitValue()), DataUtils.getStringOrDash(resources, award.getDeferralElection()),
                        };
                    } else {
                        return new String[]{
                                DataUtils.getStringOrDash(resources, award.getGrantDate()), DataUtils.getStringOrDash(resources, award.getValue()), DataUtils.getStringOrDash(resources, award.getAwardType()),
                                DataUtils.getStringOrDash(resources, award.getUnits()), DataUtils.getStringOrDash(resources, award.getPerUnitValue()), DataUtils.getStringOrDash(resources, award.getDeferralElection()),
                        };
                    }
                } else {
                    if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                        return new String[]{
                                DataUtils.getStringOrDash(resources, award.getGrantDate()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(award.getSymbol())), DataUtils.getStringOrDash(resources, award.getValue()), DataUtils.getStringOrDash(resources, award.getAwardType()),
                                DataUtils.getStringOrDash(resources, award.getUnits()), DataUtils.getStringOrDash(resources, award.getPerUnitValue()),
                        };
                    } else {
                        return new String[]{
                                DataUtils.getStringOrDash(resources, award.getGrantDate()), DataUtils.getStringOrDash(resources, award.getValue()), DataUtils.getStringOrDash(resources, award.getAwardType()),
                                DataUtils.getStringOrDash(resources, award.getUnits()), DataUtils.getStringOrDash(resources, award.getPerUnitValue())
                        };
                    }
                }
        }
        // Reached only for type codes not listed in the switch, such as 2 and 3, because every
        // listed case returns on each path.
        return null;
    }

    /**
     * To match the current layout, call this after getDetails. For types 4 to 10 it is 0 until the
     * first getDetails call.
     */
    public int getRowCount() {
        return this.rowCount;
    }

    /**
     * The span equals the table's maximum scroll captured at construction.
     */
    public int getSpanCount() {
        return groupSize;
    }

    /**
     * This and getIconRes both read the delegate inherited from the superclass: this returns its
     * default width, and getIconRes returns the width for the column numbered by the type code.
     */
    public int getTitleRes() {
        return delegate.getDefaultWidth();
    }

    public int getIconRes() {
        return delegate.getWidthForColumn(type);
    }

    /**
     * Returns the same item getDetails formats, chosen by type and index. Every model class
     * returned here must be Parcelable for this method to compile. Unlisted type codes return
     * null.
     */
    public Parcelable getItem() {
        switch (type) {
            case 0: {
                return getPlan();
            }
            case 1: {
                return getHeldShare();
            }
            case 4: {
                return getStockOption();
            }
            case 5: {
                return getPerformanceStockOption();
            }
            case 6: {
                return getRestrictedStockAward();
            }
            case 7: {
                return getPerformanceStockAward();
            }
            case 8: {
                return getRestrictedStockUnit();
            }
            case 9: {
                return getPerformanceStockUnit();
            }
            case 10: {
                return getStockAppreciationRight();
            }
            case 11: {
                return getEquiviewCashAward();
            }
            case 12: {
                return getEquiviewPerformanceCashAward();
            }
        }
        return null;
    }

    /**
     * Each lookup below reads the container's item array directly at index. For ESPP,
     * shares.getEspp().getItems() must hold more than index entries.
     */
    private EmployeeStockPurchasePlan getPlan() {
        return shares.getEspp().getItems()[index];
    }

    private HeldShare getHeldShare() {
        return shares.getHeldShares().getItems()[index];
    }

    private StockOption getStockOption() {
        return awards.getStockOptions().getItems()[index];
    }

    private PerformanceStockOption getPerformanceStockOption() {
        return awards.getPerformanceStockOptions().getItems()[index];
    }

    private RestrictedStockAward getRestrictedStockAward() {
        return awards.getRestrictedStockAwards().getItems()[index];
    }

    private PerformanceStockAward getPerformanceStockAward() {
        return awards.getPerformanceStockAwards().getItems()[index];
    }

    private RestrictedStockUnit getRestrictedStockUnit() {
        return awards.getRestrictedStockUnits().getItems()[index];
    }

    private PerformanceStockUnit getPerformanceStockUnit() {
        return awards.getPerformanceStockUnits().getItems()[index];
    }

    private StockAppreciationRight getStockAppreciationRight() {
        return awards.getStockAppreciationRights().getItems()[index];
    }

    private EquiviewCashAward getEquiviewCashAward() {
        return awards.getEquiviewCashAwards().getItems()[index];
    }

    private EquiviewPerformanceCashAward getEquiviewPerformanceCashAward() {
        return awards.getEquiviewPerformanceCashAwards().getItems()[index];
    }

    // Every type except held shares (1) can be expanded.
    public boolean isExpandable() {
        switch (type) {
            case 0:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                return true;
            // Codes not in the list, such as 2 and 3, also fall through to false.
            default:
                return false;
        }
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Every type of detail row is bound by a VestedStockRowViewHolder created in the given parent.
     */
    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new VestedStockRowViewHolder(parent);
    }

}
