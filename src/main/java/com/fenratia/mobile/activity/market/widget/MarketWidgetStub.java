/*
 * Empty package-private class with only a no-argument constructor and no members.
 */
package com.fenratia.mobile.activity.market.widget;

class MarketWidgetStub {
    MarketWidgetStub() {
    }
}
