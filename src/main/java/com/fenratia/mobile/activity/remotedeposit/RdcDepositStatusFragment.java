/*
 * Shows the deposit statuses of one enrollment in a single ListView: a header view, one row per
 * deposit item from RdcDepositAdapter, and a disclosures footer. onFirstCreate merges the header
 * and the row adapter, then starts a non-forced status request, and onRefresh starts a forced one.
 * Each request is a StatusLoadCallback that reads mode and enrollmentStatus from this fragment,
 * toggles the loading dialog, and hands a reply to showStatus. startDetails opens the details
 * screen for one item.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.R;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenratia.mobile.activity.ActivityDialogs;
import com.fenratia.mobile.activity.remotedeposit.widget.RdcDepositAdapter;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.remotedeposit.model.AccountType;
import com.fenratia.mobile.retail.remotedeposit.model.DepositEnrollment;
import com.fenratia.mobile.retail.remotedeposit.model.DepositItem;
import com.fenratia.mobile.retail.remotedeposit.model.DepositStatus2;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.MergeAdapter;

import java.util.ArrayList;
import java.util.List;

public class RdcDepositStatusFragment extends BaseFragment {
    private static final String CLIENT_ID_KEY   = "INTENTKEY_CLIENT_ID";
    private static final String ACCOUNT_TYPE_KEY= "INTENTKEY_ACCOUNT_TYPE";

    //
    // Instance state
    //

    private MergeAdapter adapter;
    private RdcDepositAdapter statusPresenter;
    private ListView statusList;
    private ProgressDialog loadingDialog;
    /**
     * Value 2 selects the bank disclosures and any other value the brokerage ones; accountTypeFor
     * also maps it for status requests.
     */
    @FieldLabel(label = "mode")
    int mode;
    /**
     * Must be non-null whenever a status request executes or startDetails runs, because both read
     * its client id.
     */
    @FieldLabel(label = "enrollmentStatusReply")
    DepositEnrollment enrollmentStatus;
    /**
     * The header's index in the merge adapter, used by showStatus to exclude the header.
     */
    private int topContentCount;

    //
    // Lifecycle
    //
    private ServiceRequest<DepositStatus2> statusRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(R.layout.activity_rdc_deposit_status_layout, inflater, container);
    }

    @Override
    protected void onViewInflated(View content) {
        statusList = (ListView) content.findViewById(R.id.rdc_deposit_status_list);
    }


    @Override
    public void onRefresh() {
        // Forced, so requestStatus cancels the current request and the API call gets forceRefresh
        // true.
        requestStatus(true);

    }


    @Override
    protected void onFirstCreate() {
        statusPresenter = new RdcDepositAdapter(this);

        // HEADER
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // The list is passed for layout params only and the view is not attached, since the merge
        // adapter supplies it as a row.
        View topContent = inflater.inflate(R.layout.widget_rdc_deposit_status_topcontent, statusList, false);

        adapter = new MergeAdapter();
        topContentCount = adapter.addView(topContent, false, true);
        adapter.addAdapter(statusPresenter);

        statusList.setDivider(null);
        statusList.setItemsCanFocus(true);
        // The footer is added before setAdapter, which older Android list views require.
        statusList.addFooterView(createDisclosures());
        statusList.setAdapter(adapter);

        requestStatus(false);
    }

    //
    // API
    //

    public void startDetails(DepositItem depositItem) {
        // The details screen receives the mode, the client id and the item's irn.
        Intent intent = new Intent(getActivity(), RdcDepositStatusDetailsActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("INTENTKEY_CLIENTID", enrollmentStatus.getClientId());
        intent.putExtra("INTENTKEY_IRN", depositItem.getIrn());
        startActivityForResult(intent, 0);
    }

    //
    // Internal
    //

    private Disclosures createDisclosures() {
        int destinationType;
        int ids;
        // For example, mode 2 gives destination type 2 with the bank ids, while mode 3, or an
        // unset mode of 0, gives type 3 with the brokerage ids.
        switch (mode) {
            case 2:
                destinationType = 2;
                ids = R.array.disclosures_ids_mrdc_status_bank;
                break;
            default:
                destinationType = 3;
                ids = R.array.disclosures_ids_mrdc_status_brokerage;
                break;
        }

        return new Disclosures(getActivity(), getResources().getIntArray(ids), null, destinationType);
    }

    private void requestStatus(boolean force) {
        // Only a forced request cancels the earlier one before the field is replaced.
        if (force && statusRequest != null) {
            statusRequest.cancel();
        }
        statusRequest = new StatusLoadCallback(this, ServiceRequest.newRequestId(), force);
    }

    public boolean showError(Error error) {
        return ActivityDialogs.reportError(getHostActivity(), error);
    }

    void showStatus(DepositStatus2 status) {
        statusList.setAdapter(adapter);
        statusList.setVisibility(View.VISIBLE);

        // setDeposits reports whether any entries are shown, and that result drives the header
        // exclusion below.
        final boolean displayEntries = statusPresenter.setDeposits(toList(status.getDepositStatusCollection()));

        // Hide the header if there are no deposits to display
        adapter.setAdapterExcluded(topContentCount, !displayEntries);
        setTitleFrom(status);
    }

    // private helpers

    private void setTitleFrom(DepositStatus2 status) {
        setLastUpdated(status.getUpdateTimeStamp());
    }

    /**
     * The array must be non-null; an empty array gives an empty list.
     */
    private List<DepositItem> toList(DepositItem[] array) {
        List<DepositItem> list = new ArrayList<DepositItem>();
        for (DepositItem depositItem : array) {
            list.add(depositItem);
        }
        return list;
    }

    /**
     * For example, 3 maps to Brokerage and 2 to Bank, while any other number gives null, which
     * then goes to the API as the account type.
     */
    AccountType accountTypeFor(int typeNumber) {
        AccountType entityType = null;

        switch (typeNumber) {
            case 3:
                entityType = AccountType.Brokerage;
                break;

            case 2:
                entityType = AccountType.Bank;
                break;
        }

        return entityType;
    }

    /**
     * The list becomes visible again only in showStatus, so after an error it stays hidden.
     */
    final void showLoading() {
        statusList.setVisibility(View.INVISIBLE);
        loadingDialog = ActivityDialogs.createProgressDialog(
            getHostActivity(),
            R.string.rdc_deposit_status_dialog_loading_title,
            getString(R.string.rdc_deposit_status_dialog_loading_text));
        // Back can cancel the dialog, but a touch outside it cannot.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    final void hideLoading() {
        // Null until showLoading first runs.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
