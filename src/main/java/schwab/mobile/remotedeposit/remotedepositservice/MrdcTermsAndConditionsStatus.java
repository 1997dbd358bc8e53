/*
 * Describes a terms-and-conditions state: an acceptance flag, agree and submit timestamps kept as
 * plain strings, and the document's url, name, version and acceptedVersion.
 */
package schwab.mobile.remotedeposit.remotedepositservice;

public class MrdcTermsAndConditionsStatus implements java.io.Serializable {
    /**
     * Primitive boolean, so an instance from the no-arg constructor reads false rather than null.
     */
    private boolean status;

    private String agreeDateTimeStamp;

    private String submitDateTimeStamp;

    private String url;

    private String documentName;

    /**
     * version and acceptedVersion are separate strings, and this class never compares them.
     */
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
}
