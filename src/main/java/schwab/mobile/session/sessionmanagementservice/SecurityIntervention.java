/*
 * Describes a security check with customer positions, phone numbers, whether a secure pin exists,
 * a caseId and an authentifyTranId. Values come only from the full constructor.
 */
package schwab.mobile.session.sessionmanagementservice;

public class SecurityIntervention implements java.io.Serializable {
    private CustomerAsset[] positions;

    private String[] phoneNumbers;

    /**
     * Boxed Boolean, so it can be null as well as true or false; no getter exposes it.
     */
    private Boolean hasSecurePin;

    private String caseId;

    private String authentifyTranId;

    public SecurityIntervention() {
    }

    public SecurityIntervention(CustomerAsset[] positions, String[] phoneNumbers, Boolean hasSecurePin, String caseId, String authentifyTranId) {
        this.positions = positions;
        this.phoneNumbers = phoneNumbers;
        this.hasSecurePin = hasSecurePin;
        this.caseId = caseId;
        this.authentifyTranId = authentifyTranId;
    }

    /**
     * Both array getters return the stored arrays, so callers share them with this object.
     */
    public CustomerAsset[] getPositions() {
        return positions;
    }

    public String[] getPhoneNumbers() {
        return phoneNumbers;
    }

    public String getCaseId() {
        return caseId;
    }

    public String getAuthentifyTranId() {
        return authentifyTranId;
    }
}
