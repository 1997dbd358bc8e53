/*
 * Describes an account by id, AcctType and nickname, and compares by value over all three fields.
 * An account with the same id and type but a different nickname is therefore unequal. The type
 * compares by identity, which AcctType.readResolve keeps valid after deserialization.
 */
package schwab.mobile.account.fundstransferservice;

public class TransferAcct implements java.io.Serializable {
    private String acctId;

    private AcctType acctType;

    private String nickNm;

    public TransferAcct() {
    }

    public TransferAcct(String acctId, AcctType acctType, String nickNm) {
        this.acctId = acctId;
        this.acctType = acctType;
        this.nickNm = nickNm;
    }

    public String getAcctId() {
        return acctId;
    }

    public AcctType getAcctType() {
        return acctType;
    }

    public String getNickNm() {
        return nickNm;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof TransferAcct)) return false;
        TransferAcct other = (TransferAcct) obj;
        return java.util.Arrays.deepEquals(new Object[] {acctId, acctType, nickNm}, new Object[] {other.acctId, other.acctType, other.nickNm});
    }

    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[] {acctId, acctType, nickNm});
    }
}
