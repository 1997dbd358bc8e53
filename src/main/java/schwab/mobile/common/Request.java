package schwab.mobile.common;

/**
 * Base of every MOM request bean. It has no fields of its own; subclasses compare their own fields
 * after calling super.equals.
 */
public class Request implements java.io.Serializable {

    public Request() {
    }

    public boolean equals(Object obj) {
        return obj instanceof Request;
    }

    public int hashCode() {
        return 1;
    }
}
