/*
 * Records whether brokerage and bank terms were accepted, as two flags on top of the shared
 * Request base.
 */
package schwab.mobile.session.sessionmanagementservice;

public class RecordTermsAndCondRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    /**
     * Primitive booleans, so a request from the no-arg constructor reports neither as accepted.
     */
    private boolean acceptedBrokerage;

    private boolean acceptedBank;

    public RecordTermsAndCondRequest() {
    }

    public RecordTermsAndCondRequest(boolean acceptedBrokerage, boolean acceptedBank) {
        this.acceptedBrokerage = acceptedBrokerage;
        this.acceptedBank = acceptedBank;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof RecordTermsAndCondRequest)) return false;
        RecordTermsAndCondRequest other = (RecordTermsAndCondRequest) obj;
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {acceptedBrokerage, acceptedBank}, new Object[] {other.acceptedBrokerage, other.acceptedBank});
    }

    /**
     * The flags box before hashing: TRUE hashes to 1231 and FALSE to 1237. Two false flags give
     * 31*(31+1237)+1237 = 40545, added to the base hash.
     */
    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {acceptedBrokerage, acceptedBank});
    }
}
