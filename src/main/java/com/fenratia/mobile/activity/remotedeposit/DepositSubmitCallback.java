/*
 * Submits the user's acceptance of a deposit agreement and routes the reply back to the terms
 * activity. execute shows the submitting dialog and sends the accept request tagged with this
 * request's key. onResult dismisses that dialog and then either reports the error together with
 * any fault payload or proceeds with the fault object.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.retail.remotedeposit.RemoteDepositApi;
import com.fenratia.mobile.retail.remotedeposit.model.AccountType;
import com.fenratia.mobile.retail.remotedeposit.model.ConsentRecord;
import com.fenratia.mobile.retail.remotedeposit.model.DepositFault;

import java.util.Calendar;

/**
 * <p/>
 * Callback handling the async response from the deposit API's submit terms request.
 */
class DepositSubmitCallback extends ServiceRequest<DepositFault>
{
    /**
     * Supplies the agreement version and document name sent with the acceptance.
     */
    final ConsentRecord account;
    final AccountType accountType;

    final RdcTermsAndConditionsActivity activity;

    DepositSubmitCallback(RdcTermsAndConditionsActivity activity, String key,
                          ConsentRecord account,
                          AccountType accountType)
    {
        super(key);

        this.activity = activity;
        this.account = account;
        this.accountType = accountType;
    }

    @Override
    public void onResult(DepositFault depositFault, Error error)
    {
        // The dialog is dismissed on both paths, so neither the error handler nor proceed runs
        // underneath it.
        activity.dismissSubmittingDialog();

        if(error != null)
        {
            activity.onSubmitError(error, depositFault);
        }
        else
        {
            activity.proceed(depositFault);
        }
    }

    @Override
    public void execute()
    {
        activity.showSubmittingDialog();

        // The same instant is passed twice, as both date arguments of the accept call.
        Calendar signedDate = Calendar.getInstance();

        // The client id must parse as a long; a null or non-numeric id makes Long.parseLong throw
        // NumberFormatException before the request is sent.
        RemoteDepositApi.acceptTermsAndConditions2(getTag(), signedDate, signedDate, account.getVersion(), account.getDocumentName(),
                Long.parseLong(activity.enrollmentStatus.getClientId()), accountType);
    }
}
