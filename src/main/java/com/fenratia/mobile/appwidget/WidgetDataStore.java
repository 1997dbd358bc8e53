package com.fenratia.mobile.appwidget;

import android.util.SparseArray;

import com.google.inject.Inject;
import com.fenratia.mobile.disclosures.PreferenceStore;
import com.fenratia.mobile.event.bus.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Utility class for managing preference storage of widget configuration. 
 * Stores all widgets in a shared preferences array.
 * 
 *
 */
public class WidgetDataStore
{
	/**
	 * This single preference holds a JSON array of {"widgetId": id, "widgetData": config JSON}
	 * objects.
	 */
	private static final String WIDGET_DATA_KEY = "WidgetData";
    private static final String TAG = WidgetDataStore.class.getSimpleName(); 
    
    @Inject
	private PreferenceStore preferences;
    
    @Inject 
    private Logger logger;
    
    /**
     * Read all widget configuration from the preferences
     * @return SparseArray of WidgetConfig objects keyed by the widget ID
     */
    public SparseArray<WidgetConfig> loadWidgets()
    {
        // If parsing throws, widgets loaded before the bad entry are still returned. The outer
        // widgetId is used as the key, not the one inside widgetData.
        SparseArray<WidgetConfig> widgets = new SparseArray<WidgetConfig>();
        String data = preferences.getPreference(WIDGET_DATA_KEY);
        if (data != null)
        {
        	try {
				JSONArray jwidgets = new JSONArray(data);
				// Load each widget
				for (int i=0; i < jwidgets.length(); i++) 
				{
					JSONObject wObj = (JSONObject)jwidgets.get(i);
					// Load the widget config with its symbol data
					widgets.put(wObj.getInt("widgetId"), WidgetConfig.fromJson(wObj.getJSONObject("widgetData")));
				}
			} catch (JSONException e) {
				// Log the error
				e.printStackTrace();
			}
        }
        
        logger.debug(TAG, "Loaded all widget data. " + widgets.size() + " widgets configured");
        return widgets;
    }

    
    /**
     * Save the SparseArray map of widgets to storage, replacing all stored widget data.
     * @param widgets	Updated array of widgets to save
     */
    public void saveWidgets(SparseArray<WidgetConfig> widgets) 
    {
    	logger.debug(TAG, "Saving all widget data");
    	// If conversion throws, nothing is written and the stored data is kept.
    	String data = null;
    	try {
	    	// Convert the array of widgets to a Json data string
	    	JSONArray wArray = new JSONArray();
	    	for (int i = 0; i < widgets.size(); i++) {
	    		int widgetId = widgets.keyAt(i);
	    		// keyAt(i) followed by get() returns the same object as valueAt(i).
	    		WidgetConfig widget = widgets.get(widgetId);
	    		JSONObject wObj = new JSONObject();
	    		wObj.put("widgetId", widgetId);
	    		wObj.put("widgetData", widget.toJson());
	    		wArray.put(wObj);
	    	}
	    	
	    	data = wArray.toString();
	    	
    	} catch (JSONException e) {
			// Log the error
			e.printStackTrace();
			return;
		}
    	
    	preferences.putPreference(WIDGET_DATA_KEY, data);
    	
    	logger.debug(TAG, "Widget data saved");
    }
    
    /**
     * Remove the widget from storage
     * @param widgetId ID of widget being removed
     */
    public void deleteWidget(int widgetId) 
    {
    	// Reads, modifies and writes back the whole array. An unknown id writes nothing.
    	SparseArray<WidgetConfig> widgets = loadWidgets();
    	int index = widgets.indexOfKey(widgetId);
    	if (index >= 0) {
    		widgets.remove(widgetId);
    		saveWidgets(widgets);
	    	logger.debug(TAG, "Widget data deleted for widget " + widgetId);
    	} 
	}    
	
}
