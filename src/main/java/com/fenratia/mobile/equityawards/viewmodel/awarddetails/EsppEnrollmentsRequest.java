package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.EquityAwardsService;
import com.fenratia.mobile.retail.equityawards.model.reply.EsppEnrollmentsReply;

class EsppEnrollmentsRequest extends ServiceRequest<EsppEnrollmentsReply> {

    final EsppEnrollmentsViewModel viewModel;

    EsppEnrollmentsRequest(EsppEnrollmentsViewModel viewModel, String reference) {
        super(reference);
        this.viewModel = viewModel;
    }

    /**
     * On success the enrollments and plan title are stored before the list is built, and the title
     * is the reply's timestamp. The title is set only when the reply carries enrollments; without
     * them the list builder shows the common error.
     */
    @Override
    public void onResult(EsppEnrollmentsReply resp, Error error) {
        if (error == null) {
            viewModel.enrollments = resp.getEsppEnrollments();
            if (resp.getEsppEnrollments() != null) {
                viewModel.planTitle = resp.getEsppEnrollments().getTimestamp();
            }
            viewModel.showEnrollments(resp.getEsppEnrollments());
        } else {
            viewModel.showErrorMessage(error.getMessage());
        }
        // Loading ends after the screen is built, on both paths.
        viewModel.onDataLoaded();
    }

    @Override
    public void execute() {
        viewModel.onRefresh();
        new EquityAwardsService().fetchEsppEnrollments(getTag());
    }
}
