/*
 * Receives the string value of a selected news item.
 */
package com.fenratia.mobile.activity.marketData.widget;

public interface StringListener {
    public void onNewsItemSelected(String value);
}
