/*
 * Carries a list of recently used symbol matches as a reply object, adding only that list to what
 * the Reply base type provides. It is Serializable, so the whole reply, list included, can be
 * written out and read back.
 */
package com.fenratia.mobile.activity.marketData.transferobject;

import java.io.Serializable;
import java.util.List;

import schwab.mobile.common.Reply;
import schwab.mobile.marketdata.symbollookupservice.SymbolMatch;

public class GetRecentSymbolsReply extends Reply implements Serializable {

	//----------------------------------------------------------------------------------------------------
	// Member Variables
	//----------------------------------------------------------------------------------------------------
	private static final long serialVersionUID = 2944981962794027332L;
	
	private List<SymbolMatch> recentsymbols;

	
	//----------------------------------------------------------------------------------------------------
	// Ctors
	//----------------------------------------------------------------------------------------------------
	public GetRecentSymbolsReply(){
		
	}
	
	/**
	 * The list reference is stored as given, not copied, so later changes the caller makes to that
	 * list show through getRecentSymbols.
	 */
	public GetRecentSymbolsReply(List<SymbolMatch> recentSymbols)
	{
		this.recentsymbols = recentSymbols;
	}	
	
	//----------------------------------------------------------------------------------------------------
	// Accessors
	//----------------------------------------------------------------------------------------------------
	public List<SymbolMatch> getRecentSymbols(){
		// Returns null for an instance built with the no-arg constructor, since nothing else in
		// this class assigns the field.
		return this.recentsymbols;
	}
}
