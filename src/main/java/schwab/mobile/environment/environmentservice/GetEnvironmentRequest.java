package schwab.mobile.environment.environmentservice;

/**
 * Request of the version check; the check itself is a bare GET.
 */
public class GetEnvironmentRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    public GetEnvironmentRequest() {
    }
}
