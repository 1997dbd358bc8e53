/*
 * Screen model for changing the ESPP contribution of one purchase period. configure stores the
 * period index, share count and result listener, and adds a contribution option row and a
 * disclosure. Because this model is also the contribution section's link listener, openUrl hides
 * the keyboard and builds an EsppOfferingCallback with a new request id and the URL argument as
 * its request code. That callback reads periodIndex, shareCount and offeringSection from here and
 * passes the reply to handleResult, which reports to resultListener, so configure must come first.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import com.fenratia.mobile.disclosures.KeyboardUtils;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.ui.BaseAwardsFragment;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.espp.EsppContributionViewModel;
import com.fenratia.mobile.equityawards.viewmodel.espp.OptionItem;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppOfferingPeriod;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;
import com.fenratia.mobile.retail.equityawards.model.reply.PurchasePeriodValueReply;
import com.fenratia.mobile.equityawards.core.ViewModelCollection;

public class EsppOfferingDetailsViewModel extends ViewModelCollection implements EacLinkListener {
	/**
	 * Package-private so that EsppOfferingCallback can report transport errors to it directly.
	 */
	EsppPeriodListener resultListener;
	private BaseAwardsFragment fragment;
	EsppContributionViewModel offeringSection;

	int periodIndex;
	int shareCount;

	public EsppOfferingDetailsViewModel(BaseAwardsFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Adds rows without clearing first, so each call appends another option row and disclosure.
	 */
	public void configure(EsppPeriodListener listener, EsppOfferingPeriod offeringPeriod,
			EsppPurchasePeriod purchasePeriod, int selectedPurchasePeriod, int shareCount) {
		this.periodIndex = selectedPurchasePeriod;
		this.shareCount = shareCount;
		resultListener = listener;
		// This model is passed in as the link listener, so link taps in the contribution section
		// arrive at openUrl.
		offeringSection = new EsppContributionViewModel(offeringPeriod, purchasePeriod, null, this);
		addViewModel(new OptionItem(offeringSection));
		addViewModel(new DisclosureViewModel(fragment.getString(R.string.footnotes_award_details), DataUtils.getDisclosureUrl(fragment.getActivity()),
				R.string.compliance_number_eac));
	}

	@Override
	public void openUrl(String URL, String details) {
		KeyboardUtils.hideKeyboard(fragment.getContext(), fragment.getView());
		new EsppOfferingCallback(this, ServiceRequest.newRequestId(), URL);
	}

	@Override
	public void onCancel() {
	}

	/**
	 * Confirming closes the hosting activity; onCancel does nothing.
	 */
	@Override
	public void onConfirm() {
		fragment.getActivity().finish();
	}

	/**
	 * Sets who hears the result of the update; configure sets it again.
	 */
	public void handleResult(EsppPeriodListener listener) {
		resultListener = listener;
	}

	/**
	 * Any status code other than exactly "FAILURE" counts as success and sends the updated value
	 * on. A failure becomes an Error with code -9 that carries the status message.
	 */
	void handleResult(PurchasePeriodValueReply result) {
		if(!result.getStatus().getCode().equals("FAILURE")) {
			resultListener.onPeriodSelected(result.getUpdatedValue());
		} else {
			resultListener.onError(new Error(-9, result.getStatus().getMessage()));
		}		
	}
}
