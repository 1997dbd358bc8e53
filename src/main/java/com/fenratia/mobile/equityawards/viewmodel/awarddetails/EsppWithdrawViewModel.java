/*
 * Drives the two-step ESPP withdrawal screen. show builds the step indicator, the declaration row
 * and the footer once and keeps them in fields. showError and showResult clear the list and
 * rebuild it from those same rows, so show must run before either. The declaration row calls back
 * through AwardDetailsActionCallback. onViewDetails builds an EsppWithdrawCallback, which wraps
 * the service call in onRefresh and onDataLoaded and then calls showError or showResult. onDismiss
 * closes the host activity.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.ui.BaseAwardsFragment;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.IndicatorItem;
import com.fenratia.mobile.equityawards.viewmodel.espp.ActionButtonItem;
import com.fenratia.mobile.equityawards.viewmodel.espp.PurchasePeriodItem;
import com.fenratia.mobile.equityawards.viewmodel.information.StatusMessage;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;
import com.fenratia.mobile.retail.equityawards.model.reply.PurchasePeriodValueReply;
import com.fenratia.mobile.retail.equityawards.model.summary.Customer;
import com.fenratia.mobile.retail.equityawards.model.summary.Participant;

public class EsppWithdrawViewModel extends ViewModelCollection implements AwardDetailsActionCallback {
	private IndicatorItem withdrawSteps;
	private PurchasePeriodItem declaration;
	private DisclosureViewModel footer;
    private BaseAwardsFragment host;
    
    private Participant participant;
    /**
     * Package-private: EsppWithdrawCallback reads purchasePeriod and shareCount from here.
     */
    EsppPurchasePeriod purchasePeriod;

    int shareCount;

	public EsppWithdrawViewModel(BaseAwardsFragment host) {
		this.host = host;
	}

	public void show(EsppPurchasePeriod period, String cpName, String date, Customer eac) {
		this.purchasePeriod = period;
		participant = eac.getHolding(cpName);
		// The count comes from parsing the participant id as an integer; an id that is not numeric
		// throws NumberFormatException here.
		shareCount = Integer.parseInt(participant.getParticipantId());
		declaration = new PurchasePeriodItem(this, period, date);
		declaration.setSelectedText(host.getString(R.string.espp_withdraw_declaration, eac.getFirstName(), eac.getLastName()));
		// The indicator starts at step 1 of 2.
		withdrawSteps = new IndicatorItem(R.string.espp_withdraw_step1_label, 1, 2);
		footer = new DisclosureViewModel("", DataUtils.getDisclosureUrl(host.getActivity()), R.string.compliance_number_eac);
		addViewModel(withdrawSteps);
		addViewModel(declaration);
		addViewModel(footer);
	}

	/**
	 * Only 1 and 2 change the label; any other value keeps the current label but still sets the
	 * left value, so setStep(3) shows 3 with whichever label was there before.
	 */
	public void setStep(int current) {
		switch(current) {
			case 1:
				withdrawSteps.setResId(R.string.espp_withdraw_step1_label);
				break;
			case 2:
				withdrawSteps.setResId(R.string.espp_withdraw_step2_label);
				break;
			default:
				break;
		}
		withdrawSteps.setLeftValue(current);
	}

    @Override
    public void onDataLoaded() {
        host.showContent();
    }

    @Override
    public void onRefresh() {
        host.showProgress();
    }
	
	@Override
	public void onViewDetails() {
		new EsppWithdrawCallback(this, ServiceRequest.newRequestId());
	}

	@Override
	public void onDismiss() {
		host.getActivity().finish();
	}

	/**
	 * The error message goes between the indicator and the declaration, and the step stays as it
	 * was; the declaration stays, so the withdrawal can be tried again.
	 */
	void showError(Error error) {
		clear();
		addViewModel(withdrawSteps);
		addViewModel(new StatusMessage(1, error.getMessage()));
		addViewModel(declaration);
		addViewModel(footer);
	}

	/**
	 * Always moves to step 2. A status other than "FAILURE" shows a type 3 message and a done
	 * button that opens ESPP management. A failure shows a type 1 message and no declaration, so
	 * it cannot be retried from this screen.
	 */
	void showResult(PurchasePeriodValueReply result) {
		clear();
		setStep(2);
		addViewModel(withdrawSteps);
		if(!result.getStatus().getCode().equals("FAILURE")) {
			addViewModel(new StatusMessage(3, result.getStatus().getMessage()));
			addViewModel(new ActionButtonItem(R.string.espp_withdraw_done, new EsppManagementClickListener(this, result)));
		} else {
			addViewModel(new StatusMessage(1, result.getStatus().getMessage()));
		}
		addViewModel(footer);
	}	
}
