/*
 * Keeps a device-local watchlist as JSON in the injected preference store and rebuilds it as a
 * WatchlistEntry of zero-valued SymbolQuotes. getWatchlist picks a source by state: saved data
 * goes through parseSymbols, widget data goes through parseWidgetSymbols and is then saved, and
 * anything else gives an empty array. appendSymbol, withSymbols and updateSymbol change symbols in
 * memory only, and saveWatchlist writes them back. Parse failures give an empty array rather than
 * an exception.
 */
package com.fenratia.mobile.watchlist;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Inject;
import com.fenratia.mobile.appwidget.WidgetConfig;
import com.fenratia.mobile.appwidget.WidgetQuote;
import com.fenratia.mobile.disclosures.PreferenceStore;
import com.fenratia.mobile.event.bus.LogcatLogger;
import com.fenratia.mobile.retail.watchlist2.SymbolQuote;
import com.fenratia.mobile.retail.watchlist2.Watchlist2;
import com.fenratia.mobile.retail.watchlist2.WatchlistEntry;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceWatchlist {

	/**
	 * Guice-injected; getWatchlist, saveWatchlist, isAutoUpdate and getWatchlistState read or
	 * write through it.
	 */
	@Inject
	private PreferenceStore preferences;

	/**
	 * These hold the same values as SharedPreferenceProvider's state codes; as constant variables
	 * they can serve as switch labels.
	 */
	private final int stateEmpty = 52;
	private final int stateWidgetData = 53;
	private final int stateSavedData = 54;
	private final String widgetPrefKey = "WidgetData";
	private final String symbolsKey = "device_watchlist_symbols";
	private final String autoUpdateKey = "auto-update";
	
	private final String widgetJsonKey = "widgetData";
	private final String symbolKey = "symbol";
	private final String descriptionKey = "description";
	
	public static final String WATCHLIST_DATA_KEY = "DeviceWatchlistData";
	public static final String WATCHLIST_NAME = "Device Watchlist";
	public static final String WIDGET_IDS_KEY = "schwab widget ids";
	public static final String UPDATE_WIDGET_ACTION = "update widget";

	/**
	 * Reads the widget JSON straight from the app's private named preferences file, not the
	 * injected store, and returns an empty string when the entry is absent.
	 */
	public static String getWidgetData(Context context) {
		SharedPreferences myPrefs = context.getSharedPreferences("SchwabPreferences", Context.MODE_PRIVATE);
		return myPrefs.getString("WidgetData", "");
	}

	public WatchlistEntry getWatchlist() {
		SymbolQuote[] symbols;
		// check to see if there exists a stored device watchlist
		int state = getWatchlistState();
		// stateEmpty falls through to default, so it and any unrecognised code both give an empty
		// array.
		switch (state) {
			case stateEmpty:
				symbols = emptySymbols();
			default:
				symbols = emptySymbols();
				break;

			case stateWidgetData:
				symbols = parseWidgetSymbols(preferences.getPreference(widgetPrefKey));
				// Stores the converted widget symbols under WATCHLIST_DATA_KEY, so later state
				// checks find saved data.
				saveWatchlist(new WatchlistEntry(new Watchlist2(WATCHLIST_NAME, 0), symbols, null));
				break;

			case stateSavedData:
				symbols = parseSymbols(preferences.getPreference(WATCHLIST_DATA_KEY));
				break;

		}

		// return the watchlist
		return new WatchlistEntry(new Watchlist2(WATCHLIST_NAME, 0), symbols, null);
	}

	/**
	 * Expects an object whose symbol-list key holds an array of symbol/description objects; one
	 * element with symbol ABC gives a one-slot array. Any JSONException, including a missing key,
	 * discards partial results.
	 */
	public SymbolQuote[] parseSymbols(String json) {
		SymbolQuote[] symbols = null;
		boolean valid = true;

		try {
			JSONObject device = new JSONObject(json);
			JSONArray entries = device.getJSONArray(symbolsKey);
			symbols = new SymbolQuote[entries.length()];

			// add each symbol to the array
			for (int i = 0; i < entries.length(); i++) {
				JSONObject symbol = entries.getJSONObject(i);
				symbols[i] = createSymbol(symbol.getString(symbolKey), symbol.getString(descriptionKey));
			}
		} catch (JSONException e) {
			// problem parsing the data
			valid = false;
		}

		if (!valid) {
			symbols = emptySymbols();
		}

		return symbols;
	}

	/**
	 * Expects a JSON array whose elements each wrap a widget config under the widget key. Display
	 * symbols from all widgets are flattened in order, duplicates kept, so two widgets with 2 and
	 * 3 symbols give five slots.
	 */
	public SymbolQuote[] parseWidgetSymbols(String json) {
		SymbolQuote[] symbols = null;
		ArrayList<WidgetQuote> widgetList = new ArrayList<WidgetQuote>();
		boolean valid = true;

		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = (JSONObject) array.get(i);
				obj = obj.getJSONObject(widgetJsonKey);
				WidgetConfig current = WidgetConfig.fromJson(obj);

				java.util.List<WidgetQuote> quotes = current.getDisplaySymbols();
				for (WidgetQuote quote : quotes) {
					widgetList.add(quote);
				}

			}

			symbols = new SymbolQuote[widgetList.size()];

			// add each symbol to the array
			for (int i = 0; i < widgetList.size(); i++) {
				WidgetQuote curr = widgetList.get(i);
				symbols[i] = createSymbol(curr.getSymbol(), curr.getDescription());
			}
		} catch (JSONException e) {
			// problem parsing the data
			valid = false;
		}

		if (!valid) {
			symbols = emptySymbols();
		}

		return symbols;
	}

	public SymbolQuote[] emptySymbols() {
		return new SymbolQuote[] {};
	}

	/**
	 * A null symbol yields null, a null description becomes "--", and all three BigDecimal values
	 * start at zero.
	 */
	private SymbolQuote createSymbol(String symbol, String desc) {
		SymbolQuote quote = null;
		if (symbol != null) {
			if (desc == null) {
				desc = "--";
			}
			quote = new SymbolQuote(symbol, desc, new BigDecimal(0), new BigDecimal(0), new BigDecimal(0));
		}

		return quote;
	}

	/**
	 * Copies the existing symbols into an array one slot longer and puts the new quote last: 3
	 * symbols give length 4, with the new quote at index 3. The entry stays unchanged until
	 * withSymbols is called.
	 */
	public SymbolQuote[] appendSymbol(WatchlistEntry watchlist, String symbol, String desc) {
		SymbolQuote[] symbols = new SymbolQuote[watchlist.getSymbolDetails().length + 1];
		int i = 0;
		for (SymbolQuote quote : watchlist.getSymbolDetails())
		{
			symbols[i] = quote;
			i++;
		}
		symbols[i] = createSymbol(symbol, desc);

		return symbols;
	}

	public WatchlistEntry withSymbols(WatchlistEntry watchlist, SymbolQuote[] symbols) {
		watchlist.setSymbolDetails(symbols);
		return watchlist;
	}

	public void saveWatchlist(WatchlistEntry watchlist) {
		JSONArray array = new JSONArray();
		try {

			for (SymbolQuote quote : watchlist.getSymbolDetails()) {
				JSONObject holder = new JSONObject();
				holder.put(symbolKey, quote.getSymbol());
				holder.put(descriptionKey, quote.getDesc());
				array.put(holder);
			}

			JSONObject obj = new JSONObject();
			// isAutoUpdate reads the previously stored JSON, so the flag carries over across
			// saves.
			obj.put(autoUpdateKey, this.isAutoUpdate());
			obj.put(symbolsKey, array);
			String serialized = obj.toString();

			preferences.putPreference(WATCHLIST_DATA_KEY, serialized);
		} catch (JSONException e) {
			LogcatLogger.getInstance().error("A Exception was caught", "JSONException" + e.getMessage());
		}
	}

	public boolean containsWidget(ArrayList<WidgetQuote> list, WidgetQuote check) {
		boolean contains = false;
		int i = 0;
		for (; i < list.size(); i++) {
			WidgetQuote quote = list.get(i);
			if (quote.getSymbol().equals(check.getSymbol())) {
				contains = true;
				// Pushing i past the end stops the loop at the first symbol match; an empty list
				// returns false.
				i = list.size() + 1;
			}
		}

		return contains;
	}
	public boolean isAutoUpdate() {
		boolean trigger = false;
		try {
			// An empty or malformed stored value, or a missing flag, throws JSONException, which
			// is logged and leaves the result false.
			JSONObject obj = new JSONObject(preferences.getPreference(WATCHLIST_DATA_KEY));
			trigger = obj.getBoolean(autoUpdateKey);
		} catch (JSONException e) {
			LogcatLogger.getInstance().error("A Exception  was Caught", "JSONException"+ e.getMessage());
		}
		return trigger;
	}

	/**
	 * Changes every quote with that symbol in place; nothing is persisted until saveWatchlist
	 * runs.
	 */
	public void updateSymbol(WatchlistEntry watchlist, String symbol, String newDescription){
		for(SymbolQuote quote : watchlist.getSymbolDetails()){
			if(quote.getSymbol().equals(symbol)){
				quote.setDesc(newDescription);
			}
		}
	}


	public int getWatchlistState() {
		int state = stateEmpty;
		// Any non-empty stored value counts as saved data, even if it later fails to parse.
		if (!preferences.getPreference(WATCHLIST_DATA_KEY).equals("")) {
			state = stateSavedData;
		}

		return state;
	}
}
