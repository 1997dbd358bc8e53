/*
 * Wraps another symbol lookup service and remembers the last lowercased query, its filters and its
 * reply, so that typing one more character can sometimes be answered by narrowing the saved reply
 * instead of calling the wrapped service. performGetSymbolMatches chooses between a fresh call and
 * local filtering. checkNextChar reads the saved reply's next-character string, and
 * filterPreviousReply rewrites the saved reply's symbol array in place. All three share the
 * previous* fields, and nothing here synchronizes access to them.
 */
package com.fenratia.mobile.service.marketData;

import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.util.ArrayList;
import java.util.List;

import schwab.mobile.marketdata.symbollookupservice.FilterType;
import schwab.mobile.marketdata.symbollookupservice.GetSymbolMatchesReply;
import schwab.mobile.marketdata.symbollookupservice.SymbolLookupResponse;
import schwab.mobile.marketdata.symbollookupservice.SymbolMatch;

/**
 * Caching Decorator around the SymbolLookupService
 */
public class SymbolLookupServiceCaching extends SymbolLookupServiceDecorator implements ISymbolLookupService {
    private final ILogger logger;

    private static final String TAG = SymbolLookupServiceCaching.class.getName();
    /**
     * Query, reply and filters from the last non-empty search. The reply is handed back to callers
     * and is also rewritten by later filtering.
     */
    private String previousSearch = null;
    private GetSymbolMatchesReply previousReply = null;
    private FilterType[] previousFilters = null;

    public SymbolLookupServiceCaching(ISymbolLookupService decoratedService, ILogger logger) {
        super(decoratedService);
        this.logger = logger;
    }

    @Override
    public void clearCache() {
        // Only the reply is dropped. The reuse check needs a non-null previousReply, so the next
        // non-empty search always goes to the wrapped service.
        previousReply = null;
    }

    @Override
    public GetSymbolMatchesReply performGetSymbolMatches(String matchChars, FilterType[] securityFilters, IMomTransport.RequestOwner requestOwner) {
        boolean preformSearch = true;

        // A null or empty query discards the saved reply and returns null without calling the
        // wrapped service. previousSearch and previousFilters keep their old values.
        if (matchChars == null || matchChars.length() == 0) {
            previousReply = null;
        } else {
            String s = matchChars.toLowerCase();
            if (previousReply != null && previousFilters != null && previousFilters.equals(securityFilters)) {
                // Example: the previous query was "ap" and the new one is "APP", which lowercases
                // to "app". It starts with "ap" and is one character longer, so the new character
                // is "p". Any other change, such as deleting a character or pasting two, forces a
                // fresh call.
                if (s.startsWith(previousSearch) && s.length() == previousSearch.length() + 1) {
                    String newChar = s.substring(s.length() - 1);
                    // If the new character is not listed in the saved reply's next characters, the
                    // saved symbols are narrowed to the new query and no request is made. If it is
                    // listed, a fresh search follows.
                    if (!checkNextChar(newChar)) {
                        filterPreviousReply(s);
                        preformSearch = false;
                    }
                }
            }

            // Saved on both paths so the next keystroke is compared against this query.
            previousSearch = s;
            previousFilters = securityFilters;

            if (preformSearch) {
                // The lowercased query is what gets sent, and the result replaces the cached reply
                // even when it is null.
                previousReply = decoratedService.performGetSymbolMatches(s, securityFilters, requestOwner);
                if (previousReply != null) {
                    SymbolLookupResponse response = previousReply.getSymbolLookupResponse();
                    if (response != null) {
                        int count = 0;
                        SymbolMatch[] symbols = response.getSymbols();
                        if (symbols != null)
                            count = symbols.length;
                        logger.logDebug(TAG, "New search for '" + s + "', " + count + " Symbols returned.");
                        logger.logDebug(TAG, "Available Next Chars = '" + response.getNextChars() + "'");
                    }
                }
                // A fresh reply is also narrowed locally, keeping only matches whose ticker or
                // company name contains the query.
                filterPreviousReply(previousSearch);
            }
        }

        return previousReply;
    }

    /**
     * Returns true when newChar occurs, ignoring case, in the saved reply's next-character string.
     * Returns false when it does not, or when the reply, its response or that string is missing.
     */
    private boolean checkNextChar(String newChar) {
        if (previousReply != null && previousReply.getSymbolLookupResponse() != null && previousReply.getSymbolLookupResponse().getNextChars() != null) {
            String nextChars = previousReply.getSymbolLookupResponse().getNextChars();
            if (nextChars != null && nextChars.toLowerCase().indexOf(newChar.toLowerCase()) != -1) {
                logger.logDebug(TAG, "New Character '" + newChar + "' exists in previous reply's next characters (" + nextChars + ")");
                return true;
            }
        }
        logger.logDebug(TAG, "New Character '" + newChar + "' does not exists in previous reply's next characters");
        return false;
    }

    /**
     * Keeps the symbols whose lowercased ticker or company name contains matchChars and writes
     * them back over the saved response's array. Repeated calls therefore keep narrowing the same
     * object callers received. Both callers pass the lowercased query.
     */
    private void filterPreviousReply(String matchChars) {
        List< SymbolMatch >match = new ArrayList< SymbolMatch >();
        if (previousReply != null && previousReply.getSymbolLookupResponse() != null && previousReply.getSymbolLookupResponse().getSymbols() != null) {
            for (SymbolMatch symbol : previousReply.getSymbolLookupResponse().getSymbols()) {
                if (symbol.getSymbol().toLowerCase().indexOf(matchChars) != -1 || symbol.getCompanyName().toLowerCase().indexOf(matchChars) != -1)
                    match.add(symbol);
            }
            logger.logDebug(TAG, "Filtered previous results from " + previousReply.getSymbolLookupResponse().getSymbols().length + " to " + match.size());
            previousReply.getSymbolLookupResponse().setSymbols(match.toArray(new SymbolMatch[0]));
        }
    }
}
