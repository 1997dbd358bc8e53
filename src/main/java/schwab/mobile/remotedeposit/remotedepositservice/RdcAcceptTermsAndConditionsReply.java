/*
 * Reply to accepting terms and conditions; adds nothing to the shared Reply base.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

public class RdcAcceptTermsAndConditionsReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    public RdcAcceptTermsAndConditionsReply() {
    }
}
