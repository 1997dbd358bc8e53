package schwab.mobile.remotedeposit.remotedepositservice;

public class MrdcTermsAndConditionsStatus implements java.io.Serializable {
    private boolean status;

    private String agreeDateTimeStamp;

    private String submitDateTimeStamp;

    private String url;

    private String documentName;

    private String version;

    private String acceptedVersion;

    public MrdcTermsAndConditionsStatus() {
    }

    public MrdcTermsAndConditionsStatus(boolean status, String agreeDateTimeStamp, String submitDateTimeStamp, String url, String documentName, String version, String acceptedVersion) {
        this.status = status;
        this.agreeDateTimeStamp = agreeDateTimeStamp;
        this.submitDateTimeStamp = submitDateTimeStamp;
        this.url = url;
        this.documentName = documentName;
        this.version = version;
        this.acceptedVersion = acceptedVersion;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getAgreeDateTimeStamp() {
        return agreeDateTimeStamp;
    }

    public void setAgreeDateTimeStamp(String agreeDateTimeStamp) {
        this.agreeDateTimeStamp = agreeDateTimeStamp;
    }

    public String getSubmitDateTimeStamp() {
        return submitDateTimeStamp;
    }

    public void setSubmitDateTimeStamp(String submitDateTimeStamp) {
        this.submitDateTimeStamp = submitDateTimeStamp;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAcceptedVersion() {
        return acceptedVersion;
    }

    public void setAcceptedVersion(String acceptedVersion) {
        this.acceptedVersion = acceptedVersion;
    }
}
