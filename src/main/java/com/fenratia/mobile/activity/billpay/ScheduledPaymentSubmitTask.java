/*
 * Adds a new payee through BillPayApi.addPayee2, using the edit screen's fields read when execute
 * runs. It shows and hides progress the same way as the update task. A non-null response goes to
 * handleBillerResponse, and otherwise the error goes to handleError.
 */
package com.fenratia.mobile.activity.billpay;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.billpay.BillPayApi;
import com.fenratia.mobile.retail.billpay2.BillerInfoResponse;
import com.fenratia.mobile.event.bus.ServiceRequest;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

class ScheduledPaymentSubmitTask extends ServiceRequest<BillerInfoResponse>  {
	
	final BillPayEditBillerFragment activity;
	
	ScheduledPaymentSubmitTask(BillPayEditBillerFragment activity, String tag) {
		super(tag);
		this.activity = activity;
	}
	
	@Override
	public void onResult(BillerInfoResponse response, Error error) {
		activity.hideProgress();
		if (response != null) {
			activity.handleBillerResponse(response);
		} else {
			activity.handleError(error, response);
		}
	}

	@Override
	public void execute() {
		activity.showProgress();
		// The merchant ZIP and the address ZIP are each formatted and split on "-" into a
		// five-digit part and an optional suffix. Each part that is absent is sent as null.
		String merchantZip = FormatUtils.formatZipPlusFour(activity.merchantZipField.getText());
		String zip = FormatUtils.formatZipPlusFour(activity.zipCodeField.getText());
		String[] merchantParts = StringUtils.split(merchantZip, "-");
		String[] parts = StringUtils.split(zip, "-");
		// The account number is always the typed field, never a stored one. activity.biller may be
		// null here. In that case the merchant number is sent as 0, and an empty stripped phone
		// falls back to "" instead of a stored number.
		BillPayApi.addPayee2(getTag(),
				activity.accountNumberField.getText(),
				activity.selectedCategory,
				activity.biller == null ? 0 : activity.biller.getMerchantNumber(),
				ArrayUtils.isNotEmpty(merchantParts) ? merchantParts[0] : null,
				ArrayUtils.isNotEmpty(merchantParts) && merchantParts.length > 1 ? merchantParts[1] : null,
				activity.nameField.getText(),
				activity.nicknameField.getText(),
				activity.addressLine1Field.getText(),
				activity.addressLine2Field.getText(),
				activity.cityField.getText(),
				activity.selectedState,
				ArrayUtils.isNotEmpty(parts) ? parts[0] : null,
				ArrayUtils.isNotEmpty(parts) && parts.length > 1 ? parts[1] : null,
				StringUtils.defaultIfEmpty(activity.phoneField.getText().replaceAll("[^0-9.]",""), activity.biller == null ? "" : activity.biller.getPhoneNumber()));
	}
}
