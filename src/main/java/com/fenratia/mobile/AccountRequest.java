/*
 * Carries one SSO token request for an account, tagged with a request id, and hands the outcome
 * back to the AccountPresenter that created it. execute fetches the token through SsoClient using
 * the request tag. onResult passes a clean response on, and sends either a transport error or an
 * error inside the response to handleError.
 */
package com.fenratia.mobile;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.f.sso.SsoClient;
import com.fenratia.mobile.format.sso.response.SsoResponse;

class AccountRequest extends ServiceRequest<SsoResponse> {

    final AccountPresenter presenter;
    final String accountId;

    AccountRequest(AccountPresenter presenter, String requestId, String accountId) {
        super(requestId);
        this.presenter = presenter;
        this.accountId = accountId;
    }

    @Override
    public void onResult(SsoResponse response, Error error) {
        // Runs before the cancellation check, so a cancelled request still clears the indicator
        // but drops its result.
        presenter.hideLoading();

        if (!isCancelled()) {
            if (error == null) {
                if (response.getError() == null) {

                    presenter.activity.refreshData();

                    presenter.handleResult(response);

                } else {
                    presenter.handleError(response.getError());
                }
            } else {
                presenter.handleError(error);
            }
        }
    }

    @Override
    public void execute() {
        SsoClient sso = new SsoClient();
        sso.fetchSsoToken(getTag(), accountId);
    }
}
