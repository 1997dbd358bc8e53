/*
 * Shows a notifications screen with three fixed message sections and dynamic rows for pending
 * wires. On first creation it inflates the content, sets up the section click listeners, finds the
 * market hours section's index, clears rows after it and requests pending transactions; a swipe
 * refresh clears the rows and requests again. PendingTransactionsRequest calls
 * bindPendingTransactions, which inserts one clickable row per wire right after the market hours
 * section and shows each section only when its viewState list is non-empty. Clicking a row opens
 * wire approval, and clicking a section opens message details for its list.
 */
package com.fenratia.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.eauth.WireApprovalActivity;
import com.fenratia.mobile.activity.login.MessageDetailsActivity;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.state.ViewState;
import com.fenratia.mobile.domainmodel.common.MessagePriority;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.retail.advisedwire.model.PendingTransactionsResponse;
import com.fenratia.mobile.retail.advisedwire.model.WireDetails;
import com.fenratia.mobile.widget.ClickableSection;

import java.util.ArrayList;

public class NotificationsFragment extends SwipeRefreshFragment {

    public static final String TAG = "TAG_NOTIFICATIONS";

    private ProgressBar progressBar;

    private ViewGroup notificationsLayout;

    private ClickableSection urgentSection;
    private ClickableSection importantSection;
    private ClickableSection marketHoursSection;

    @Inject
    ViewState viewState;

    /**
     * Index of marketHoursSection within notificationsLayout, or -1 when it is not found; wire
     * rows are inserted starting at insertIndex + 1.
     */
    int insertIndex = -1;

    void openMessageDetails(MessagePriority priority, ArrayList<String> list) {
        //Create an intent to open MessageDetailsActivity to display the details of the selected notifications
        Intent messageDetailIntent = new Intent(getActivity(), MessageDetailsActivity.class);
        //Create information which is need to open a page of message details
        Bundle bundl = new Bundle();
        // The priority value goes under NOTIFICATION_TYPE_INTENT and the list, serializable as an
        // ArrayList, under NOTIFICATION_TEXT_INTENT.
        bundl.putString("NOTIFICATION_TYPE_INTENT", priority.getValue());
        bundl.putSerializable("NOTIFICATION_TEXT_INTENT", list);
        //Add information into intent
        messageDetailIntent.putExtras(bundl);
        startActivity(messageDetailIntent);
    }

    void openWireApproval(String wireId) {

        Intent intent = new Intent(getActivity(), WireApprovalActivity.class);
        intent.putExtra("EXTRAKEY_WIREID", wireId);
        startActivity(intent);
    }

    @Override
    protected void onFirstCreate() {
        addContent(R.layout.activity_navigation_notifications_layout);

        setSwipeableChildren(new int[]{R.id.notificationScrollView});

        // bindViews must run first, because the index scan below reads notificationsLayout.
        bindViews(contentLayout);
        urgentSection = (ClickableSection) contentLayout.findViewById(R.id.btnUrgentNotifications);
        r.a(urgentSection, new UrgentClickListener(this));

        importantSection = (ClickableSection) contentLayout.findViewById(R.id.btnImportantNotifications);
        r.a(importantSection, new ImportantClickListener(this));

        marketHoursSection = (ClickableSection) contentLayout.findViewById(R.id.btnMarketHoursNotifications);
        r.a(marketHoursSection, new MarketHoursClickListener(this));

        //Remove any wires, if present from a previous run
        View dummyViewLine = contentLayout.findViewById(R.id.viewDummyLine);

        // Reset because the scan fills it again; if marketHoursSection is not a direct child, it
        // stays -1.
        insertIndex = -1;
        int removeIndex = -1;;
        // A single pass records the positions of the market hours section and the dummy line.
        for (int retries = 0; retries < notificationsLayout.getChildCount(); retries++) {

            if (marketHoursSection == notificationsLayout.getChildAt(retries)) {
                insertIndex = retries;
            } else if (dummyViewLine == notificationsLayout.getChildAt(retries)) {
                removeIndex = retries;
            }
        }

        // Rows are removed here only when both markers were found.
        if (insertIndex != -1 && removeIndex != -1) {

            for (int retries = insertIndex + 1; retries < removeIndex; retries++) {
                notificationsLayout.removeViewAt(retries);
            }
        }

        // If insertIndex is still -1, this starts at index 0 and removes every child.
        removeDynamicRows();
        //Make request to load pending transactions
        loadNotifications();
    }

