/*
 * Shows the bill payments of the session, split into a pending list and a completed list, both
 * fetched through PaymentsLoadTask requests that each carry a fresh request id. A first-page load
 * comes from onResume, from a refresh, or from an OK result returned by the details or eBill
 * screen. It hides the list behind the progress bar, and its response replaces both lists. A
 * next-page load uses the paging token left by the last response, and its response is appended to
 * the lists. Every response builds a new PaymentStatusAdapter over the lists gathered so far, and
 * every error goes to ActivityDialogs.reportError.
 */
package com.fenratia.mobile.activity.billpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityDialogs;
import com.fenratia.mobile.activity.billpay.model.BillPayment;
import com.fenratia.mobile.activity.billpay.model.ScheduledPayment;
import com.fenratia.mobile.activity.billpay.widget.PaymentStatusAdapter;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.billpay.PaymentInfoApi;
import com.fenratia.mobile.retail.billpay2.BillPayment2;
import com.fenratia.mobile.retail.billpay2.PaymentHistory;
import com.fenratia.mobile.retail.billpay2.PaymentSummaryResponse;
import com.fenratia.mobile.widget.UtilityBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The Status tab of bill pay: the pending and completed payments of the session's bill-pay
 * account, a page at a time. Reaching the end of the list loads the next page; a row opens the
 * payment's details, its payee the eBill.
 */
public class BillPayFragment extends BaseFragment {

    /**
     * Payments gathered across pages. They are cleared only when a first-page response arrives, so
     * a later page adds to what is already shown.
     */
    private final List<BillPayment> pending = new ArrayList<BillPayment>();
    private final List<BillPayment> completed = new ArrayList<BillPayment>();
    /**
     * Token from the latest payment history, passed to fetchPaymentsPage to get the next page. It
     * stays as it was when a response carries no history.
     */
    private String pagingToken;

    /**
     * Supplies the session id that each fetch sends.
     */
    @Inject private FeatureFlags userSession;

    private ListView paymentList;
    private ProgressBar progressBar;
    private UtilityBar utilityBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(R.layout.activity_billpay_allbills_layout, inflater, container);
    }

    @Override
    protected void onViewInflated(View v) {
        paymentList = (ListView) v.findViewById(R.id.billpay_allbills_list);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        utilityBar = (UtilityBar) v.findViewById(R.id.common_utilityBar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads the first page without forcing a refresh.
        loadPayments(false);
    }

    @Override
    public void onRefresh() {
        // A user refresh forces the server to refetch the first page.
        loadPayments(true);
    }

    /**
     * A null page makes this a first-page load. The list stays hidden until onPaymentsLoaded or
     * handleError shows it again.
     */
    private void loadPayments(boolean forceRefresh) {
        showProgress();
        new PaymentsLoadTask(ServiceRequest.newRequestId(), forceRefresh, null);
    }

    /** Called by the list when its last row shows and the server said more pages exist. */
    public void loadMorePayments(int position) {
        // No progress bar is shown here, so the rows already on screen stay visible while the next
        // page loads.
        new PaymentsLoadTask(ServiceRequest.newRequestId(), false, pagingToken);
    }

    public void showPayment(BillPayment payment) {
        Intent intent = new Intent(getActivity(), BillPayStatusDetailsActivity.class);
        intent.putExtra(BillPayStatusDetailsActivity.INTENT_PAYMENT_KEY, payment);
        startActivityForResult(intent, 0);
    }

    public void showPayee(ScheduledPayment payee) {
        Intent intent = new Intent(getActivity(), BillPayEBillDetailsActivity.class);
        intent.putExtra("INTENTKEY_EBILL", payee);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both started screens use request code 0. Any RESULT_OK from either of them forces a
        // first-page reload; other results leave the list as it is.
        if (resultCode == android.app.Activity.RESULT_OK) {
            loadPayments(true);
        }
    }

    void onPaymentsLoaded(PaymentSummaryResponse response, boolean firstPage) {
        hideProgress();
        // Clearing happens only once the new first page has arrived, so a failed reload still
        // leaves the old rows in place.
        if (firstPage) {
            pending.clear();
            completed.clear();
        }
        PaymentHistory history = response.getPaymentSummary();
        boolean hasMore = false;
        if (history != null) {
            utilityBar.setLastUpdated(history.getUpdateTimeStamp());
            if (history.getPayments() != null) {
                for (BillPayment2 p : history.getPayments()) {
                    // Each server row is wrapped in the local BillPayment model. A Pending status
                    // goes to pending, and every other status, null included, goes to completed.
                    BillPayment payment = new BillPayment(p);
                    (payment.getStatus() == BillPayment.PaymentStatus.Pending ? pending : completed).add(payment);
                }
            }
            // getHasMore is a Boolean, so null counts as having no further page.
            hasMore = Boolean.TRUE.equals(history.getHasMore());
            pagingToken = history.getPagingToken();
        }
        PaymentStatusAdapter adapter = new PaymentStatusAdapter(this);
        // The pending total comes from the response itself and is not summed from the rows. Each
        // page re-renders the whole accumulated list.
        adapter.showItems(pending, response.getPendingPaymentsTotal(), completed, false, hasMore);
        paymentList.setAdapter(adapter);
    }

    /**
     * The progress bar is hidden first so the old list is visible again. The value returned by
     * reportError is passed back to the caller.
     */
    boolean handleError(Error error) {
        hideProgress();
        return ActivityDialogs.reportError(getHostActivity(), error);
    }

    private void showProgress() {
        // progressBar is null until onViewInflated has run, and until then nothing is toggled.
        if (progressBar != null) {
            paymentList.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress() {
        if (progressBar != null) {
            paymentList.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /** Loads the first page, or with a paging token the next one. */
    private class PaymentsLoadTask extends ServiceRequest<PaymentSummaryResponse> {
        private final boolean forceRefresh;
        private final String page;

        PaymentsLoadTask(String tag, boolean forceRefresh, String page) {
            super(tag);
            this.forceRefresh = forceRefresh;
            this.page = page;
        }

        @Override
        public void execute() {
            // A first-page fetch leaves its five trailing arguments null. A later page is fetched
            // by its token alone.
            if (page == null) {
                PaymentInfoApi.fetchPayments(getTag(), forceRefresh, userSession.getSessionId(), null, null, null, null, null);
            } else {
                PaymentInfoApi.fetchPaymentsPage(getTag(), forceRefresh, userSession.getSessionId(), page);
            }
        }

        @Override
        public void onResult(PaymentSummaryResponse response, Error error) {
            // An error takes precedence over the response. When both the error and the response
            // are null, nothing happens.
            if (error != null) {
                handleError(error);
            } else if (response != null) {
                onPaymentsLoaded(response, page == null);
            }
        }
    }
}
