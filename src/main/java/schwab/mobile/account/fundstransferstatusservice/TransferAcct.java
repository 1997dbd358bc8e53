/*
 * Describes one side of a transfer: a nickname, an account id and an AcctType. Values come from
 * the three-argument constructor or the setters. equals compares all three fields null-safely,
 * with acctType matched by identity through AcctType.equals, and hashCode sums their hashes.
 * FundsTransfer calls both methods when it compares or hashes its from and to accounts.
 */
package schwab.mobile.account.fundstransferstatusservice;

public class TransferAcct implements java.io.Serializable {
  private String nickNm;

  private String acctId;

  private AcctType acctType;

  // Guards equals against endless recursion through cyclic references
  private java.lang.Object equalsCalc = null;

  // Guards hashCode against endless recursion through cyclic references
  private boolean hashCodeCalc = false;

  // Constructor
  public TransferAcct() {
  }

  public TransferAcct(String nickNm, String acctId, AcctType acctType) {
    this.nickNm = nickNm;
    this.acctId = acctId;
    this.acctType = acctType;
  }

  public synchronized boolean equals(Object obj) {
    if (! (obj instanceof TransferAcct)) {
      return false;
    }
    TransferAcct other = (TransferAcct) obj;
    if (obj == null) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    if (equalsCalc != null) {
      return (equalsCalc == obj);
    }
    equalsCalc = obj;
    boolean _equals;
    // Two accounts match only when nickname, id and type all match. Two accounts with the same id
    // but different nicknames are unequal.
    _equals = ( (this.nickNm == null && other.getNickNm() == null) ||
               (this.nickNm != null &&
                this.nickNm.equals(other.getNickNm()))) &&
        ( (this.acctId == null && other.getAcctId() == null) ||
         (this.acctId != null &&
            this.acctId.equals(other.getAcctId()))) &&
        ( (this.acctType == null && other.getAcctType() == null) ||
         (this.acctType != null &&
            this.acctType.equals(other.getAcctType())));
    equalsCalc = null;
    return _equals;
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

  public synchronized int hashCode() {
    if (hashCodeCalc) {
      return 0;
    }
    hashCodeCalc = true;
    // With all three fields null the result stays 1. With only acctType set, it is 1 plus the hash
    // of that type's string value.
    int _hashCode = 1;
    if (getNickNm() != null) {
      _hashCode += getNickNm().hashCode();
    }
    if (getAcctId() != null) {
      _hashCode += getAcctId().hashCode();
    }
    if (getAcctType() != null) {
      _hashCode += getAcctType().hashCode();
    }
    hashCodeCalc = false;
    return _hashCode;
  }

  public void setAcctId(String acctId) {
    this.acctId = acctId;
  }

  public void setAcctType(AcctType acctType) {
    this.acctType = acctType;
  }

  public void setNickNm(String nickNm) {
    this.nickNm = nickNm;
  }
}
