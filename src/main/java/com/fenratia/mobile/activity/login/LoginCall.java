/*
 * Sends the credentials held by a LoginHandler.LoginTask through SessionService and routes the
 * reply back to that handler. On each result it closes the dialog first, then, unless the
 * handler's loader is cancelled, loads the model from a clean or recoverable reply or sets
 * cancelOnDismiss.
 */
package com.fenratia.mobile.activity.login;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.login.session.LogInReply;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.session.SessionService;

class LoginCall extends ServiceRequest<LogInReply> {
    final LoginHandler.LoginTask task;

    LoginCall(LoginHandler.LoginTask task2, String requestId) {
        super(requestId);
        this.task = task2;
    }

    @Override
    public void onResult(LogInReply login, Error error) {
        task.outer.dismissDialog();
        if(!task.outer.loader.isCancelled()) {
            if (login != null) {
                if (login.getError() == null) {
                    task.outer.loadModel(login);
                } else if (task.outer.handleError(login.getError(), login)) {
                    task.outer.loadModel(login);
                } else {
                    task.outer.cancelOnDismiss = true;
                }
            } else {
                // A null reply means the request failed, so the request error rather than a reply
                // error is shown.
                task.outer.cancelOnDismiss = true;
                task.outer.handleError(error, login);
            }
        }
    }

    @Override
    public void execute() {
        new SessionService().login(getTag(), this.task.userId, this.task.password, this.task.deviceId, this.task.rememberMe, this.task.pushToken, this.task.request, this.task.token);
    }
}
