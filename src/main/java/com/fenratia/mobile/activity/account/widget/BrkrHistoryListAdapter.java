/*
 * Lists transactions grouped into day sections, plus one extra row outside the sections that shows
 * a loading indicator, a no-data notice or an empty-list message. The owning activity feeds pages
 * through addTransactions. That method records whether more pages exist, picks the empty text and
 * the mode, and then appends the transactions to sections. generateSections keeps lastDate across
 * calls, so a page that continues the previous day extends the same section. Binding the loading
 * row while more data exists calls back into the activity for the next page, and clear resets
 * sections and lastDate.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.BrkrHistoryActivity;
import com.fenratia.mobile.common.DateUtils;
import com.fenratia.mobile.widget.IListViewRow;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.Calendar;

import schwab.mobile.account.brkrhistoryservice.Transaction;

public class BrkrHistoryListAdapter extends SectionedAdapter {

    /**
     * Holds the inflated empty-list row and its text view. The row view is tagged with this
     * holder, so a recycled view can be given new text instead of being inflated again.
     */
    public static class EmptyRow implements IListViewRow {
        private LinearLayout rowLayout;
        private TextView text;

        public EmptyRow(ViewGroup parent, int emptyTextId) {
            rowLayout = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.widget_account_brkrhistory_emptyrow, parent, false);
            rowLayout.setTag(this);
            this.text = (TextView) rowLayout.findViewById(R.id.account_transaction_text_empty);
            setEmptyText(emptyTextId);
        }

        public void setEmptyText(int emptyTextId) {
            text.setText(emptyTextId);
        }

        public View getView() {
            return rowLayout;
        }
        
    }
    
    /**
     * Holder for the extra row, which switches between a loading section and a no-data text. Like
     * EmptyRow, it tags its view with itself so the view can be reused.
     */
    public static class RefreshRow implements IListViewRow {
        
        private LinearLayout rowLayout;
        private TextView noDataView;
        private LinearLayout loadingView;
        
        public RefreshRow(ViewGroup parent, int displayMode) {
            rowLayout = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.widget_account_brkrhistory_refreshrow, parent, false);
            rowLayout.setTag(this);

            this.noDataView = (TextView) rowLayout
                    .findViewById(R.id.account_transaction_text_noData);
            this.loadingView = (LinearLayout) rowLayout
                    .findViewById(R.id.account_transaction_section_loading);

            setDisplayMode(displayMode);
        }

        /**
         * Any mode other than DISPLAY_MODE_LOADING shows the no-data text, not just
         * DISPLAY_MODE_NO_DATA. Both views are set every time because a recycled row may still
         * carry the other state.
         */
        public void setDisplayMode(int displayMode) {
            if (displayMode == DISPLAY_MODE_LOADING) {
                this.loadingView.setVisibility(View.VISIBLE);
                this.noDataView.setVisibility(View.GONE);
            }
            else {
                this.loadingView.setVisibility(View.GONE);
                this.noDataView.setVisibility(View.VISIBLE);
            }
        }

        public View getView() {
            return rowLayout;
        }
    }

    /**
     * Modes for the extra row, set by updateDisplayMode from hasMoreData or directly by
     * clear(int).
     */
    public static final int DISPLAY_MODE_LOADING = 0;
    public static final int DISPLAY_MODE_NO_DATA = 1;

    /**
     * View type ids here start at 2, and each section reports its transaction rows as type 1 and
     * its header as HEADER_VIEW_TYPE. A VIEW_TYPE_COUNT of 5 therefore covers ids 0 to 4.
     */
    public static final int HEADER_VIEW_TYPE = 2;
    public static final int REFRESH_VIEW_TYPE = 3;    
    public static final int EMPTY_VIEW_TYPE = 4;
    public static final int VIEW_TYPE_COUNT = 5;
    
    private static final int EMPTY_TEXT = R.string.acount_transaction_text_empty;
    private static final int EMPTY_TEXT_FILTERED = R.string.acount_transaction_text_empty_filtered;

    /**
     * Day of the last section created. generateSections compares each incoming transaction date
     * with it, and clear sets it to null so the next transaction always opens a new section.
     */
    private Calendar lastDate;
    private boolean hasMoreData = false;
    private int displayMode = DISPLAY_MODE_NO_DATA;

    private int emptyTextId = EMPTY_TEXT;
    
    public BrkrHistoryListAdapter(BrkrHistoryActivity context) {
        super(context);
    }

    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }
    
    @Override
    public int getNonSeparatorCount() {
        // Adds the single extra row to the rows the base class counts, so that row exists even
        // when no transactions are loaded.
        return super.getNonSeparatorCount() + 1;
    }

    protected int getNonSectionViewType(int position) {
        switch (position) {
            case 0:
                // Example: with no transaction rows and mode NO_DATA, the empty message shows.
                // After clear(DISPLAY_MODE_LOADING) with no rows, or whenever rows exist, the
                // refresh row shows instead, with the spinner or the no-data text depending on the
                // mode.
                return super.getNonSeparatorCount() == 0 && displayMode == DISPLAY_MODE_NO_DATA ? EMPTY_VIEW_TYPE : REFRESH_VIEW_TYPE;
            default:
                throw new ArrayIndexOutOfBoundsException("position is too high");
        }
    }
    
    @Override
    protected View getNonSectionView(int position, View convertView, ViewGroup parent) {
        RefreshRow refreshRow;
        EmptyRow emptyRow;

        switch (position) {
            case 0:
                switch (getNonSectionViewType(position)) {
                    case REFRESH_VIEW_TYPE:
                        if (convertView == null) {
                            refreshRow = new RefreshRow(parent, displayMode);
                            convertView = refreshRow.getView();
                        }
                        else {
                            refreshRow = (RefreshRow) convertView.getTag();
                            refreshRow.setDisplayMode(this.displayMode);
                        }
                        // Binding the refresh row while more pages exist requests the next page,
                        // so scrolling it into view loads more. Each bind repeats the call until
                        // addTransactions reports that no more data exists.
                        if (hasMoreData) {
                            ((BrkrHistoryActivity) getContext()).getMoreTransactions();
                        }
                        break;
                        
                    case EMPTY_VIEW_TYPE:
                        if (convertView == null) {
                            emptyRow = new EmptyRow(parent, emptyTextId);
                            convertView = emptyRow.getView();
                        }
                        else {
                            emptyRow = (EmptyRow) convertView.getTag();
                            emptyRow.setEmptyText(emptyTextId);
                        }
                        break;

                    default:
                        break;
                }
                break;
            default:
                throw new ArrayIndexOutOfBoundsException("position is too high");
        }
        return convertView;
    }

    public void addTransactions(Transaction[] transactions, boolean hasMoreData, boolean isFiltered) {
        this.hasMoreData = hasMoreData;
        
        // The filtered empty text is chosen only when the caller marks the results as filtered.
        this.emptyTextId = isFiltered ? EMPTY_TEXT_FILTERED : EMPTY_TEXT;
        
        // Mode and empty text are updated before sections are appended, and the list is notified
        // once afterwards, so the redraw sees consistent state.
        updateDisplayMode();
        generateSections(transactions);
        notifyDataSetChanged();
    }
    
    private void updateDisplayMode() {
        if (this.hasMoreData) {
            displayMode = DISPLAY_MODE_LOADING;
        }
        else {
            displayMode = DISPLAY_MODE_NO_DATA;
        }
    }
    
    public void clear() {
        clear(DISPLAY_MODE_NO_DATA);
    }
    
    /**
     * Lets the caller show the loading row at once, for example before the first page arrives.
     * hasMoreData and emptyTextId keep their current values.
     */
    public void clear(int displayMode) {
            this.displayMode = displayMode;
        lastDate = null;
        clearSections();        
        notifyDataSetChanged();
    }

    protected void generateSections(Transaction[] transactions) {
        if (transactions != null) {
            // Starts from the last existing section so a new page can keep filling it. The cast
            // holds because this adapter only adds BrkrHistoryListViewSection instances.
            BrkrHistoryListViewSection section = (BrkrHistoryListViewSection) getLastSection();
            for (Transaction transaction : transactions) {

                Calendar currentDate = transaction.getTranDt();
                // A new section is opened when there is no last section yet, after clear, or when
                // the day differs from lastDate. Example: dates D, D, D-1 give one section of two
                // rows, then one section of one row. A later page starting on D-1 appends to that
                // second section.
                if (section == null || lastDate == null || DateUtils.differenceInDays(lastDate, currentDate) != 0) {
                    lastDate = currentDate;
                    section = new BrkrHistoryListViewSection((BrkrHistoryActivity) getContext(), getInflater(), lastDate);
                    addSection(section);
                }
                section.addTransaction(transaction);
            }
        }
    }
}
