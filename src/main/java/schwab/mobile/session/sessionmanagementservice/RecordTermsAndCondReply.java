/*
 * Reply to recording terms acceptance; adds nothing to the shared Reply base.
 */
package schwab.mobile.session.sessionmanagementservice;

public class RecordTermsAndCondReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    public RecordTermsAndCondReply() {
    }
}
