/*
 * One cell of the vest date table, reading entry number index from whichever group of the
 * BuiltVestDate the type selects. Every accessor switches on type the same way, and the text
 * getters pass the raw field through DataUtils.getStringOrDash with the resources captured at
 * construction. A type outside 0 to 3 matches no case, so hasDisplayValue gives false and the text
 * getters give null. The selected group must be non-null and index must be within its entries
 * array, otherwise the lookup throws.
 */
package com.fenratia.mobile.equityawards.viewmodel.vestdate;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.settings.StockQuoteCache;
import com.fenratia.mobile.equityawards.holder.vest.VestDateColumnsDataHolder;
import com.fenratia.mobile.retail.equityawards.model.vestdate.BuiltVestDate;
import com.fenratia.mobile.retail.equityawards.model.vestdate.PerformanceAwardVestDate;

import org.apache.commons.lang.ArrayUtils;

public class VestDateCell extends ViewModel {

    // Award type: 0 options, 1 performance, 2 shares, 3 units
    private int type;
    /**
     * Position in the selected group's getEntries array; for example, type 2 with index 3 reads
     * vestDate.getShares().getEntries()[3].
     */
    private int index;
    /**
     * Resources are taken from the context once, so the cell does not hold the context itself.
     */
    private Resources resources;

    private BuiltVestDate vestDate;

    public VestDateCell(Context context, int type, int index, BuiltVestDate vestDate) {
        this.resources = context.getResources();
        this.type = type;
        this.index = index;
        this.vestDate = vestDate;
    }

    /**
     * Reports whether the entry has detail content. Options and units need a non-empty detail row
     * array, performance needs either of its two row arrays non-empty, and shares needs a single
     * non-null detail row.
     */
    public boolean hasDisplayValue() {
        boolean hasValue = false;
        PerformanceAwardVestDate performanceAwardVestDate;
        switch (type) {
            case 0:
                hasValue = ArrayUtils.isNotEmpty(vestDate.getOptions().getEntries()[index].getDetailRows());
                break;
            case 1:
                performanceAwardVestDate = vestDate.getPerformance().getEntries()[index];
                // ArrayUtils.isNotEmpty treats a null array like an empty one, so a performance
                // entry with null detail rows but two extra rows still counts as having a value.
                hasValue= (ArrayUtils.isNotEmpty(performanceAwardVestDate.getPerformanceDetailRows())) || (ArrayUtils.isNotEmpty(performanceAwardVestDate.getPerformanceExtraRows()));
                break;
            case 2:
                // Shares entries hold one detail row rather than an array, hence the null check
                // instead of isNotEmpty.
                hasValue = (vestDate.getShares().getEntries()[index].getDetailRow() != null);
                break;
            case 3:
                hasValue = ArrayUtils.isNotEmpty(vestDate.getUnits().getEntries()[index].getDetailRows());
                break;
        }
        return hasValue;
    }

    public String getTitle() {
        String title = null;
        switch (type) {
            case 0:
                title = DataUtils.getStringOrDash(resources, vestDate.getOptions().getEntries()[index].getTitle());
                break;
            case 1:
                title = DataUtils.getStringOrDash(resources, vestDate.getPerformance().getEntries()[index].getTitle());
                break;
            case 2:
                title = DataUtils.getStringOrDash(resources, vestDate.getShares().getEntries()[index].getTitle());
                break;
            case 3:
                title = DataUtils.getStringOrDash(resources, vestDate.getUnits().getEntries()[index].getTitle());
                break;
        }
        return title;
    }

    public String getSubtitle() {
        String subtitle = null;
        // Subtitles appear only when the shared StockQuoteCache reports multiple quotes. Otherwise
        // null is returned for every type without reading the entry, so the index is not checked
        // in that case either.
        if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
            switch (type) {
                case 0:
                    subtitle = DataUtils.getStringOrDash(resources, vestDate.getOptions().getEntries()[index].getSubtitle());
                    break;
                case 1:
                    subtitle = DataUtils.getStringOrDash(resources, vestDate.getPerformance().getEntries()[index].getSubtitle());
                    break;
                case 2:
                    subtitle = DataUtils.getStringOrDash(resources, vestDate.getShares().getEntries()[index].getSubtitle());
                    break;
                case 3:
                    subtitle = DataUtils.getStringOrDash(resources, vestDate.getUnits().getEntries()[index].getSubtitle());
                    break;
            }
        }
        return subtitle;
    }

    public String getValue() {
        String value = null;
        switch (type) {
            case 0:
                value = DataUtils.getStringOrDash(resources, vestDate.getOptions().getEntries()[index].getValue());
                break;
            case 1:
                value = DataUtils.getStringOrDash(resources, vestDate.getPerformance().getEntries()[index].getValue());
                break;
            case 2:
                value = DataUtils.getStringOrDash(resources, vestDate.getShares().getEntries()[index].getValue());
                break;
            case 3:
                value = DataUtils.getStringOrDash(resources, vestDate.getUnits().getEntries()[index].getValue());
                break;
        }
        return value;
    }

    public String getDetail() {
        String detail = null;
        switch (type) {
            case 0:
                detail = DataUtils.getStringOrDash(resources, vestDate.getOptions().getEntries()[index].getDetail());
                break;
            case 1:
                detail = DataUtils.getStringOrDash(resources, vestDate.getPerformance().getEntries()[index].getDetail());
                break;
            case 2:
                detail = DataUtils.getStringOrDash(resources, vestDate.getShares().getEntries()[index].getDetail());
                break;
            case 3:
                detail = DataUtils.getStringOrDash(resources, vestDate.getUnits().getEntries()[index].getDetail());
                break;
        }
        return detail;
    }

    public BuiltVestDate getVestDate() {
        return vestDate;
    }

    public int getType() {
        return type;
    }

    public int getIndex() { return index; }

    /**
     * Every type renders through the same VestDateColumnsDataHolder.
     */
    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new VestDateColumnsDataHolder(parent);
    }

}