    private void bindViews(View contentView) {
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
        notificationsLayout = (ViewGroup) contentView.findViewById(R.id.contentLayout);
    }

    private void removeDynamicRows() {
        // Removes at one fixed index until getChildAt returns null past the end. For example, with
        // insertIndex 3 and seven children, index 4 is removed three times, leaving four children.
        int retries = insertIndex + 1;
        while (notificationsLayout.getChildAt(retries) != null) {
            notificationsLayout.removeViewAt(retries);
        }
    }

    @Override
    public void onRefresh() {
        // Old wire rows are removed before the new request, so new results are not appended to
        // stale ones.
        removeDynamicRows();
        loadNotifications();
    }

    /**
     * Requests the pending wire transactions.
     */
    private void loadNotifications() {
        showLoading();
        new PendingTransactionsRequest(this, ServiceRequest.newRequestId());
    }

    private void showLoading() {
        notificationsLayout.setVisibility(View.GONE);

        // During a swipe refresh the swipe indicator is already showing, so the progress bar stays
        // hidden.
        if (!isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the request and again at the start of binding, so the loading state ends even when
     * binding adds nothing.
     */
    final void showContent() {
        notificationsLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        stopRefreshing();
    }

    void bindPendingTransactions(PendingTransactionsResponse wires) {

        showContent();
        boolean hasData = false;

        // Null data, a null list or an empty list add no rows and leave hasData false, so the
        // sections decide the result.
        if (wires != null && wires.getPendingTxns() != null && wires.getPendingTxns().size() > 0) {

            // Existing rows are cleared again, so a repeated bind does not duplicate them.
            removeDynamicRows();

            LayoutInflater inflater = getActivity().getLayoutInflater();
            // contentIndex grows with each row, so rows keep the reply's order; with insertIndex 3
            // and two wires, they land at 4 and 5.
            int contentIndex = insertIndex + 1;

            for (WireDetails wire : wires.getPendingTxns()) {
                // Null entries are skipped and take no index.
                if (wire != null) {

                    ClickableSection pendingWireSection = (ClickableSection) inflater.inflate(R.layout.widget_navigation_notification_row_template, null);
                    TextView labelView = (TextView) pendingWireSection.findViewById(R.id.itemLabel);

                    // Captured for this row's listener, so each row opens its own wire.
                    final String wireId = wire.getWireId();

                    //Set the text of the pending wire row to its transaction date
                    labelView.setText("Pending Wire: " + wire.getTxnDate());
                    labelView.setTextColor(getResources().getColor(R.color.font_group_g_black_text));
                    labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.group_3_body_font_group));

                    r.a(pendingWireSection, new WireApprovalClickListener(this, wireId));
                    notificationsLayout.addView(pendingWireSection, contentIndex++);
                    hasData = true;
                }
            }
        }

        // Section visibility is recomputed on every bind from the current viewState lists.
        ArrayList<String> urgentList = viewState.getFirstGroup();
        ArrayList<String> importantList = viewState.getSecondGroup();
        ArrayList<String> marketOrDataList = viewState.getThirdGroup();

        if (urgentList != null && !urgentList.isEmpty()) {
            urgentSection.setVisibility(View.VISIBLE);
            hasData = true;
        } else {
            urgentSection.setVisibility(View.GONE);
        }

        if (importantList != null && !importantList.isEmpty()) {
            importantSection.setVisibility(View.VISIBLE);
            hasData = true;
        } else {
            importantSection.setVisibility(View.GONE);
        }

        if (marketOrDataList != null && !marketOrDataList.isEmpty()) {
            marketHoursSection.setVisibility(View.VISIBLE);
            hasData = true;
        } else {
            marketHoursSection.setVisibility(View.GONE);
        }

        // When no row was added and every list is null or empty, the host gets status 1 with no
        // data.
        if (!hasData) {
            getHostActivity().onStatusChanged(1, null);
        }
    }
}
