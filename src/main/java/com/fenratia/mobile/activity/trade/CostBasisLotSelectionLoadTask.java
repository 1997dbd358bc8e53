/*
 * Loads the lots available for a cost-basis selection. execute shows progress and asks
 * CostBasisService for the lots under this request's tag, and onResult handles the reply. A reply
 * that carries messages shows the first one in a dialog whose dismissal ends the activity.
 * Otherwise any lots are stored and displayed, and the state is refreshed.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.costbasis.CostBasisService;
import com.fenratia.mobile.trade.costbasis.model.AvailableLotsRequest;
import com.fenratia.mobile.trade.costbasis.model.AvailableLotsResponse;

class CostBasisLotSelectionLoadTask extends ServiceRequest<AvailableLotsResponse> {

    final CostBasisLotSelectionActivity activity;
    final AvailableLotsRequest choiceDetail;

    CostBasisLotSelectionLoadTask(CostBasisLotSelectionActivity activity, String tag,
            AvailableLotsRequest choiceDetail) {
        super(tag);

        this.activity = activity;
        this.choiceDetail = choiceDetail;
    }

    @Override
    public void onResult(AvailableLotsResponse result, Error error) {
        if (error == null) {

            // While a message dialog is shown, progress stays visible until the dialog's dismiss
            // listener hides it.
            boolean handledMessage = false;
            if (result.getMessages() != null && result.getMessages().length > 0) {

                handledMessage = true;

                activity
                        .showMessageDialog(
                                null,
                                result.getMessages()[0].getMessage(),
                                new CostBasisLotSelectionRetryDismissListener(this))
                        .show(activity.getSupportFragmentManager(), null);

            } else if (result.getLots() != null) {

                // Lots are stored before populateLots and refreshState, since both work from what
                // setLots saved.
                activity.setLots(result.getLots());
                activity.populateLots();
                activity.refreshState();
            }

            if (!handledMessage) {

                activity.hideProgress();
            }

        } else {

            // On a service error, progress is hidden first and the activity decides whether to
            // show the error.
            activity.hideProgress();
            activity.shouldShowError(error);
        }
    }

    @Override
    public void execute() {
        activity.showProgress();

        new CostBasisService().getAvailableLots2(getTag(), choiceDetail);
    }
}
