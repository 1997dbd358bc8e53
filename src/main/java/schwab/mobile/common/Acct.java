package schwab.mobile.common;

/**
 * Base of the summary account beans: the account id, wire key "Id".
 */
public class Acct implements java.io.Serializable {
    private String id;

    public Acct() {
    }

    public Acct(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Acct)) return false;
        String otherId = ((Acct) obj).getId();
        return id == null ? otherId == null : id.equals(otherId);
    }

    public int hashCode() {
        return id == null ? 1 : 1 + id.hashCode();
    }
}
