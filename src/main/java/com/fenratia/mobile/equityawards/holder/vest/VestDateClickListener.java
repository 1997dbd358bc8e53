/*
 * Click handler for a linked vest date cell: it reads the cell's type and index, picks the
 * matching vest date entry out of the cell's BuiltVestDate, and asks the owning
 * VestDateColumnsDataHolder to open the vesting schedule for it.
 */
package com.fenratia.mobile.equityawards.holder.vest;

import android.os.Parcelable;
import android.view.View;

import com.fenratia.mobile.equityawards.viewmodel.vestdate.VestDateCell;
import com.fenratia.mobile.retail.equityawards.model.vestdate.BuiltVestDate;

class VestDateClickListener implements View.OnClickListener {

    final VestDateColumnsDataHolder outerHolder;
    /**
     * Captures the cell from the bind that created this listener, so a click resolves against that
     * cell.
     */
    final VestDateCell viewModel;

    VestDateClickListener(VestDateColumnsDataHolder outerHolder, VestDateCell viewModel) {
        this.outerHolder = outerHolder;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        BuiltVestDate vestDate = viewModel.getVestDate();
        Parcelable parcelable;

        int type = viewModel.getType();
        int index = viewModel.getIndex();
        // type selects the award group, index the vest date within it
        switch (type)
        {
            // Example: type 2 with index 1 opens getRestrictedStocks().getVestDates()[1]; an index
            // past the array end throws ArrayIndexOutOfBoundsException.
            case 0 :
                parcelable = vestDate.getStockOptions().getVestDates()[index];
                break;
            case 1 :
                parcelable = vestDate.getPerformanceAwards().getVestDates()[index];
                break;
            case 2 :
                parcelable = vestDate.getRestrictedStocks().getVestDates()[index];
                break;
            case 3 :
                parcelable = vestDate.getCashAwards().getVestDates()[index];
                break;
            // Any type other than 0 to 3 returns here and opens no screen.
            default:
                return;
        }

        outerHolder.openVestingSchedule(parcelable);
    }
}
