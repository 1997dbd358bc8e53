/*
 * Downloads one grant agreement PDF for a GrantAgreementViewModel. execute asks
 * GrantAgreementService for the agreement under this request's tag, and onResult hands the bytes
 * back to the view model, or null when there is an error.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.GrantAgreementService;

class AgreementDownloadRequest extends ServiceRequest<byte[]> {

    final GrantAgreementViewModel viewModel;
    final String agreementId;

    AgreementDownloadRequest(GrantAgreementViewModel viewModel, String reference, String agreementId) {
        super(reference);
        this.viewModel = viewModel;
        this.agreementId = agreementId;
    }

    @Override
    public void onResult(byte[] resp, Error error) {
        if (error != null) {
            // Passing null still makes the view model redraw the agreement row before the
            // fragment's handleError reports the error.
            viewModel.onAgreementDownloaded(null);
            viewModel.view.handleError(error, resp);
        } else {
            viewModel.onAgreementDownloaded(resp);
        }
    }

    @Override
    public void execute() {
        new GrantAgreementService().downloadAgreementPdf(getTag(), agreementId);
    }
}
