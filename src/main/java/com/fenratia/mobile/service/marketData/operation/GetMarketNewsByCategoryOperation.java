/*
 * Supplies a news-by-category request whose query string lists category codes, each followed by
 * the percent-encoded vertical bar. The public constants are the sector codes (prefixed S_) and
 * region codes (prefixed R_) that callers can pass. Two of them are the catch-all codes used when
 * no category is given.
 */
package com.fenratia.mobile.service.marketData.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetMarketNewsByCategoryReply;

import java.util.List;

public class GetMarketNewsByCategoryOperation extends AbstractWsodOperation< GetMarketNewsByCategoryReply> {

	public static final String SectorsAll = "S_All";
	public static final String RegionsAll = "R_All";
	
	public static final String ConsumerDiscretionary = "S_ConsumerDiscretionary";
	public static final String ConsumerStaples = "S_ConsumerStaples";
	public static final String Energy = "S_Energy";
	public static final String Financial = "S_Financial";
	public static final String HealthCare = "S_HealthCare";
	public static final String Industrials = "S_Industrials";
	public static final String InformationTechnology = "S_InformationTechnology";
	public static final String Materials = "S_Materials";
	public static final String Telecommunications = "S_Telecommunications";
	public static final String Utilities = "S_Utilities";
	
	public static final String Asia = "R_Asia";
	public static final String AustraliaNewZealand = "R_AustraliaNewZealand";
	public static final String Europe = "R_Europe";
	public static final String IndiaPakistan = "R_IndiaPakistan";
	public static final String LatinAmerica = "R_LatinAmerica";
	public static final String MiddleEast = "R_MiddleEast";	
	
	private static final String NEWS_BY_CATEGORY_OPERATION_NAME = "NewsByCategory/";
	/**
	 * The percent-encoded vertical bar placed after category codes in the query string.
	 */
	private static final String seperatorChar = "%7C";
	/**
	 * Holds the caller's list reference rather than a copy, so changes made to that list before
	 * getRequest runs show up in the request.
	 */
	List<String> categories;
	
	public GetMarketNewsByCategoryOperation(List<String> categories, boolean includeSchUpdate, IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.categories = categories;
	}
	
	@Override
	public String getRequest() {
		String request = "?categories=";
		
        // Every category, including the last, is followed by a separator: S_Energy and R_Asia give
        // "?categories=S_Energy%7CR_Asia%7C". A null or empty list gives
        // "?categories=S_All%7CR_All", with no trailing separator.
        if (categories != null && categories.size() > 0){
        	for(String category : categories){
			    request += category + seperatorChar;
        	}
        }
        else{
        	// Return overall news if a category is not set.
        	request += GetMarketNewsByCategoryOperation.SectorsAll+seperatorChar+GetMarketNewsByCategoryOperation.RegionsAll;
        }
        
	    return request;
	}

	@Override
	public Class<GetMarketNewsByCategoryReply> getReplyClass() {
		return GetMarketNewsByCategoryReply.class;
	}

	@Override
	public String getServiceName() {
		return "/Markets/";
	}

	@Override
	public String getOperationName() {
		return NEWS_BY_CATEGORY_OPERATION_NAME;
	}
}
