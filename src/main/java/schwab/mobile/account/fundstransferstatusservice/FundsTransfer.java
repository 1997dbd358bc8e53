/*
 * Holds one funds transfer as a serializable bean: source and destination accounts, amount,
 * status, media, eligible action, request ids, a bank flag and notes. Fields are filled through
 * the full constructor or the setters and read through getters, which equals and hashCode also
 * call on the other object. Both methods are synchronized and guard against re-entry on the same
 * instance, so a cycle back to this object ends instead of recursing. The account, status, media
 * and action fields compare through their own equals.
 */
package schwab.mobile.account.fundstransferstatusservice;

public class FundsTransfer implements java.io.Serializable {
  private String completionDate;

  private TransferAcct fromAcct;

  private TransferAcct toAcct;

  private TransferStatus status;

  private java.math.BigDecimal amount;

  private String frequency;

  private MediaType mediaType;

  private ActionType eligAction;

  private java.lang.Integer rqstId;

  private java.lang.Integer secondaryRqstId;

  /**
   * Primitive, so it has no null state and is false for a bean built with the no-argument
   * constructor.
   */
  private boolean bankInd;

  /**
   * The setter stores and the getter returns this same array reference, so a caller holding it
   * sees later changes to its elements.
   */
  private java.lang.String[] noteList;

  // Guards equals against endless recursion through cyclic references
  private java.lang.Object equalsCalc = null;

  // Guards hashCode against endless recursion through cyclic references
  private boolean hashCodeCalc = false;

  // Constructor
  public FundsTransfer() {
  }

  /**
   * Assigns every field directly with no checks, so any reference argument may be null.
   */
  public FundsTransfer(String completionDate, TransferAcct fromAcct,
      TransferAcct toAcct, TransferStatus status, java.math.BigDecimal amount,
      String frequency, MediaType mediaType, ActionType eligAction,
      java.lang.Integer rqstId, java.lang.Integer secondaryRqstId, boolean bankInd,
      java.lang.String[] noteList) {
    this.completionDate = completionDate;
    this.fromAcct = fromAcct;
    this.toAcct = toAcct;
    this.status = status;
    this.amount = amount;
    this.frequency = frequency;
    this.mediaType = mediaType;
    this.eligAction = eligAction;
    this.rqstId = rqstId;
    this.secondaryRqstId = secondaryRqstId;
    this.bankInd = bankInd;
    this.noteList = noteList;
  }

  public synchronized boolean equals(Object obj) {
    if (! (obj instanceof FundsTransfer)) {
      return false;
    }
    FundsTransfer other = (FundsTransfer) obj;
    if (obj == null) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    // Set only while a comparison on this object is running. A nested call with the same object
    // answers true and one with any other object answers false, which cuts the cycle.
    if (equalsCalc != null) {
      return (equalsCalc == obj);
    }
    equalsCalc = obj;
    boolean _equals;
    // Each object field matches when both sides are null or when this side's equals accepts the
    // other's value. Amount uses BigDecimal.equals, so 1.0 and 1.00 differ. The notes use
    // Arrays.equals element by element. The && chain stops at the first mismatch.
    _equals = ( (this.completionDate == null && other.getCompletionDate() == null) ||
        (this.completionDate != null &&
            this.completionDate.equals(other.getCompletionDate()))) &&
        ( (this.fromAcct == null && other.getFromAcct() == null) ||
         (this.fromAcct != null &&
            this.fromAcct.equals(other.getFromAcct()))) &&
        ( (this.toAcct == null && other.getToAcct() == null) ||
         (this.toAcct != null &&
            this.toAcct.equals(other.getToAcct()))) &&
        ( (this.status == null && other.getStatus() == null) ||
         (this.status != null &&
            this.status.equals(other.getStatus()))) &&
        ( (this.amount == null && other.getAmount() == null) ||
         (this.amount != null &&
            this.amount.equals(other.getAmount()))) &&
        ( (this.frequency == null && other.getFrequency() == null) ||
         (this.frequency != null &&
            this.frequency.equals(other.getFrequency()))) &&
        ( (this.mediaType == null && other.getMediaType() == null) ||
         (this.mediaType != null &&
            this.mediaType.equals(other.getMediaType()))) &&
        ( (this.eligAction == null && other.getEligAction() == null) ||
         (this.eligAction != null &&
            this.eligAction.equals(other.getEligAction()))) &&
        ( (this.rqstId == null && other.getRqstId() == null) ||
         (this.rqstId != null &&
            this.rqstId.equals(other.getRqstId()))) &&
        ( (this.secondaryRqstId == null && other.getSecondaryRqstId() == null) ||
         (this.secondaryRqstId != null &&
            this.secondaryRqstId.equals(other.getSecondaryRqstId()))) &&
        this.bankInd == other.isBankInd() &&
        ( (this.noteList == null && other.getNoteList() == null) ||
         (this.noteList != null &&
          java.util.Arrays.equals(this.noteList, other.getNoteList())));
    // Cleared so the next call compares fields again instead of taking the re-entry answer.
    equalsCalc = null;
    return _equals;
  }

