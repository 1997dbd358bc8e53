/*
 * Callback for index quote text fields, plus start and stop signals.
 */
package com.fenratia.mobile.activity.market.widget;

public interface IndicesListener {
    void setQuote(String name, String value, String change, String changePercent);

    void start();

    void stop();
}
