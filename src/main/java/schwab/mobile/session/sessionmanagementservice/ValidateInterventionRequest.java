/*
 * Built empty and then filled through setters with a caseId and authentifyTranId, which match the
 * getters on SecurityIntervention. It also takes whichever of authentifyPin, phoneNumber, position
 * and securePin apply. Equality and hashing cover all six fields plus the shared Request base.
 */
package schwab.mobile.session.sessionmanagementservice;

public class ValidateInterventionRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private String caseId;

    private String authentifyTranId;

    private String authentifyPin;

    private String phoneNumber;

    private String position;

    private String securePin;

    /**
     * Only this constructor exists, so every field stays null until its setter runs; unset fields
     * still take part in equals and hashCode.
     */
    public ValidateInterventionRequest() {
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setAuthentifyTranId(String authentifyTranId) {
        this.authentifyTranId = authentifyTranId;
    }

    public void setAuthentifyPin(String authentifyPin) {
        this.authentifyPin = authentifyPin;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSecurePin(String securePin) {
        this.securePin = securePin;
    }

    /**
     * The setters change fields that equals and hashCode read. An instance used as a map key or
     * set member must not be changed afterwards, or it can no longer be found.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ValidateInterventionRequest)) return false;
        ValidateInterventionRequest other = (ValidateInterventionRequest) obj;
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {caseId, authentifyTranId, authentifyPin, phoneNumber, position, securePin}, new Object[] {other.caseId, other.authentifyTranId, other.authentifyPin, other.phoneNumber, other.position, other.securePin});
    }

    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {caseId, authentifyTranId, authentifyPin, phoneNumber, position, securePin});
    }
}
