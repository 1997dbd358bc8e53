/*
 * Updates an existing payee through BillPayApi.changePayee2, using the edit screen's fields as
 * they stand when execute runs. execute shows progress and onResult hides it. onResult then hands
 * a non-null response to handleUpdateResponse, and otherwise passes the error to handleError.
 */
package com.fenratia.mobile.activity.billpay;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.billpay.BillPayApi;
import com.fenratia.mobile.retail.billpay2.BillerResponse;
import com.fenratia.mobile.event.bus.ServiceRequest;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

class PaymentSubmitTask extends ServiceRequest<BillerResponse> {
	
	final BillPayEditBillerFragment activity;
	final boolean forceRefresh;
	
	PaymentSubmitTask(BillPayEditBillerFragment activity, String tag, boolean forceRefresh) {
		super(tag);
		this.activity = activity;
		this.forceRefresh = forceRefresh;
	}
	
	@Override
	public void onResult(BillerResponse response, Error error) {
		activity.hideProgress();
		if (response != null) {
			activity.handleUpdateResponse(response);
		} else {
			activity.handleError(error, response);
		}
	}

	@Override
	public void execute() {
		activity.showProgress();
		// The value is formatted and then split on "-". For 12345-6789 that gives zip5 12345 and
		// zip4 6789. Without a hyphen there is only one part, so zip4 is null. A null string gives
		// a null array and an empty one an empty array, and both make both parts null.
		String zip = FormatUtils.formatZipPlusFour(activity.zipCodeField.getText());
		String[] parts = StringUtils.split(zip, "-");
		// A null masked account is sent as "". The full account is the typed number only once
		// hasChanges is set, and otherwise the biller's stored full account. A phone that is empty
		// after stripping falls back to the biller's stored number.
		BillPayApi.changePayee2(getTag(), forceRefresh,
				StringUtils.defaultString(activity.biller.getAccount()), 
				StringUtils.defaultString(activity.hasChanges ? activity.accountNumberField.getText() : activity.biller.getFullAccount()),
				activity.nameField.getText(),
				activity.nicknameField.getText(),
				activity.biller.getBillerId(),
				activity.selectedCategory,
				StringUtils.defaultIfEmpty(activity.phoneField.getText().replaceAll("[^0-9.]",""), activity.biller.getPhoneNumber()),
				activity.addressLine1Field.getText(),
				activity.addressLine2Field.getText(),
				activity.cityField.getText(),
				activity.selectedState,
				ArrayUtils.isNotEmpty(parts) ? parts[0] : null,
				ArrayUtils.isNotEmpty(parts) && parts.length > 1 ? parts[1] : null);
	}
	
}
