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

    public void setUnderlyingSym(String underlyingSym) {
        this.underlyingSym = underlyingSym;
    }

    public String getSecName() {
        return secName;
    }

    public void setSecName(String secName) {
        this.secName = secName;
    }

    public Expiration[] getExpirations() {
        return expirations;
    }

    public void setExpirations(Expiration[] expirations) {
        this.expirations = expirations;
    }
}
