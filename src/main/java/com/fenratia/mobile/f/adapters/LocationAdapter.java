/*
 * Gson deserializer that builds a LocationSummary by hand. readLocationResponse takes the element
 * as a JSON object, and readLocations walks its keys looking for a Locations array. Each object in
 * that array becomes a Location2 with only its latitude and longitude set.
 */
package com.fenratia.mobile.f.adapters;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.fenratia.mobile.branch.Location2;
import com.fenratia.mobile.branch.LocationList;
import com.fenratia.mobile.branch.LocationSummary;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocationAdapter implements JsonDeserializer {
    
	@Override
	public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context)
	{
		return readLocationResponse(jsonElement, type, context);
	}	
	
    public LocationSummary readLocationResponse(JsonElement jsonElement, Type type, JsonDeserializationContext context)
    {	    		
    	JsonObject obj = jsonElement.getAsJsonObject();
    	LocationList list = readLocations(obj, context);
    	  	        
        return new LocationSummary(list);
    }    
    
    // Each location object is added to the list's locations.
    private LocationList readLocations(JsonObject obj, JsonDeserializationContext context)
    {    	  
    	  LocationList list= new LocationList();
    	  for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
    		  // Key matching ignores case, so locations also matches; if no such key exists, the
    		  // list is returned without setLocations being called.
    		  if (entry.getKey().equalsIgnoreCase("Locations")){
    			 JsonArray locArray= entry.getValue().getAsJsonArray();
    			 List<Location2> locs = new ArrayList<Location2>();
    			 for(JsonElement loc : locArray){
    				 // Array elements that are not objects are skipped and add no entry.
    				 if(loc.isJsonObject()){
    					 Location2 l= new Location2();
    					 for (Map.Entry<String, JsonElement> locKey : loc.getAsJsonObject().entrySet()) {
    						 if(locKey !=null)
    						 {
		    					// Only Lat and Long are read, again ignoring case; other keys are
		    					// left unused.
		    					if (locKey.getKey().equalsIgnoreCase("Lat")){
		    			    		 l.setLatitude( locKey.getValue().getAsFloat());
		    			    	} 
		    			    	else if(locKey.getKey().equalsIgnoreCase("Long")){
		    			    		l.setLongitude( locKey.getValue().getAsFloat());
		    			    	}
    						 }
    					}
    					locs.add(l);
    					// The array is rebuilt from locs after each added location, so once the
    					// loop ends it holds every parsed object in array order; with two objects
    					// it is first set to one entry, then to two.
    					list.setLocations(locs.toArray(new Location2[locs.size()]));
    				 }
    			 }   			 
    		  }    		 
    	  }
    	 return list;
    }
		
}
