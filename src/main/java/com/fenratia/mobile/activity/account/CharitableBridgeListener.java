/*
 * Reacts to JavaScript bridge broadcasts for the charitable web page by topic, compared ignoring
 * case. Bridge readiness hides progress and dispatches initializeCharitable with a GrantRequest of
 * the activity's account, grant, context root and charity ids. Network request begin and end
 * events show and hide progress, and history clicks and web back presses are forwarded to the
 * activity. Any other topic, or a null one, is ignored.
 */
package com.fenratia.mobile.activity.account;

import org.apache.commons.lang.StringUtils;

import com.fenratia.mobile.jsbridge.js.BroadcastSink;
import com.fenratia.mobile.jsbridge.js.ScriptHost;

class CharitableBridgeListener implements BroadcastSink {
    final CharitableWebViewActivity activity;
    final ScriptHost jsHandler;

    CharitableBridgeListener(final CharitableWebViewActivity activity, final ScriptHost jsHandler) {
        this.activity = activity;
        this.jsHandler = jsHandler;
    }

    @Override
    public void broadcast(final String topic, final String context, final String correlationId, final String data,
                          final String status, final String message) {
        if (StringUtils.equalsIgnoreCase(topic, "BridgeReadyEvent")) {
            // Progress is hidden before the init dispatch; the GrantRequest below reads the
            // activity's ids when this event arrives, not when the listener was built.
            activity.hideProgress();
            // Bridge is ready
            // Trigger page initialization
            jsHandler.dispatchWithData(
                    "GLOBAL",
                    "initializeCharitable",
                    activity.new GrantRequest(activity.accountId, activity.grantId,
                            activity.contextRoot, activity.charityId),
                    null);
        } else if (StringUtils.equalsIgnoreCase(topic,
                "NetworkRequestBeginEvent")) {
            activity.showProgress();
        } else if (StringUtils.equalsIgnoreCase(topic,
                "NetworkRequestEndEvent")) {
            activity.hideProgress();
        } else if (StringUtils.equalsIgnoreCase(topic, "ViewHistoryClicked")) {
            // History opens only when the status argument equals "0", ignoring case. Any other
            // value, including null, does nothing.
            if (StringUtils.equalsIgnoreCase(status, "0")) {
                // Logs the raw data alongside the ids before opening history.
                activity.logger.debug(CharitableWebViewActivity.TAG, data + " " + activity.accountId + " "
                        + activity.grantId + " " + activity.charityId);
                activity.openAccountHistory();
            }
        } else if (StringUtils.equalsIgnoreCase(topic, "WebBackButtonPressed")) {
            CharitableWebViewActivity.handleWebBack(activity);
        }
    }

}
