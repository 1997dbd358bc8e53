/*
 * Prebuilds a request for three index symbols, each with a close-only current price and a
 * previous-close element whose ID is the symbol.
 */
package com.fenratia.mobile.chart.model.request;

public class IndexChartParameters extends ChartParameters {

    public IndexChartParameters() {
        addCurrentPrice("$DJI", false);
        addCurrentPrice("$COMPX", false);
        addCurrentPrice("$SPX", false);
        addPreviousClose("$DJI", "$DJI");
        addPreviousClose("$COMPX", "$COMPX");
        addPreviousClose("$SPX", "$SPX");
    }

}
