/*
 * When an error dialog is dismissed, tells the host activity's presenter to stop loading and
 * passes the error along. The host is read from the fragment when the listener is built, so the
 * fragment must be attached by then.
 */
package com.fenratia.mobile.dialog;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.domainmodel.common.Error;

class ErrorDismissListener implements DialogInterface.OnDismissListener {
	final BaseFragment fragment;
	final BaseFragment baseFragment;
	final Error error;
	final ActivityView host;

	ErrorDismissListener(BaseFragment fragment, BaseFragment baseFragment, Error error) {
		this.fragment = fragment;
		this.baseFragment = baseFragment;
		this.error = error;
		this.host = this.baseFragment.getHostActivity();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		host.getPresenter().setLoadingWithError(host, false, error);
	}
}
