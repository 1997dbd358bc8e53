/*
 * Splits an HTML string of notifications into a flat list that alternates title and body. For each
 * p element, the title is the text between the first '>' after the opening tag and the closing
 * span, and the body runs from there to the closing p. A cursor kept in a field is advanced by
 * getNotificationTitle and then getNotification, and parseHTML resets it on each call.
 */
package com.fenratia.mobile.activity.login.widget;

import java.util.ArrayList;

public class UrgentNotificationsParser {
	
	private static final String delim = ">";
	private static final String beginningOfMessageTag = "<p>";
	private static final String endOfMessageTag = "</p>";
	private static final String endOfTitleTag = "</span>";
	
	
	private String notificationString;
	private ArrayList<String> notifications;
	private int currentCursorPosition = 0;
	

	/**
	 * For "<p><span>T</span>B</p>" the result is [T, B], a title followed by its body.
	 */
	public  ArrayList<String> parseHTML(String sourceString){
		notifications = new ArrayList<String>();
		notificationString = sourceString;
		currentCursorPosition = 0;
		
		while(!isEndOfNotifications()){
			String notificationTitle = getNotificationTitle();
			String notification = getNotification();
			notifications.add(notificationTitle);
			notifications.add(notification);
		}
		
		return notifications;
	}
	
	
	private String getNotificationTitle(){
		int searchCursorHead = currentCursorPosition;
		
		//get to the beginning of next tag
		currentCursorPosition = notificationString.indexOf(beginningOfMessageTag, searchCursorHead);
		//search from the end of the tag
		currentCursorPosition += beginningOfMessageTag.length();
		searchCursorHead = currentCursorPosition;
		// Moves to just past the next '>', which closes the tag that opens the title.
		currentCursorPosition = notificationString.indexOf(delim, searchCursorHead) + 1;
		searchCursorHead = currentCursorPosition;
		currentCursorPosition = notificationString.indexOf(endOfTitleTag, searchCursorHead);
		String notificationTitle = notificationString.substring(searchCursorHead, currentCursorPosition);
		currentCursorPosition += endOfTitleTag.length();
		
		return notificationTitle;
	}
	
	private String getNotification(){
		int searchCursorHead = currentCursorPosition ;
		//get position in String where next tag is
		currentCursorPosition = notificationString.indexOf(endOfMessageTag, searchCursorHead);
		//use the position to get the notification string from starting search to the next tag 
		String notification = notificationString.substring(searchCursorHead, currentCursorPosition);
		
		//move cursor past the tag
		currentCursorPosition += endOfMessageTag.length();
		
		return notification;
	}
	
	
	private boolean isEndOfNotifications(){
		boolean isEndOfMessage = false;
		int testPosition = currentCursorPosition;
		String testString = notificationString.substring(testPosition);
		
		// Parsing stops when fewer than 15 characters remain after the cursor or when no further
		// opening p tag follows.
		if(testString.length() < 15 || !testString.contains(beginningOfMessageTag)){
			isEndOfMessage = true;
		}
		
		return isEndOfMessage;   
	}
	

}