  public java.math.BigDecimal getAmount() {
    return amount;
  }

  public String getCompletionDate() {
    return completionDate;
  }

  public ActionType getEligAction() {
    return eligAction;
  }

  public String getFrequency() {
    return frequency;
  }

  public TransferAcct getFromAcct() {
    return fromAcct;
  }

  public MediaType getMediaType() {
    return mediaType;
  }

  public java.lang.String[] getNoteList() {
    return noteList;
  }

  public java.lang.Integer getRqstId() {
    return rqstId;
  }

  public java.lang.Integer getSecondaryRqstId() {
    return secondaryRqstId;
  }

  public TransferStatus getStatus() {
    return status;
  }

  public TransferAcct getToAcct() {
    return toAcct;
  }

  public synchronized int hashCode() {
    // A re-entrant call during the same computation contributes 0 rather than recursing.
    if (hashCodeCalc) {
      return 0;
    }
    hashCodeCalc = true;
    // The hash is a plain sum starting at 1, so the order in which fields are added does not
    // matter.
    int _hashCode = 1;
    if (getCompletionDate() != null) {
      _hashCode += getCompletionDate().hashCode();
    }
    if (getFromAcct() != null) {
      _hashCode += getFromAcct().hashCode();
    }
    if (getToAcct() != null) {
      _hashCode += getToAcct().hashCode();
    }
    if (getStatus() != null) {
      _hashCode += getStatus().hashCode();
    }
    if (getAmount() != null) {
      _hashCode += getAmount().hashCode();
    }
    if (getFrequency() != null) {
      _hashCode += getFrequency().hashCode();
    }
    if (getMediaType() != null) {
      _hashCode += getMediaType().hashCode();
    }
    if (getEligAction() != null) {
      _hashCode += getEligAction().hashCode();
    }
    if (getRqstId() != null) {
      _hashCode += getRqstId().hashCode();
    }
    if (getSecondaryRqstId() != null) {
      _hashCode += getSecondaryRqstId().hashCode();
    }
    // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237. For example, with every object field
    // null and bankInd false, the result is 1 + 1237 = 1238.
    _hashCode += (isBankInd() ? Boolean.TRUE : Boolean.FALSE).hashCode();
    if (getNoteList() != null) {
      // Adds each non-null note's hash. Because addition ignores position, notes {"a","b"} and
      // {"b","a"} hash alike even though equals treats them as different, which the hashCode
      // contract allows.
      for (int i = 0;
           i < java.lang.reflect.Array.getLength(getNoteList());
           i++) {
        Object obj = java.lang.reflect.Array.get(getNoteList(), i);
        if (obj != null &&
            !obj.getClass().isArray()) {
          _hashCode += obj.hashCode();
        }
      }
    }
    hashCodeCalc = false;
    return _hashCode;
  }

  public boolean isBankInd() {
    return bankInd;
  }

  public void setAmount(java.math.BigDecimal amount) {
    this.amount = amount;
  }

  public void setBankInd(boolean bankInd) {
    this.bankInd = bankInd;
  }

  public void setCompletionDate(String completionDate) {
    this.completionDate = completionDate;
  }

  public void setEligAction(ActionType eligAction) {
    this.eligAction = eligAction;
  }

  public void setFrequency(String frequency) {
    this.frequency = frequency;
  }

  public void setFromAcct(TransferAcct fromAcct) {
    this.fromAcct = fromAcct;
  }

  public void setMediaType(MediaType mediaType) {
    this.mediaType = mediaType;
  }

  public void setNoteList(java.lang.String[] noteList) {
    this.noteList = noteList;
  }

  public void setRqstId(java.lang.Integer rqstId) {
    this.rqstId = rqstId;
  }

  public void setSecondaryRqstId(java.lang.Integer secondaryRqstId) {
    this.secondaryRqstId = secondaryRqstId;
  }

  public void setStatus(TransferStatus status) {
    this.status = status;
  }

  public void setToAcct(TransferAcct toAcct) {
    this.toAcct = toAcct;
  }
}
