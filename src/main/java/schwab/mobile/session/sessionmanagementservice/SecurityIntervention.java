package schwab.mobile.session.sessionmanagementservice;

public class SecurityIntervention implements java.io.Serializable {
    private CustomerAsset[] positions;

    private String[] phoneNumbers;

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

    public CustomerAsset[] getPositions() {
        return positions;
    }

    public void setPositions(CustomerAsset[] positions) {
        this.positions = positions;
    }

    public String[] getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(String[] phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public Boolean getHasSecurePin() {
        return hasSecurePin;
    }

    public void setHasSecurePin(Boolean hasSecurePin) {
        this.hasSecurePin = hasSecurePin;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getAuthentifyTranId() {
        return authentifyTranId;
    }

    public void setAuthentifyTranId(String authentifyTranId) {
        this.authentifyTranId = authentifyTranId;
    }
}
