/*
 * Carries action, message and url strings with the inherited error; no accessors exist here and
 * equality is Reply's.
 */
package schwab.mobile.environment.versioncheckservice;

/**
 * Action is one of IVersionCheckService.ACTION_*.
 */
public class VersionCheckReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private String action;

    private String message;

    private String url;

    public VersionCheckReply() {
    }
}
