package com.fenratia.mobile.activity;

import android.database.Cursor;

import com.fenratia.mobile.disclosures.NotificationDbAdapter;

/**
 * Helps in comparing the notifications received with a copy in the Database.
 */
public class NotificationsHelper {
	private static final String COLUMN_NAME = "content";
	
	// This is the first row number for which data will be added in the table
	private static long rowId=1;
	
	NotificationDbAdapter adapter;

	/**
	 * Constructor for NotificationsHelper. Stores the adapter used to get the data from the local SQLite database.
	 * 
	 * @param adapter
	 *            object of NotificationDbAdapter.
	 */
	public NotificationsHelper(NotificationDbAdapter adapter) {
		super();
		this.adapter = adapter;
	}


	/**
	 * Checks the new Urgent Message string against the value in the Database.
	 * If it is new, copies it into the database, otherwise does nothing.
	 * 
	 * @param latestUrgentMessage
	 *            the latest urgent message.
	 * @return returns true, if it is a new notification else false
	 */
	public boolean isNewNotifications(String latestUrgentMessage) {
	    boolean newNotification = true;
		// rowId is static, so all instances compare against the same single stored row.
		String notificationInDB = queryUrgentNotifications(rowId);
		
		// New notification
		if (notificationInDB == null) {
			// Insert into database
			rowId=adapter.insert(latestUrgentMessage);
		}
		// Old notification
		else {
			// The comparison ignores case, so a message differing only in case counts as not new
			// and is not stored.
			if (!notificationInDB.equalsIgnoreCase(latestUrgentMessage)) {
				// Update the existing value in the database, not adding the new one. Simply overriding the old value.
				adapter.update(rowId, latestUrgentMessage);
			}
			else {
			    newNotification = false;
			}
		}
		
		return newNotification;
		
	}
	
	/**
	 * Returns null when no row is stored; otherwise returns an array holding the one stored
	 * message.
	 */
	public String[] getDBNotifications()
	{
		String [] urgentMessages = null;
		if(queryUrgentNotifications(rowId)!=null)
		{
			urgentMessages = new String[1];
			urgentMessages[0] = queryUrgentNotifications(rowId);
		}
		
		return urgentMessages;
	}

	
	
	
	/**
	 * This method is used to get data from the local SQLite database for given particular rowId.
	 * 
	 * @param rowId
	 *            RowId of the required string, that is to be extracted.
	 * @return null,if there are no records in the database. Else returns the string stored in the database, for the specific rowId.
	 */
	private String queryUrgentNotifications(long rowId) {
		String requiredNotification = null;
		Cursor myCursor = adapter.findById(rowId);
		// An empty result gives null.
		if (myCursor.getCount() > 0) {
			myCursor.moveToFirst();
			int requiredColumnIndex = myCursor.getColumnIndex(COLUMN_NAME);
			requiredNotification = myCursor.getString(requiredColumnIndex);
		}
		myCursor.close();
		
		return requiredNotification;

	}

}
