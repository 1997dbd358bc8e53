package schwab.mobile.account.brkrhistoryservice;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Key values that pick out one trade. The fields are stored as given and are never validated.
 */
public class TradeDetailSelector  implements Serializable {
    /**
     * Compared with Calendar.equals, which also checks the time zone and other calendar settings.
     * Calendar is mutable and held by reference, so changing it after the selector is placed in a
     * hash-based collection changes the selector's hash.
     */
    private Calendar effDt;

    /**
     * A short compared with == and added to the hash as its numeric value. For example, 12 adds
     * 12.
     */
    private short keyTm;

    private String suborTypeCd;

    private String itemIssueId;

    private java.math.BigInteger secNumber;

    /**
     * Held as text rather than as a date, so equality is an exact string match. Two spellings of
     * the same moment make two selectors unequal.
     */
    private String dbExecDt;

    private String tranPublTs;

    private String tranExchangeDl;

    public TradeDetailSelector() {
    }

    /**
     * Arguments are stored in declared order. The five String parameters accept one another's
     * values without any compile error.
     */
    public TradeDetailSelector(
           Calendar effDt, 
           short keyTm, 
           String suborTypeCd, 
           String itemIssueId, 
           java.math.BigInteger secNumber, 
           String dbExecDt, 
           String tranPublTs, 
           String tranExchangeDl) {
           this.effDt = effDt;
           this.keyTm = keyTm;
           this.suborTypeCd = suborTypeCd;
           this.itemIssueId = itemIssueId;
           this.secNumber = secNumber;
           this.dbExecDt = dbExecDt;
           this.tranPublTs = tranPublTs;
           this.tranExchangeDl = tranExchangeDl;
    }


    /**
     * Gets the effDt value for this TradeDetailSelector.
     * 
     * @return effDt
     */
    public Calendar getEffDt() {
        return effDt;
    }


    /**
     * Sets the effDt value for this TradeDetailSelector.
     * 
     * @param effDt
     */
    public void setEffDt(Calendar effDt) {
        this.effDt = effDt;
    }


    /**
     * Gets the keyTm value for this TradeDetailSelector.
     * 
     * @return keyTm
     */
    public short getKeyTm() {
        return keyTm;
    }


    /**
     * Sets the keyTm value for this TradeDetailSelector.
     * 
     * @param keyTm
     */
    public void setKeyTm(short keyTm) {
        this.keyTm = keyTm;
    }


    /**
     * Gets the suborTypeCd value for this TradeDetailSelector.
     * 
     * @return suborTypeCd
     */
    public String getSuborTypeCd() {
        return suborTypeCd;
    }


    /**
     * Sets the suborTypeCd value for this TradeDetailSelector.
     * 
     * @param suborTypeCd
     */
    public void setSuborTypeCd(String suborTypeCd) {
        this.suborTypeCd = suborTypeCd;
    }


    /**
     * Gets the itemIssueId value for this TradeDetailSelector.
     * 
     * @return itemIssueId
     */
    public String getItemIssueId() {
        return itemIssueId;
    }


    /**
     * Sets the itemIssueId value for this TradeDetailSelector.
     * 
     * @param itemIssueId
     */
    public void setItemIssueId(String itemIssueId) {
        this.itemIssueId = itemIssueId;
    }


    /**
     * Gets the secNumber value for this TradeDetailSelector.
     * 
     * @return secNumber
     */
    public java.math.BigInteger getSecNumber() {
        return secNumber;
    }


    /**
     * Sets the secNumber value for this TradeDetailSelector.
     * 
     * @param secNumber
     */
    public void setSecNumber(java.math.BigInteger secNumber) {
        this.secNumber = secNumber;
    }


    /**
     * Gets the dbExecDt value for this TradeDetailSelector.
     * 
     * @return dbExecDt
     */
    public String getDbExecDt() {
        return dbExecDt;
    }


    /**
     * Sets the dbExecDt value for this TradeDetailSelector.
     * 
     * @param dbExecDt
     */
    public void setDbExecDt(String dbExecDt) {
        this.dbExecDt = dbExecDt;
    }


    /**
     * Gets the tranPublTs value for this TradeDetailSelector.
     * 
     * @return tranPublTs
     */
    public String getTranPublTs() {
        return tranPublTs;
    }


    /**
     * Sets the tranPublTs value for this TradeDetailSelector.
     * 
     * @param tranPublTs
     */
    public void setTranPublTs(String tranPublTs) {
        this.tranPublTs = tranPublTs;
    }


    /**
     * Gets the tranExchangeDl value for this TradeDetailSelector.
     * 
     * @return tranExchangeDl
     */
    public String getTranExchangeDl() {
        return tranExchangeDl;
    }


    /**
     * Sets the tranExchangeDl value for this TradeDetailSelector.
     * 
     * @param tranExchangeDl
     */
    public void setTranExchangeDl(String tranExchangeDl) {
        this.tranExchangeDl = tranExchangeDl;
    }

    /**
     * Holds the object under comparison while equals runs, so re-entrant calls through a cycle
     * answer by identity.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof TradeDetailSelector)) return false;
        TradeDetailSelector other = (TradeDetailSelector) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // In a nested call this is true only for the very object already being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A null field matches only a null field. keyTm is compared by value, and every other
        // field uses its own type's equals.
        _equals = 
            ((this.effDt==null && other.getEffDt()==null) || 
             (this.effDt!=null &&
              this.effDt.equals(other.getEffDt()))) &&
            this.keyTm == other.getKeyTm() &&
            ((this.suborTypeCd==null && other.getSuborTypeCd()==null) || 
             (this.suborTypeCd!=null &&
              this.suborTypeCd.equals(other.getSuborTypeCd()))) &&
            ((this.itemIssueId==null && other.getItemIssueId()==null) || 
             (this.itemIssueId!=null &&
              this.itemIssueId.equals(other.getItemIssueId()))) &&
            ((this.secNumber==null && other.getSecNumber()==null) || 
             (this.secNumber!=null &&
              this.secNumber.equals(other.getSecNumber()))) &&
            ((this.dbExecDt==null && other.getDbExecDt()==null) || 
             (this.dbExecDt!=null &&
              this.dbExecDt.equals(other.getDbExecDt()))) &&
            ((this.tranPublTs==null && other.getTranPublTs()==null) || 
             (this.tranPublTs!=null &&
              this.tranPublTs.equals(other.getTranPublTs()))) &&
            ((this.tranExchangeDl==null && other.getTranExchangeDl()==null) || 
             (this.tranExchangeDl!=null &&
              this.tranExchangeDl.equals(other.getTranExchangeDl())));
        // Clearing the guard lets the next top-level comparison run in full.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs. A re-entrant call returns 0, so a reference cycle ends.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1, and the field hashes are summed with silent int overflow. The order of the
        // fields does not affect the result.
        int _hashCode = 1;
        if (getEffDt() != null) {
            _hashCode += getEffDt().hashCode();
        }
        _hashCode += getKeyTm();
        if (getSuborTypeCd() != null) {
            _hashCode += getSuborTypeCd().hashCode();
        }
        if (getItemIssueId() != null) {
            _hashCode += getItemIssueId().hashCode();
        }
        if (getSecNumber() != null) {
            _hashCode += getSecNumber().hashCode();
        }
        if (getDbExecDt() != null) {
            _hashCode += getDbExecDt().hashCode();
        }
        if (getTranPublTs() != null) {
            _hashCode += getTranPublTs().hashCode();
        }
        if (getTranExchangeDl() != null) {
            _hashCode += getTranExchangeDl().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
