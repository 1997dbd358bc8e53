/*
 * Exposes id, displayId, name, an AccountType and the flags showDtls and optionsApproved through
 * getters only.
 */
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

    /**
     * Leaves the strings and type null and both flags false.
     */
    public Account() {
    }

    public String getId() {
        return id;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getName() {
        return name;
    }

    public AccountType getType() {
        return type;
    }

    public boolean isShowDtls() {
        return showDtls;
    }

    public boolean isOptionsApproved() {
        return optionsApproved;
    }
}
