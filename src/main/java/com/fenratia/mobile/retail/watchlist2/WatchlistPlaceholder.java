/*
 * Declares an empty class with no fields or methods.
 */
package com.fenratia.mobile.retail.watchlist2;

public class WatchlistPlaceholder {
}
