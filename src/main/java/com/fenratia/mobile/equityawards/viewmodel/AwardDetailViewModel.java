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

/**
 * One row of the award detail table. It shows the item at position index in the item array for its
 * type code, and each getDetails element is one cell, left to right.
 */
public class AwardDetailViewModel extends ScrollSectionViewModel {

    private int type;
    private int index;
    private int groupSize;
    private Context context;
    private Resources resources;
    private Awards awards;
    private Shares shares;
    private int rowCount;

    /**
     * data must be Awards for types 4 to 12 and Shares for types 0 and 1. Anything that is not
     * Awards is cast to Shares, so any other object throws ClassCastException here. Null data
     * leaves both fields unset, and getDetails or getItem then throw NullPointerException on the
     * first item lookup.
     */
    public AwardDetailViewModel(Context context, int type, Object data, int index, ScrollableTable scrollableTable) {
        super(scrollableTable);
        this.context = context;
        this.resources = context.getResources();
        this.type = type;
        this.index = index;
        // The table's maximum scroll is kept as the span count this row reports.
        this.groupSize = scrollableTable.getMaxScroll();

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
        // hasMultipleQuotes is read on every call, so the column layout follows the cache's
        // current state, not its state at construction. Every branch returns, so no case falls
        // through to the next.
        switch (type) {
            case 0: {
                EmployeeStockPurchasePlan plan = getPlan();
                // With multiple quotes, the quote name for the item's symbol goes second and every
                // later cell moves one place right. The total row inserts an empty cell at the
                // same position to stay aligned.
                if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                    String quote = StockQuoteCache.getInstance().getQuoteName(plan.getSymbol());
                    return new String[]{   DataUtils.getStringOrDash(resources, plan.b()), DataUtils.getStringOrDash(resources, quote),DataUtils.getStringOrDash(resources, plan.f()), DataUtils.getStringOrDash(resources, plan.k()),
                            DataUtils.getStringOrDash(resources, plan.c()), DataUtils.getStringOrDash(resources, plan.e()),
                            DataUtils.getStringOrDash(resources, plan.a()),
                    };
                }else{
                    return new String[]{   DataUtils.getStringOrDash(resources, plan.b()), DataUtils.getStringOrDash(resources, plan.f()), DataUtils.getStringOrDash(resources, plan.k()),
                            DataUtils.getStringOrDash(resources, plan.c()), DataUtils.getStringOrDash(resources, plan.e()), DataUtils.getStringOrDash(resources, plan.a()),

                    };
                }

            }
            case 1: {
                HeldShare share = getHeldShare();
                if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                    String quote = StockQuoteCache.getInstance().getQuoteName(share.getSymbol());
                    return new String[]{
                            DataUtils.getStringOrDash(resources, share.a()), DataUtils.getStringOrDash(resources, quote),	DataUtils.getStringOrDash(resources, share.c()), DataUtils.getStringOrDash(resources, share.d()),
                            DataUtils.getStringOrDash(resources, share.e()), DataUtils.getStringOrDash(resources, share.f()),DataUtils.getStringOrDash(resources, share.g()),
                    };
                }else{
                    return new String[]{
                            DataUtils.getStringOrDash(resources, share.a()),DataUtils.getStringOrDash(resources, share.c()), DataUtils.getStringOrDash(resources, share.d()),
                            DataUtils.getStringOrDash(resources, share.e()), DataUtils.getStringOrDash(resources, share.f()),DataUtils.getStringOrDash(resources, share.g()),
                    };
                }

            }
            case 4: {
                StockOption option = getStockOption();
                if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                    // rowCount is always the array length minus two. Here 10 cells with the quote
                    // column give 8, and 9 cells without it give 7. It is set only as a side
                    // effect of getDetails, so getRowCount is meaningful only after getDetails has
                    // run.
                    rowCount = 8;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, option.c()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(option.getSymbol())), DataUtils.getStringOrDash(resources, option.i()), DataUtils.getStringOrDash(resources, option.j()),
                            DataUtils.getStringOrDash(resources, option.d()), DataUtils.getStringOrDash(resources, option.e()),
                            DataUtils.getStringOrDash(resources, option.f()), DataUtils.getStringOrDash(resources, option.g()),
                            DataUtils.getStringOrDash(resources, option.h()), DataUtils.getStringOrDash(resources, option.k()),
                    };
                }else{
                    rowCount = 7;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, option.c()), DataUtils.getStringOrDash(resources, option.i()), DataUtils.getStringOrDash(resources, option.j()),
                            DataUtils.getStringOrDash(resources, option.d()), DataUtils.getStringOrDash(resources, option.e()),
                            DataUtils.getStringOrDash(resources, option.f()), DataUtils.getStringOrDash(resources, option.g()),
                            DataUtils.getStringOrDash(resources, option.h()), DataUtils.getStringOrDash(resources, option.k()),
                    };
                }

            }
            // Same cell count and rowCount values as type 4, with a different accessor order.
            case 5: {
                PerformanceStockOption option = getPerformanceStockOption();
                if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                    rowCount = 8;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, option.c()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(option.getSymbol())), DataUtils.getStringOrDash(resources, option.h()), DataUtils.getStringOrDash(resources, option.i()),
                            DataUtils.getStringOrDash(resources, option.d()), DataUtils.getStringOrDash(resources, option.e()),
                            DataUtils.getStringOrDash(resources, option.f()), DataUtils.getStringOrDash(resources, option.q()),
                            DataUtils.getStringOrDash(resources, option.g()), DataUtils.getStringOrDash(resources, option.j()),
                    };
                }else{
                    rowCount = 7;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, option.c()), DataUtils.getStringOrDash(resources, option.h()), DataUtils.getStringOrDash(resources, option.i()),
                            DataUtils.getStringOrDash(resources, option.d()), DataUtils.getStringOrDash(resources, option.e()),DataUtils.getStringOrDash(resources, option.f()),
                            DataUtils.getStringOrDash(resources, option.q()), DataUtils.getStringOrDash(resources, option.g()), DataUtils.getStringOrDash(resources, option.j()),
                    };
                }

            }
            case 6: {
                RestrictedStockAward award = getRestrictedStockAward();
                if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                    rowCount = 5;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, award.c()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(award.getSymbol())), DataUtils.getStringOrDash(resources, award.g()),
                            DataUtils.getStringOrDash(resources, award.d()), DataUtils.getStringOrDash(resources, award.o()),
                            DataUtils.getStringOrDash(resources, award.f()), DataUtils.getStringOrDash(resources, award.i()),
                    };
                }else{
                    rowCount = 4;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, award.c()), DataUtils.getStringOrDash(resources, award.g()), DataUtils.getStringOrDash(resources, award.d()),
                            DataUtils.getStringOrDash(resources, award.o()),
                            DataUtils.getStringOrDash(resources, award.f()), DataUtils.getStringOrDash(resources, award.i()),
                    };
                }
            }
            // Same accessor order and rowCount values as type 6.
            case 7: {
                PerformanceStockAward award = getPerformanceStockAward();
                if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                    rowCount = 5;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, award.c()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(award.getSymbol())), DataUtils.getStringOrDash(resources, award.g()),
                            DataUtils.getStringOrDash(resources, award.d()), DataUtils.getStringOrDash(resources, award.o()),
                            DataUtils.getStringOrDash(resources, award.f()), DataUtils.getStringOrDash(resources, award.i()),
                    };
                }else{
                    rowCount = 4;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, award.c()), DataUtils.getStringOrDash(resources, award.g()), DataUtils.getStringOrDash(resources, award.d()),
                            DataUtils.getStringOrDash(resources, award.o()),
                            DataUtils.getStringOrDash(resources, award.f()), DataUtils.getStringOrDash(resources, award.i()),
                    };
                }
            }
            case 8: {
                RestrictedStockUnit unit = getRestrictedStockUnit();
                // The flag adds j() as the second-to-last cell. Without the flag that cell is
                // dropped and rowCount drops by one, for example from 6 to 5 with multiple quotes.
                if (DataUtils.hasRestrictedStockFlag(context, awards)) {

                    if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                        rowCount = 6;
                        return new String[]{
                                DataUtils.getStringOrDash(resources, unit.c()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(unit.getSymbol())), DataUtils.getStringOrDash(resources, unit.h()), DataUtils.getStringOrDash(resources, unit.d()),
                                DataUtils.getStringOrDash(resources, unit.s()), DataUtils.getStringOrDash(resources, unit.f()),
                                DataUtils.getStringOrDash(resources, unit.j()), DataUtils.getStringOrDash(resources, unit.m()),
                        };
                    }else{
                        rowCount = 5;
                        return new String[]{
                                DataUtils.getStringOrDash(resources, unit.c()), DataUtils.getStringOrDash(resources, unit.h()), DataUtils.getStringOrDash(resources, unit.d()),
                                DataUtils.getStringOrDash(resources, unit.s()), DataUtils.getStringOrDash(resources, unit.f()),
                                DataUtils.getStringOrDash(resources, unit.j()), DataUtils.getStringOrDash(resources, unit.m()),
                        };
                    }

                } else {
                    if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                        rowCount = 5;
                        return new String[]{
                                DataUtils.getStringOrDash(resources, unit.c()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(unit.getSymbol())), DataUtils.getStringOrDash(resources, unit.h()), DataUtils.getStringOrDash(resources, unit.d()),
                                DataUtils.getStringOrDash(resources, unit.s()), DataUtils.getStringOrDash(resources, unit.f()),
                                DataUtils.getStringOrDash(resources, unit.m()),
                        };
                    }else{
                        rowCount = 4;
                        return new String[]{
                                DataUtils.getStringOrDash(resources, unit.c()), DataUtils.getStringOrDash(resources, unit.h()), DataUtils.getStringOrDash(resources, unit.d()),
                                DataUtils.getStringOrDash(resources, unit.s()), DataUtils.getStringOrDash(resources, unit.f()),
                                DataUtils.getStringOrDash(resources, unit.m()),
                        };
                    }


                }
            }
            case 9: {
                PerformanceStockUnit unit = getPerformanceStockUnit();
                // Same pattern as type 8: the flag adds i() before k() and raises rowCount by one.
                if (DataUtils.hasPerformanceStockFlag(context, awards)) {

                    if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                        rowCount = 6;
                        return new String[]{
                                DataUtils.getStringOrDash(resources, unit.c()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(unit.getSymbol())), DataUtils.getStringOrDash(resources, unit.g()), DataUtils.getStringOrDash(resources, unit.d()),
                                DataUtils.getStringOrDash(resources, unit.p()), DataUtils.getStringOrDash(resources, unit.f()),
                                DataUtils.getStringOrDash(resources, unit.i()), DataUtils.getStringOrDash(resources, unit.k()),
                        };

                    }else{
                        rowCount = 5;
                        return new String[]{
                                DataUtils.getStringOrDash(resources, unit.c()), DataUtils.getStringOrDash(resources, unit.g()), DataUtils.getStringOrDash(resources, unit.d()),
                                DataUtils.getStringOrDash(resources, unit.p()), DataUtils.getStringOrDash(resources, unit.f()),
                                DataUtils.getStringOrDash(resources, unit.i()), DataUtils.getStringOrDash(resources, unit.k()),
                        };
                    }

                } else {

                    if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                        rowCount = 5;
                        return new String[]{
                                DataUtils.getStringOrDash(resources, unit.c()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(unit.getSymbol())), DataUtils.getStringOrDash(resources, unit.g()), DataUtils.getStringOrDash(resources, unit.d()),
                                DataUtils.getStringOrDash(resources, unit.p()), DataUtils.getStringOrDash(resources, unit.f()),
                                DataUtils.getStringOrDash(resources, unit.k()),
                        };
                    }else{
                        rowCount = 4;
                        return new String[]{
                                DataUtils.getStringOrDash(resources, unit.c()), DataUtils.getStringOrDash(resources, unit.g()), DataUtils.getStringOrDash(resources, unit.d()),
                                DataUtils.getStringOrDash(resources, unit.p()), DataUtils.getStringOrDash(resources, unit.f()),
                                DataUtils.getStringOrDash(resources, unit.k()),
                        };
                    }


                }
            }
            // Same accessor order and rowCount values as type 4.
            case 10: {
                StockAppreciationRight right = getStockAppreciationRight();
                if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                    rowCount = 8;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, right.c()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(right.getSymbol())), DataUtils.getStringOrDash(resources, right.i()), DataUtils.getStringOrDash(resources, right.j()),
                            DataUtils.getStringOrDash(resources, right.d()), DataUtils.getStringOrDash(resources, right.e()),
                            DataUtils.getStringOrDash(resources, right.f()), DataUtils.getStringOrDash(resources, right.g()),
                            DataUtils.getStringOrDash(resources, right.h()), DataUtils.getStringOrDash(resources, right.k()),
                    };
                }else{
                    rowCount = 7;
                    return new String[]{
                            DataUtils.getStringOrDash(resources, right.c()), DataUtils.getStringOrDash(resources, right.i()), DataUtils.getStringOrDash(resources, right.j()),
                            DataUtils.getStringOrDash(resources, right.d()), DataUtils.getStringOrDash(resources, right.e()),
                            DataUtils.getStringOrDash(resources, right.f()), DataUtils.getStringOrDash(resources, right.g()),
                            DataUtils.getStringOrDash(resources, right.h()), DataUtils.getStringOrDash(resources, right.k()),
                    };
                }
            }
            case 11: {
                EquiviewCashAward award = getEquiviewCashAward();
                // The flag adds h() as the last cell. Types 11 and 12 never set rowCount.
                if (DataUtils.hasEquiviewCashFlag(context, awards)) {
                    if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                        return new String[]{
                                DataUtils.getStringOrDash(resources, award.c()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(award.getSymbol())), DataUtils.getStringOrDash(resources, award.g()), DataUtils.getStringOrDash(resources, award.d()),
                                DataUtils.getStringOrDash(resources, award.e()), DataUtils.getStringOrDash(resources, award.f()), DataUtils.getStringOrDash(resources, award.h()),
                        };
                    } else {
                        return new String[]{
                                DataUtils.getStringOrDash(resources, award.c()), DataUtils.getStringOrDash(resources, award.g()), DataUtils.getStringOrDash(resources, award.d()),
                                DataUtils.getStringOrDash(resources, award.e()), DataUtils.getStringOrDash(resources, award.f()), DataUtils.getStringOrDash(resources, award.h()),
                        };
                    }
                } else {
                    if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                        return new String[]{
                                DataUtils.getStringOrDash(resources, award.c()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(award.getSymbol())), DataUtils.getStringOrDash(resources, award.g()), DataUtils.getStringOrDash(resources, award.d()),
                                DataUtils.getStringOrDash(resources, award.e()), DataUtils.getStringOrDash(resources, award.f()),
                        };
                    } else {
                        return new String[]{
                                DataUtils.getStringOrDash(resources, award.c()), DataUtils.getStringOrDash(resources, award.g()), DataUtils.getStringOrDash(resources, award.d()),
                                DataUtils.getStringOrDash(resources, award.e()), DataUtils.getStringOrDash(resources, award.f())
                        };
                    }

                }
            }
            // Case 12 declares award without its own braces, so the name stays in scope for the
            // rest of the switch. It does not clash with award in case 11, which is braced, but a
            // case added below this one could not declare another award.
            case 12:
                EquiviewPerformanceCashAward award = getEquiviewPerformanceCashAward();
                // As in type 11, the flag adds h() as the last cell.
                if (DataUtils.hasPerformanceCashFlag(context, awards)) {
                    if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                        return new String[]{
                                DataUtils.getStringOrDash(resources, award.c()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(award.getSymbol())), DataUtils.getStringOrDash(resources, award.g()), DataUtils.getStringOrDash(resources, award.d()),
                                DataUtils.getStringOrDash(resources, award.e()), DataUtils.getStringOrDash(resources, award.f()), DataUtils.getStringOrDash(resources, award.h()),
                        };
                    } else {
                        return new String[]{
                                DataUtils.getStringOrDash(resources, award.c()), DataUtils.getStringOrDash(resources, award.g()), DataUtils.getStringOrDash(resources, award.d()),
                                DataUtils.getStringOrDash(resources, award.e()), DataUtils.getStringOrDash(resources, award.f()), DataUtils.getStringOrDash(resources, award.h()),
                        };
                    }
                } else {
                    if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
                        return new String[]{
                                DataUtils.getStringOrDash(resources, award.c()), DataUtils.getStringOrDash(resources, StockQuoteCache.getInstance().getQuoteName(award.getSymbol())), DataUtils.getStringOrDash(resources, award.g()), DataUtils.getStringOrDash(resources, award.d()),
                                DataUtils.getStringOrDash(resources, award.e()), DataUtils.getStringOrDash(resources, award.f()),
                        };
                    } else {
                        return new String[]{
                                DataUtils.getStringOrDash(resources, award.c()), DataUtils.getStringOrDash(resources, award.g()), DataUtils.getStringOrDash(resources, award.d()),
                                DataUtils.getStringOrDash(resources, award.e()), DataUtils.getStringOrDash(resources, award.f())
                        };
                    }
                }
        }
        // Type codes without a case, such as 2 and 3, return null.
        return null;
    }

    /**
     * type never changes after construction, so for types 0, 1, 11 and 12 this always returns 0.
     * For the other types it is 0 until getDetails has run.
     */
    public int getRowCount() {
        return this.rowCount;
    }

    public int getSpanCount() {
        return groupSize;
    }

    public int getTitleRes() {
        return delegate.getDefaultWidth();
    }

    public int getIconRes() {
        return delegate.getWidthForColumn(type);
    }

    /**
     * Returns the model item itself, using the same type-to-array mapping as getDetails. Returns
     * null for type codes without a case.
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
     * index must lie within the item array for this type, or the lookup throws
     * ArrayIndexOutOfBoundsException. The same holds for every getter below. The Awards-backed
     * getters throw NullPointerException if this row was built with Shares, and the Shares-backed
     * ones do the same if it was built with Awards.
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
     * Every type uses the same holder class.
     */
    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new VestedStockRowViewHolder(parent);
    }

}
