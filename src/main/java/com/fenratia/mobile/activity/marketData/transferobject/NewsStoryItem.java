/*
 * Normalizes a news story from any of three source schema types into one serializable shape:
 * headline, text and Date timestamps, provider, teaser, document id and category. All three
 * constructors copy the same six fields. Only the StoryOutput source carries a category, so items
 * built from the other two get an empty string there instead of null. Setters let each field be
 * replaced afterwards, one at a time.
 */
package com.fenratia.mobile.activity.marketData.transferobject;

import com.nortazo.schemas.v2.markets.news.MarketsNewsStory;
import com.nortazo.schemas.v2.markets.newsbycategory.StoryOutput;
import com.nortazo.schemas.v2.stocks.news.StocksNewsStory;

import java.io.Serializable;
import java.util.Date;

public class NewsStoryItem implements Serializable{
	
	// Constants
    private static final long serialVersionUID = 1L;

    
    // Data Members
	private String headline;
	/**
	 * Text time exactly as the source supplies it. The setters for this field and for timeStampRAW
	 * are independent, so changing one does not update the other.
	 */
	private String timeStamp;
	/**
	 * The Date is kept and returned by reference, so code that mutates the Date from
	 * getTimeStampRAW also changes this item.
	 */
	private Date timeStampRAW;
	private String provider;
	private String teaser;
	private String documentID;
	private String category;
	
	public NewsStoryItem(StocksNewsStory sns)
	{
		this.headline 		= 	sns.getHeadline();
		this.timeStamp 		= 	sns.getTimeStamp();
		this.timeStampRAW 	= 	sns.getTimeStampRAW();
		this.provider 		= 	sns.getProvider();
		this.teaser 		= 	sns.getTeaser();
		this.documentID 	= 	sns.getDocumentID();
		// This source has no category, so an empty string is stored, which keeps getCategory
		// non-null for items built this way.
		this.category		=	"";
	}
	
	public NewsStoryItem(MarketsNewsStory mns)
	{
		this.headline 		= 	mns.getHeadline();
		this.timeStamp 		= 	mns.getTimeStamp();
		this.timeStampRAW 	= 	mns.getTimeStampRAW();
		this.provider 		= 	mns.getProvider();
		this.teaser 		= 	mns.getTeaser();
		this.documentID 	= 	mns.getDocumentID();
		this.category		=	"";
	}
	
	/**
	 * StoryOutput is the only source here that supplies a category, and its value is copied as
	 * given.
	 */
	public NewsStoryItem(StoryOutput so)
	{
		this.headline 		= 	so.getHeadline();
		this.timeStamp 		= 	so.getTimeStamp();
		this.timeStampRAW 	= 	so.getTimeStampRAW();
		this.provider 		= 	so.getProvider();
		this.teaser 		= 	so.getTeaser();
		this.documentID 	= 	so.getDocumentID();		
		this.category		=	so.getCategory();
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public String getHeadline() {
		return headline;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStampRAW(Date timeStampRAW) {
		this.timeStampRAW = timeStampRAW;
	}

	public Date getTimeStampRAW() {
		return timeStampRAW;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getProvider() {
		return provider;
	}

	public void setTeaser(String teaser) {
		this.teaser = teaser;
	}

	public String getTeaser() {
		return teaser;
	}

	public void setDocumentID(String documentID) {
		this.documentID = documentID;
	}

	public String getDocumentID() {
		return documentID;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategory() {
		return category;
	}
	
}
