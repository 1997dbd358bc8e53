/*
 * Submits an ESPP enrollment for EsppEnrollmentViewModel. execute marks the parent as refreshing
 * and calls the enrollment service with the stored type, plan, offering and contribution values.
 * onResult then ends the loading state and sends the reply, or the error's message, back to the
 * parent.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.EquityAwardsService;
import com.fenratia.mobile.retail.equityawards.model.reply.PurchasePeriodValueReply;

import java.math.BigDecimal;

class EsppEnrollmentRequest extends ServiceRequest<PurchasePeriodValueReply> {

    final EsppEnrollmentViewModel parent;

    final int enrollmentType;
    final String planNumber;
    final String offeringNumber;
    final BigDecimal contributionAmount;

    EsppEnrollmentRequest(EsppEnrollmentViewModel viewModel, String reference, int enrollmentType, String planNumber, String offeringNumber, BigDecimal byPayrollDeduction) {
        super(reference);
        parent = viewModel;
        this.enrollmentType = enrollmentType;
        this.planNumber = planNumber;
        this.offeringNumber = offeringNumber;
        contributionAmount = byPayrollDeduction;
    }

    @Override
    public void onResult(PurchasePeriodValueReply resp, Error error) {
        // Runs before the branch, so the loading state ends whether the call succeeded or failed.
        parent.onDataLoaded();
        if (error == null) {
            parent.handleReply(resp);
        } else {
            parent.showFailure(error.getMessage());
        }
    }

    @Override
    public void execute() {
        parent.onRefresh();
        new EquityAwardsService().enrollInEspp(getTag(), enrollmentType, planNumber, offeringNumber, contributionAmount);
    }
}
