/*
 * Wraps a SymbolLookupResponse beside the inherited error.
 */
package schwab.mobile.marketdata.symbollookupservice;

public class GetSymbolMatchesReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private SymbolLookupResponse symbolLookupResponse;

    public GetSymbolMatchesReply() {
    }

    /**
     * Passes the error to Reply's constructor, so getError returns it; equality stays Reply's and
     * ignores symbolLookupResponse.
     */
    public GetSymbolMatchesReply(schwab.mobile.common.Error error, SymbolLookupResponse symbolLookupResponse) {
        super(error);
        this.symbolLookupResponse = symbolLookupResponse;
    }

    public SymbolLookupResponse getSymbolLookupResponse() {
        return symbolLookupResponse;
    }
}
