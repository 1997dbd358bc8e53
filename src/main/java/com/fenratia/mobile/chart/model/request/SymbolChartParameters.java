/*
 * Prebuilds a request for symbol: a close-only current price with no ID, plus a previous-close
 * element whose ID is the symbol.
 */
package com.fenratia.mobile.chart.model.request;

public class SymbolChartParameters extends ChartParameters {

    public SymbolChartParameters(String symbol) {
        addCurrentPrice(symbol, false);
        addPreviousClose(symbol, symbol);
    }

    public SymbolChartParameters(String symbol, String compareSymbol) {
        addCurrentPrice(symbol, false);
        addPreviousClose(symbol, symbol);
    }
}
