/*
 * Holds one widget's settings: its ID, its auto-update flag, the index of the symbol now shown,
 * the last price time and its own list of WidgetQuote entries. When that list is empty,
 * getDisplaySymbols and the current/next lookups fall back to a shared list of four default index
 * symbols, so a new widget still shows prices. toJson and fromJson carry the ID, index, flag,
 * symbols and descriptions but no prices or times, so quote data must be fetched again after
 * loading.
 */
package com.fenratia.mobile.appwidget;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import com.fenratia.mobile.retail.watchlist2.SymbolQuote;
import com.fenratia.mobile.retail.watchlist2.WatchlistEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Configuration data for a quick quotes widget. Stored for each active widget. 
 * Contains a list of display symbols and auto-update flag.
 * 
 *
 */
public class WidgetConfig implements Serializable
{
	private static final long serialVersionUID = -4806917895594836426L;
	
	// Json keys for saving this object
	private final static String WIDGET_ID_KEY = "widgetId";
	private final static String AUTO_UPDATE_KEY = "autoUpdate";
	private final static String SYMBOLS_KEY = "symbols";
	private final static String DESCRIPTION_KEY = "description";
	private final static String SYMBOL_KEY = "symbol";
	private final static String CURRENT_INDEX_KEY = "currentIndex";
	
	
	/**
	 * Shared by every instance. getDisplaySymbols hands out an unmodifiable view of it, which
	 * blocks adding or removing but not changes to the WidgetQuote objects inside; resetToDefaults
	 * copies clones of them instead.
	 */
	private final static List<WidgetQuote> DEFAULT_SYMBOLS = new ArrayList<WidgetQuote>();
	static {
		DEFAULT_SYMBOLS.add(new WidgetQuote("$DJI", "Dow Jones Industrial Avg"));
		DEFAULT_SYMBOLS.add(new WidgetQuote("$COMPX", "NASDAQ Composite Index"));
		DEFAULT_SYMBOLS.add(new WidgetQuote("$SPX", "S&P 500"));
		DEFAULT_SYMBOLS.add(new WidgetQuote("$RUT", "Russell 2000 Index"));
	}

	private int widgetId = 0;		// ID of the widget instance
	private int currentIndex = 0;
	private boolean autoUpdate = false;	
	private Calendar lastUpdated = null;
	private List<WidgetQuote> symbols = new ArrayList<WidgetQuote>();
		
	public WidgetConfig() {
	}
	
	/**
	 * Blanks prices, times and lastUpdated on this widget's own symbols only, keeping symbols and
	 * descriptions; defaults shown for an empty list are not touched.
	 */
	public void clearQuotes() 
	{
		for (WidgetQuote quote : symbols) 
		{
			quote.setChange(null);
			quote.setChangePercent(null);
			quote.setLastPrice(null);
			quote.setPriceTime((Calendar)null);	
		}
		setLastUpdated((Calendar)null);
	}

	/**
	 * Clones each default so later edits to this widget's entries leave the shared defaults
	 * unchanged; currentIndex is not reset.
	 */
	public void resetToDefaults() {
		symbols.clear();
		for (WidgetQuote quote : DEFAULT_SYMBOLS) 
		{
			symbols.add((WidgetQuote)quote.clone());
		}		
	}
	
	public int getWidgetId() 
	{
		return widgetId;
	}

	public void setWidgetId(int widgetId) 
	{
		this.widgetId = widgetId;
	}
	
	public WidgetQuote getSymbolAt(int position) 
	{
		return symbols.get(position);
	}
	
	public void addSymbol(WidgetQuote symbol) 
	{
		symbols.add(symbol);
	}

	/**
	 * WidgetQuote does not override equals, so this removes only that same instance, not another
	 * entry with the same symbol.
	 */
	public void removeSymbol(WidgetQuote symbol) 
	{
		symbols.remove(symbol);
	}

	public void removeSymbolAt(int position) 
	{
		symbols.remove(position);
	}	
	
	/**
	 * Checks only this widget's own symbols, not the defaults shown for an empty list; a null
	 * symbol gives false.
	 */
	public boolean hasSymbol(String symbol) 
	{
		boolean hasSymbol = false;
		
		if (symbol != null) {
			for (int i=0; i < symbols.size(); i++) {
				if (symbol.equals(symbols.get(i).getSymbol())) {
					hasSymbol = true;
					break;
				}
			}
		}
		return hasSymbol;
	}
	
	public int getSymbolCount() 
	{
		return symbols.size();
	}
	
	/**
	 * Return a read-only version of the symbol list
	 * @return List of WidgetQuote objects
	 */
	public List<WidgetQuote> getSymbols() 
	{
		return Collections.unmodifiableList(symbols);
	}

	/**
	 * Get the symbols to display. If the symbol list is blank, the DEFAULT_SYMBOLS 
	 * list will be returned.
	 * @return List of WidgetQuote objects
	 */
	public List<WidgetQuote> getDisplaySymbols() 
	{
		return (symbols.size() == 0) ? Collections.unmodifiableList(DEFAULT_SYMBOLS) : getSymbols();
	}

