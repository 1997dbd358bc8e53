/*
 * Strategy choice among the order items, read by Gson with an identifier, a name and a leg
 * quantity update code that carries @ExcludeFromJson. getShortName, getLongName, getDescription
 * and toString all resolve to the name. copyOf keeps only the identifier.
 */
package com.fenratia.mobile.trade.model;

import com.fenratia.mobile.trade.model.ComponentUpdateFactory.ComponentUpdateType;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.annotations.ExcludeFromJson;

import java.io.Serializable;

public class Strategy2 extends OrderItem implements Serializable{

	private static final long serialVersionUID = 3846210957302032072L;
	@SerializedName("identifier")
	private String identifier;
	@SerializedName("name")
	private String name;
	@SerializedName("legQuantityUpdateMethod")
	@ExcludeFromJson
	private int legQuantityUpdateMethod;

	@Override
	public String getIdentifier(){
		return(identifier);
	}
	
	public void setIdentifier(String id){
		identifier = id;
	}
	
	public String getName(){
		return(name);
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public int getLegQuantityUpdateMethod() {
		return legQuantityUpdateMethod;
	}

	public void setLegQuantityUpdateMethod(int legQuantityUpdateMethod) {
		this.legQuantityUpdateMethod = legQuantityUpdateMethod;
	}

	@Override
	public ComponentUpdateType getComponentType(){
		return(ComponentUpdateType.UpdatedComponentStrategy);
	}
	
	@Override
	public String toString(){
		// Returns the name as it is, so null when no name was set.
		return getName();
	}
	
	// Only the identifier is copied
	public static Strategy2 copyOf(Strategy2 source) {
		Strategy2 copy = null;
		if (source != null) {
			copy = new Strategy2();
			copy.setIdentifier(source.identifier);
		}
		return copy;
	}
	
	@Override
	public String getShortName() {
		return getName();
	}

	@Override
	public String getLongName() {
		// Chains through getShortName, so overriding getShortName also changes the long name and
		// the description.
		return getShortName();
	}

	@Override
	public String getDescription() {
		return getShortName();
	}

	@Override
	public int getActionKind() {
		return 0;
	}

}
