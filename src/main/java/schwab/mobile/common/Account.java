package schwab.mobile.common;

/**
 * An account of a LogIn reply's account group.
 */
public class Account implements java.io.Serializable {
    private String id;

    private String displayId;

    private String name;

    private AccountType type;

    private boolean showDtls;

    private boolean optionsApproved;

    public Account() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AccountType getType() {
        return type;
    }

    public void setType(AccountType type) {
        this.type = type;
    }

    public boolean isShowDtls() {
        return showDtls;
    }

    public void setShowDtls(boolean showDtls) {
        this.showDtls = showDtls;
    }

    public boolean isOptionsApproved() {
        return optionsApproved;
    }

    public void setOptionsApproved(boolean optionsApproved) {
        this.optionsApproved = optionsApproved;
    }
}