	public void setCurrentIndex(int index) {
		currentIndex = index;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}
	/**
	 * Get the current symbol
	 * @return WidgetQuote object
	 */
	public WidgetQuote getCurrentSymbol() 
	{
		// Reads the display list, so an empty own list uses the defaults; an index outside
		// 0..size-1, such as 4 with four symbols, gives null instead of throwing.
		WidgetQuote widgetQuote = null;
		List<WidgetQuote> symbols = getDisplaySymbols();
		// Get the current symbol
		if (currentIndex >= 0 && currentIndex <= symbols.size()-1) {
			widgetQuote = symbols.get(currentIndex);
		}
		
		return widgetQuote;
	}

	/**
	 * Get the next symbol in the auto-update chain
	 * @return WidgetQuote object
	 */
	public WidgetQuote getNextSymbol() 
	{
		WidgetQuote widgetQuote = null;
		List<WidgetQuote> symbols = getDisplaySymbols();
		// With fewer than two symbols there is no other entry, so the current one, possibly null,
		// is returned.
		if (symbols.size() < 2) {
			widgetQuote = getCurrentSymbol();
		}
		else {
			// Wraps to the start: with four symbols, index 3 gives 4, which is reset to 0; any
			// index past the end also wraps to 0.
			int nextIndex = currentIndex + 1;
			if ( nextIndex >= symbols.size() ) {
				nextIndex = 0;
			}
			widgetQuote = symbols.get(nextIndex);
		}
		return widgetQuote;
	}
	
	public Boolean getAutoUpdate() 
	{
		return autoUpdate;
	}

	/**
	 * The Boolean is unboxed into the primitive field, so passing null throws
	 * NullPointerException.
	 */
	public void setAutoUpdate(Boolean autoUpdate) 
	{
		this.autoUpdate = autoUpdate;
	}

	public Calendar getLastUpdated() 
	{
		return lastUpdated;
	}
	
	public void setLastUpdated(Calendar lastUpdated) 
	{
		this.lastUpdated = lastUpdated;
	}	
	
	public static WidgetConfig fromJson(JSONObject obj)
	{
		WidgetConfig config = new WidgetConfig();
		
		// A missing key or wrong type throws JSONException, which is only printed; the config is
		// still returned with whatever was set before the failure.
		try {
			// Set the widget properties
			config.setWidgetId(obj.getInt(WIDGET_ID_KEY));
			config.setCurrentIndex(obj.getInt(CURRENT_INDEX_KEY));
			config.setAutoUpdate(obj.getBoolean(AUTO_UPDATE_KEY));
			// Load all symbols
			JSONArray symbols = obj.getJSONArray(SYMBOLS_KEY);
			for (int i=0; i < symbols.length();i++) {
				JSONObject symbol = symbols.getJSONObject(i);
				WidgetQuote wsym = new WidgetQuote();
				wsym.setSymbol(symbol.getString(SYMBOL_KEY));
				// Description is optional
				if (symbol.has(DESCRIPTION_KEY)) {
					wsym.setDescription(symbol.getString(DESCRIPTION_KEY));
				}
				
				config.addSymbol(wsym);
			}

		} catch (JSONException e) {
			// Log error
			e.printStackTrace();
		}

		return config;
	}     
	
	public static WidgetConfig fromResponse(WatchlistEntry watchlist)
	{
		// ID, index and auto-update are fixed at 0, 0 and false; only symbols and descriptions
		// come from the watchlist.
		WidgetConfig config = new WidgetConfig();
		// Set the widget properties
		config.setWidgetId(0);
		config.setCurrentIndex(0);
		config.setAutoUpdate(false);
		// Add all symbols
		for (int i=0; i < watchlist.getSymbolDetails().length;i++) {
			SymbolQuote quote = watchlist.getSymbolDetails()[i];
			WidgetQuote wsym = new WidgetQuote();
			wsym.setSymbol(quote.getSymbol());
			// Description is optional
			if (quote.getDesc() != null) {
				wsym.setDescription(quote.getDesc());
			}
			
			config.addSymbol(wsym);
		}

		return config;
	}     

	public JSONObject toJson()
	{
		JSONObject obj = new JSONObject();
		
		// Writes only this widget's own symbols, never the defaults, and no prices or lastUpdated;
		// a JSONException leaves a partly filled object.
		try {
			// Save the widget properties
			obj.put(WIDGET_ID_KEY, widgetId);
			obj.put(CURRENT_INDEX_KEY, currentIndex);
			obj.put(AUTO_UPDATE_KEY, autoUpdate);
			// Save all symbols
			JSONArray jsymbols = new JSONArray();
			for (WidgetQuote quote : symbols) {
				JSONObject jsym = new JSONObject();
				jsym.put(SYMBOL_KEY, quote.getSymbol());
				jsym.put(DESCRIPTION_KEY, quote.getDescription());
				jsymbols.put(jsym);
			}
			obj.put(SYMBOLS_KEY, jsymbols);
			
		} catch (JSONException e) {
			// Log error
			e.printStackTrace();
		}

		return obj;
	}     	
	
	public String toString()
	{
        StringBuilder str = new StringBuilder();
        for(WidgetQuote sym : symbols) {
        	if (str.length() > 0) {
        		str.append(',');
        	}
        	str.append(String.format("[%s]", sym.getSymbol())); 
        }
        // For widget 7 holding ABC and XYZ this gives "Widget 7 ([ABC],[XYZ])"; an empty list
        // gives "Widget 7 ()".
        return String.format("Widget %d (%s)", getWidgetId(), str ); 
	} 
	
}
