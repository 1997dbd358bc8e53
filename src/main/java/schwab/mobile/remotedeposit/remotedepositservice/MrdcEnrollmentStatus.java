/*
 * Combines an EnrollmentStatusType with a depositLimit and a remainingDepositLimit. Only the
 * status and the remaining limit have getters.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

public class MrdcEnrollmentStatus implements java.io.Serializable {
    private EnrollmentStatusType status;

    private java.math.BigDecimal depositLimit;

    private java.math.BigDecimal remainingDepositLimit;

    public MrdcEnrollmentStatus() {
    }

    /**
     * No relation between the two limits is checked; a remaining limit above the limit is stored
     * as given.
     */
    public MrdcEnrollmentStatus(EnrollmentStatusType status, java.math.BigDecimal depositLimit, java.math.BigDecimal remainingDepositLimit) {
        this.status = status;
        this.depositLimit = depositLimit;
        this.remainingDepositLimit = remainingDepositLimit;
    }

    public EnrollmentStatusType getStatus() {
        return status;
    }

    public java.math.BigDecimal getRemainingDepositLimit() {
        return remainingDepositLimit;
    }
}
