package com.fenratia.mobile.activity.remotedeposit.widget;

import android.app.Activity;

import com.fenratia.mobile.activity.remotedeposit.RdcDepositStatusActivity;
import com.fenratia.mobile.common.DateUtils;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.Calendar;
import java.util.List;

import schwab.mobile.remotedeposit.remotedepositservice.DepositStatus;

/**
 * Builds one section per day of deposit statuses, each headed by a date row.
 */
public class RdcDepositStatusListAdapter extends SectionedAdapter {

    /**
     * A constant indicating a list item is a non-data element consisting of a
     * date header.
     */
    public static final int HEADER_VIEW_TYPE = 2;

    /**
     * A constant indicating a non-data element representing an empty list
     * status for this adapter.
     */
    public static final int EMPTY_VIEW_TYPE = 3;

    /** A constant indicating the number of supported view types. */
    public static final int VIEW_TYPE_COUNT = 4;

    public RdcDepositStatusListAdapter(Activity context) {
        super(context);
    }

    /**
     * Must exceed every view type in use: rows 1, header 2, empty 3, so 4.
     */
    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    /**
     * Sets the contents of the adapter from the deposit status collection.
     *
     * @param depositStatuses The deposit statuses.
     * @return true if the adapter is empty
     */
    public boolean setDepositStatuses(List<DepositStatus> depositStatuses) {
        boolean empty = generateSections(depositStatuses);
        notifyDataSetChanged();
        return empty;
    }

    /** Clear the contents of the adapter. */
    public void clear() {
        clearSections();

        notifyDataSetChanged();
    }

    /**
     * Parses sections from a list of deposit statuses.
     *
     * @param depositStatuses The deposit statuses used for sections.
     * @return true if no deposit status was added.
     */
    protected boolean generateSections(List<DepositStatus> depositStatuses) {
        // Sections are always rebuilt from scratch.
        clear();

        boolean empty;
        // A null list and an empty list both report true.
        if (depositStatuses == null) {
            empty = true;
        } else {
            Calendar currentDate = null;
            RdcDepositStatusListViewSection currentSection = (RdcDepositStatusListViewSection) getCurrentSection();
            empty = true;
            for (DepositStatus depositStatus : depositStatuses) {
                Calendar date = depositStatus.getInsertTimeDateTime();
                // A new section starts when the date differs by a day from the current section's
                // date. For example, statuses dated Mon, Mon, Tue give two sections holding 2 and
                // 1 items. Only neighbours are compared, so the input must already be ordered by
                // day to get one header per day. A null date after a dated status starts a
                // section, and consecutive null dates share one.
                if (currentSection == null
                        || (date == null && date != currentDate)
                        || (date != null && DateUtils.differenceInDays(
                        currentDate, date) != 0)) {
                    currentDate = date;

                    currentSection = new RdcDepositStatusListViewSection(
                            (RdcDepositStatusActivity)getActivity(),
                            getInflater(),
                            currentDate);

                    addSection(currentSection);
                }
                currentSection.addDepositStatus(depositStatus);
                empty = false;
            }
        }
        return empty;
    }

}
