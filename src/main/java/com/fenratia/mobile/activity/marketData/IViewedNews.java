package com.fenratia.mobile.activity.marketData;

/**
 * Interface provide access to a storage system that tracks which news article itemIDs
 * have been opened already by a user.
 **/
public interface IViewedNews
{
	/** Flag that specified article ID has been viewed already. **/
	public int insert(String articleId);
	
	/** Indicates whether the article has been viewed already. **/
	public boolean hasBeenViewed(String itemId);
	
}
