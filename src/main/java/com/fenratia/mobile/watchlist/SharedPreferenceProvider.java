/*
 * Exposes two preference entries, widget data and device watchlist data, through a ContentProvider
 * whose URI matcher maps each key path under AUTHORITY to a code. getType, getState and
 * setPrefValue switch on that code and throw IllegalArgumentException for any other URI. getState
 * and setPrefValue read and write the injected PreferenceStore. getPrefState reports which stored
 * entry is present.
 */
package com.fenratia.mobile.watchlist;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.google.inject.Inject;
import com.fenratia.mobile.disclosures.PreferenceStore;

/**
 * This class provides an interface into an application's private 
 * SharePreference data. Two entries are exposed: "WidgetData", which contains
 * the user's widget preference data, and "DeviceWatchlistData", which contains
 * the device watchlist. Each is addressed by its key appended to the
 * provider's authority.
 */
public class SharedPreferenceProvider extends ContentProvider {

	/**
	 * Guice-injected; getState, setPrefValue and getPrefState all need it set.
	 */
	@Inject
	private PreferenceStore preferences;


	public static final String PROVIDER_TITLE = "Acme Shared Preference Content Provider";
	public static final String AUTHORITY = "com.fenratia.mobile.misc.SchwabContentProvider";
	public static final String PREFERENCES_NAME = "SchwabPreferences";
	public static final String BASE_URI_STRING = "content://" + AUTHORITY + "/";
	public static final int WATCHLIST_URI_CODE = 50;
	public static final int WIDGET_URI_CODE = 51;
	public static final String widgetPrefKey = "WidgetData";
	public static final String watchlistPrefKey = "DeviceWatchlistData";

	/**
	 * These hold the same values as DeviceWatchlist's state codes and are kept distinct from the
	 * URI codes 50 and 51.
	 */
	public static final int stateEmpty = 52;
	public static final int stateWidgetData = 53;
	public static final int stateSavedData = 54;


	public static final Uri baseUri = Uri.parse(BASE_URI_STRING + PREFERENCES_NAME);

	public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	static {

		// A URI ending in DeviceWatchlistData under the authority matches code 50, and one ending
		// in WidgetData matches 51; no wildcard paths are registered.
		uriMatcher.addURI(AUTHORITY, watchlistPrefKey, WATCHLIST_URI_CODE);
		uriMatcher.addURI(AUTHORITY, widgetPrefKey, WIDGET_URI_CODE);

	}


	@Override
	public boolean onCreate() {
		return false;
	}

	@Override
    public String getType(Uri uri) {

        // Both types use the cursor-directory prefix with the preference key as the subtype.
        switch (uriMatcher.match(uri))
        {
            case WIDGET_URI_CODE:
                return "vnd.android.cursor.dir/WidgetData";
            case WATCHLIST_URI_CODE:
                return "vnd.android.cursor.dir/DeviceWatchlistData";
            default:
                throw new IllegalArgumentException("Unkown URI: " + uri);

        }
    }

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

		return null;
	}

	/**
	 * Returns the raw stored string for the matched key, so the widget URI yields the widget JSON
	 * itself.
	 */
	public String getState(Uri uri)
	{
		String result = "";
		switch (uriMatcher.match(uri)) {
			case WIDGET_URI_CODE:
				result = preferences.getPreference(widgetPrefKey);
				break;
			case WATCHLIST_URI_CODE:
				result = preferences.getPreference(watchlistPrefKey);
				break;
			default:
				throw new IllegalArgumentException("Unkown URI: " + uri);

		}
		return result;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

		return 0;
	}
	/**
	 * Replaces the matched entry entirely with value.
	 */
	public void setPrefValue(Uri uri, String value) {
		switch (uriMatcher.match(uri)) {
			case WATCHLIST_URI_CODE:
				preferences.putPreference(watchlistPrefKey, value);
				break;
			case WIDGET_URI_CODE:
				preferences.putPreference(widgetPrefKey, value);
				break;
			default:
				throw new IllegalArgumentException("Unkown URI: " + uri);
		}
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {

		return 0;
	}

	/**
	 * Saved watchlist data takes precedence: with both entries present the result is
	 * stateSavedData (54), with only widget data it is stateWidgetData (53), and with neither it
	 * is stateEmpty (52).
	 */
	public int getPrefState(){
		int state = stateEmpty;
		if (preferences.getPreference(watchlistPrefKey).equals("")) {
			if (!preferences.getPreference(widgetPrefKey).equals("")) {
				state = stateWidgetData;
			}
		} else {
			state = stateSavedData;
		}

		return state;

	}


}
