package com.fenratia.mobile.event.bus;

/**
 * The listener a screen hands to a BaseDialog task (login, SSO) to hear its outcome.
 */
public interface ResultListener extends BaseDialog.ResultListener {
}
