package schwab.mobile.account.watchlistservice;

public class UpdateWatchlistRequest extends schwab.mobile.common.Request implements java.io.Serializable {
    private int id;

    private String name;

    private String[] symbols;

    private String emailAlertAcctId;

    private String positionsAcctId;

    public UpdateWatchlistRequest() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getSymbols() {
        return symbols;
    }

    public void setSymbols(String[] symbols) {
        this.symbols = symbols;
    }

    public String getEmailAlertAcctId() {
        return emailAlertAcctId;
    }

    public void setEmailAlertAcctId(String emailAlertAcctId) {
        this.emailAlertAcctId = emailAlertAcctId;
    }

    public String getPositionsAcctId() {
        return positionsAcctId;
    }

    public void setPositionsAcctId(String positionsAcctId) {
        this.positionsAcctId = positionsAcctId;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof UpdateWatchlistRequest)) return false;
        UpdateWatchlistRequest other = (UpdateWatchlistRequest) obj;
        return super.equals(obj) && java.util.Arrays.deepEquals(new Object[] {id, name, symbols, emailAlertAcctId, positionsAcctId}, new Object[] {other.id, other.name, other.symbols, other.emailAlertAcctId, other.positionsAcctId});
    }

    public int hashCode() {
        return super.hashCode() + java.util.Arrays.deepHashCode(new Object[] {id, name, symbols, emailAlertAcctId, positionsAcctId});
    }
}
