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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
