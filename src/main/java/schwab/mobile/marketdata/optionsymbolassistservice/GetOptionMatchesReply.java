/*
 * Returns underlyingSym, secName and an Expiration array beside the inherited error, readable
 * through getters; equals and hashCode are Reply's, which compare only the error.
 */
package schwab.mobile.marketdata.optionsymbolassistservice;

public class GetOptionMatchesReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private String underlyingSym;

    private String secName;

    private Expiration[] expirations;

    public GetOptionMatchesReply() {
    }

    public String getUnderlyingSym() {
        return underlyingSym;
    }

    public String getSecName() {
        return secName;
    }

    public Expiration[] getExpirations() {
        return expirations;
    }
}
