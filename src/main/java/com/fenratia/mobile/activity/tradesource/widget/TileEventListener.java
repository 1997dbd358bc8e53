/*
 * Receives an intent raised by a tile plus that tile's type.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.content.Intent;

public interface TileEventListener {

     void onTileAction(Intent tileIntent, String tileType);
}
