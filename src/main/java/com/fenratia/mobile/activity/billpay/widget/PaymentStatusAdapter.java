/*
 * Builds the bill payment status list by merging a pending section, a completed section and a
 * trailing refresh row that shows loading, emptiness or the transaction limit. showItems decides
 * from the two payment lists which sections to add and sets the state to empty, idle or loading.
 * updateEmptyState turns that state into the visibility of the loading area and the message inside
 * the refresh row. When the list asks for the refresh row while the state is loading, getView
 * moves the state to loaded and asks the fragment for more payments.
 */
package com.fenratia.mobile.activity.billpay.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.billpay.BillPayFragment;
import com.fenratia.mobile.activity.billpay.model.BillPayment;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.widget.MergeAdapter;

import java.math.BigDecimal;
import java.util.List;

/**
 * adapter for PaymentStatus.
 * 
 * 
 */
public class PaymentStatusAdapter extends MergeAdapter {
    /**
     * EMPTY means there are no payments; LOADING means more can be fetched and the fetch has not
     * started; LOADED means the fetch was requested; IDLE means everything is shown.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_LOADED = 3;

    int state;

    LinearLayout refreshRow;

    LinearLayout loadingSection;

    TextView emptyMessage;

    boolean filtered = false;

    boolean hasMoreItems = false;

    /**
     * The position returned by addView for the refresh row; -1 until showItems runs.
     */
    int refreshRowPosition = -1;

    Activity activity;

    BillPayFragment fragment;

    /**
     * Constructs new instance.
     *
     * @param fragment the owning bill pay fragment
     */
    public PaymentStatusAdapter(BillPayFragment fragment) {
        // The fragment must already be attached to an activity, because initViews uses this
        // activity to inflate the refresh row.
        this.activity = fragment.getActivity();
        this.fragment = fragment;
        initViews();
    }

    /**
     * shows items.
     */
    public void showItems(
            List<BillPayment> pendingPayments, BigDecimal paymentTotal,
            List<BillPayment> completedPayments, boolean filtered,
            boolean hasMoreItems) {
        // Both lists must be non-null; an empty list counts as having no payments of that kind.
        boolean hasPendingPayments = pendingPayments.size() > 0;
        boolean hasCompletedPayments = completedPayments.size() > 0;
        this.filtered = filtered;
        this.hasMoreItems = hasMoreItems;

        // Add adapters where applicable
        BillPaySection pending = new BillPaySection(
                this.activity, this.fragment);

        pending.setExpandable(false);
        pending.setSelectable(false);
        String paymentTotalString = null;
        // A null total leaves the header's total text null.
        if (paymentTotal != null) {
            paymentTotalString = FormatUtils.formatDollars(paymentTotal);
        }
        pending.setHeader(this.activity.getString(
                R.string.billpay_status_text_header_pending),
                paymentTotalString);

        pending.setExpandable(true);

        if (hasPendingPayments) {
            pending.setPayments(pendingPayments);
        } else {
            pending.setEmptyMessage(filtered ? this.activity
                    .getString(R.string.billpay_status_pending_nonefound)
                    : this.activity
                    .getString(R.string.billpay_status_pending_empty));
        }

        BillPaySection scheduled = new BillPaySection(
                this.activity, this.fragment);
        scheduled.setExpandable(false);
        scheduled.setSelectable(false);
        scheduled.setHeader(this.activity
                        .getString(R.string.billpay_status_text_header_completed),
                null);

        if (hasCompletedPayments) {
            scheduled.setPayments(completedPayments);
        } else {
            scheduled.setEmptyMessage(filtered ? this.activity
                    .getString(R.string.billpay_status_completed_nonefound)
                    : this.activity
                    .getString(R.string.billpay_status_completed_empty));
        }

        // Sections are added only when they hold payments; when both lists are empty, only the
        // refresh row is added, and it carries the empty message.
        if (hasPendingPayments) {
            addAdapter(pending);
        }

        if (hasCompletedPayments) {
            addAdapter(scheduled);
        }

        this.refreshRowPosition = addView(this.refreshRow);

        // For example, 2 pending, 0 completed and hasMoreItems true give LOADING; the same lists
        // with hasMoreItems false give IDLE.
        if (hasPendingPayments || hasCompletedPayments) {
            state = hasMoreItems ? STATE_LOADING : STATE_IDLE;
        } else {
            state = STATE_EMPTY;
        }

        updateEmptyState();
    }

    private void initViews() {
        // Inflated without a parent so the row can be handed to addView later.
        this.refreshRow = (LinearLayout) this.activity.getLayoutInflater()
                .inflate(R.layout.widget_billpay_status_refreshrow, null, false);
        loadingSection = (LinearLayout) this.refreshRow
                .findViewById(R.id.billpay_status_section_loading);
        emptyMessage = (TextView) this.refreshRow
                .findViewById(R.id.billpay_status_empty_refresh_row_message);
    }

    /**
     * get a view.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Acts only when the merged list asks for the refresh row's view while the state is
        // LOADING.
        if (view == refreshRow && state == STATE_LOADING) {
            if (state == STATE_LOADING) {
                // Moving to LOADED before the request keeps later redraws of the same row from
                // requesting again.
                state = STATE_LOADED;
                updateEmptyState();

                // The position passed is the refresh row's position in the merged list.
                this.fragment.loadMorePayments(position);
            }
        }

        return view;
    }

    /**
     * updates the state of empty.
     */
    public void updateEmptyState() {
        switch (state) {
            // With no payments, a filtered query shows the none-found text and an unfiltered one
            // shows the plain empty text.
            case STATE_EMPTY:
                loadingSection.setVisibility(View.GONE);
                emptyMessage.setVisibility(View.VISIBLE);
                emptyMessage.setText(
                        this.filtered ? R.string.billpay_status_nonefound : R.string.billpay_status_empty);
                break;

            case STATE_LOADING:
            case STATE_LOADED:
                loadingSection.setVisibility(View.VISIBLE);
                emptyMessage.setVisibility(View.GONE);
                break;

            // IDLE lands here: everything is shown, so the row reports the maximum transactions
            // message instead of the loading area.
            default:
                loadingSection.setVisibility(View.GONE);
                emptyMessage.setVisibility(View.VISIBLE);
                emptyMessage
                        .setText(R.string.billpay_status_max_transactions);
                break;
        }
    }
}
