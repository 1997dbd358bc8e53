/*
 * Sends the user into bill pay once the enrollment status is known. If sessionManager already
 * holds a current account, the fragment goes straight to entity selection. Otherwise it shows a
 * loading dialog and starts a LaunchLoadTask, which calls back into onLoaded or onLoadError.
 * onLoaded stores the reply and then opens selection. Opening selection finishes the launch
 * activity.
 */
package com.fenratia.mobile.activity.billpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.inject.Inject;
import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.R;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.login.session.EnrollmentStatusReply;
import com.fenratia.mobile.event.bus.ServiceRequest;

/**
 * Loads the bill pay enrollment status and opens entity selection
 */
public class BillPayLaunchFragment extends BaseFragment {
    @Inject
    private FeatureFlags sessionManager;

    /**
     * Package-visible so LaunchCancelListener can cancel it; only startLoad assigns it, so it
     * stays null when the cached-account path is taken.
     */
    ServiceRequest<EnrollmentStatusReply> loadTask;

    @Override
    protected void onViewInflated(View contentView) {
        super.onViewInflated(contentView);
    }

    @Override
    protected void onFirstCreate() {
        super.onFirstCreate();
        
        if (sessionManager.getCurrentAccount() != null) {
            this.openSelectEntity();
        } else {
            this.showLoadingDialog();
            this.startLoad();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(R.layout.activity_billpay_launch_layout, inflater, container);
    }

    private void showLoadingDialog() {
        this.showProgressDialog(getString(R.string.bill_pay_dialog_loading_title),
                getString(R.string.bill_pay_dialog_loading_text), true,
                new LaunchCancelListener(this));
    }

    private void startLoad() {
        this.loadTask = new LaunchLoadTask(this, ServiceRequest.newRequestId());
    }

    /**
     * Handle errors while loading the enrollment status
     *
     * @param error    the error
     * @param response ignored
     * @return always false
     */
    public boolean onLoadError(Error error, EnrollmentStatusReply response) {
        this.getHostActivity().showError(error);
        // Always returns false after showing the error; LaunchLoadTask, the caller, does not use
        // the return value.
        return false;
    }

    /**
     * Handle a successful load
     *
     * @param response the enrollment status
     */
    public void onLoaded(EnrollmentStatusReply response) {
        // The reply is stored before navigating, so a later launch with the same sessionManager
        // skips the load and opens selection directly.
        this.sessionManager.setCurrentAccount(response);
        this.openSelectEntity();
    }

    private void openSelectEntity() {
        Intent intent = new Intent(getActivity(), BillPaySelectEntityActivity.class);
        // REORDER_TO_FRONT brings an already running selection activity to the front instead of
        // stacking a new one, and finishing this activity keeps the launch screen off the back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        getActivity().finish();
    }
}
