/*
 * Holds a symbol-lookup result: an array of SymbolMatch entries and a nextChars string. The array
 * is kept and returned by reference, so edits made through getSymbols show up in this response.
 */
package schwab.mobile.marketdata.symbollookupservice;

public class SymbolLookupResponse implements java.io.Serializable {
    private SymbolMatch[] symbols;

    private String nextChars;

    public SymbolLookupResponse() {
    }

    public SymbolLookupResponse(SymbolMatch[] symbols, String nextChars) {
        this.symbols = symbols;
        this.nextChars = nextChars;
    }

    public SymbolMatch[] getSymbols() {
        return symbols;
    }

    public void setSymbols(SymbolMatch[] symbols) {
        this.symbols = symbols;
    }

    public String getNextChars() {
        return nextChars;
    }
}
