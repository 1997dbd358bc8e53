/*
 * Holds the advance, decline and unchanged counts as strings, copied from either of two generated
 * schema types when the object is built. Both constructors read the same three getters, so the
 * result looks the same whichever source built it, and setters can overwrite any value later.
 */
package com.fenratia.mobile.activity.marketData.transferobject;

import com.nortazo.schemas.v2.markets.overview.AdvancersDeclinersGroup;
import com.nortazo.schemas.v2.symbollookup.AdvancersDeclinersOutput;

public class AdvancersDeclinersData {
	private String advancers;
	private String decliners;
	private String unchanged;
	
	/**
	 * The argument is dereferenced at once, so a null source throws NullPointerException. Each
	 * value is stored exactly as the source returns it, with no parsing, so a missing count stays
	 * null here.
	 */
	public AdvancersDeclinersData(AdvancersDeclinersGroup advDeclGrp)
	{
		this.advancers 	= advDeclGrp.getAdvancers();
		this.decliners 	= advDeclGrp.getDecliners();
		this.unchanged 	= advDeclGrp.getUnchanged();
	}
	
	public AdvancersDeclinersData(AdvancersDeclinersOutput advDeclOutput)
	{
		this.advancers 	= advDeclOutput.getAdvancers();
		this.decliners 	= advDeclOutput.getDecliners();
		this.unchanged 	= advDeclOutput.getUnchanged();
	}
	
	public void setAdvancers(String advancers) {
		this.advancers = advancers;
	}
	public String getAdvancers() {
		return advancers;
	}
	public void setDecliners(String decliners) {
		this.decliners = decliners;
	}
	public String getDecliners() {
		return decliners;
	}
	public void setUnchanged(String unchanged) {
		this.unchanged = unchanged;
	}
	public String getUnchanged() {
		return unchanged;
	}
}
