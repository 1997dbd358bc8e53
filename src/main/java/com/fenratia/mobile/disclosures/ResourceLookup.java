/*
 * Resolves display strings by key, preferring values loaded from an app configuration response
 * over packaged string resources, and maps keys to drawables through a string resource that names
 * them. loadFromResponse feeds entries into the in-memory map via loadEntries and putString, which
 * getString checks first.
 */
package com.fenratia.mobile.disclosures;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.fenratia.mobile.domainmodel.configuration.app.AppConfiguration;
import com.fenratia.mobile.domainmodel.configuration.app.StringEntry;
import com.fenratia.mobile.domainmodel.configuration.app.StringResources;

import java.util.HashMap;
import java.util.Map;

public class ResourceLookup {
    private static final String DRAWABLE_PREFIX = "drawable_";
    private static final String STRING_PREFIX = "string_";
    /**
     * Live map also returned by getValueMap, so edits by callers change later lookups; a repeated
     * key keeps its last value.
     */
    private Map<String, String> values;
    private Context context;

    public ResourceLookup(Context context){
        this.values = new HashMap<String, String>();
        this.context = context;
    }

    public void putString(String key, String value){
        values.put(key, value);
    }

    private void loadEntries(StringResources resources){
        if(resources == null || resources.getItems() == null){
            return;
        }

        for(StringEntry entry : resources.getItems()) {
            this.putString(entry.getKey(), entry.getValue());
        }
    }

    public String getString(String key){
        int itemId;
        String value;

        // Example: key "title" returns the loaded value if present, else the packaged string named
        // "string_title", else null when getIdentifier returns 0.
        if(values.containsKey(key)){
            value = values.get(key);
        } else if((itemId = this.context.getResources().getIdentifier(STRING_PREFIX + key, "string", context.getPackageName())) != 0) {
            value = this.context.getString(itemId);
        } else {
            value = null;
        }

        return value;
    }

    public  void loadFromResponse(AppConfiguration appConfiguration){
        if(appConfiguration == null || appConfiguration.getStringResources() == null){
            return;
        }

        this.loadEntries(appConfiguration.getStringResources());
    }


    public Drawable getDrawable2(String key){
        // Two-step lookup: the string resource "drawable_" plus key holds the name of the
        // drawable, which is then resolved as a drawable resource in this package.
        int itemId = this.context.getResources().getIdentifier(DRAWABLE_PREFIX + key, "string", context.getPackageName());
        Drawable value;

        if(itemId == 0){
            value = null;
        }else {
            String name = this.context.getString(itemId);
            itemId = this.context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            value = this.context.getResources().getDrawable(itemId);

        }

        return value;
    }

    public Map<String, String> getValueMap(){
        return values;
    }
}
