package com.fenratia.mobile.activity.marketData;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.google.inject.Inject;
import com.fenratia.mobile.common.ILogger;

/**
 * Database helper for the 'viewedNews' table.
 * 
 */
public class ViewedNewsDataHelper implements IViewedNews {
	private static final String DATABASE_NAME = "viewedNews.db";

	// Name of the table
	private static final String TABLE_NAME = "viewedNews";
	
	// String constants for SQL commands
	private static final String INSERT = "insert into " + TABLE_NAME + "(documentID) values (?)";

	// This must be changed when the DB schema is updated!!!!!!!!!!!
	private static final int DATABASE_VERSION = 1;
	
	private OpenHelper openHelper;
	private ILogger logger;

	@Inject
	public ViewedNewsDataHelper(Context context, ILogger logger)
	{
		this.logger = logger;
		this.openHelper = new OpenHelper(context, logger);
	}

	public void close() {
		openHelper.close();
	}

	/**
	 * Checks if the given document ID is recorded in the 'viewedNews' table.
	 * 
	 * @param documentID
	 * 
	 * @return True if it is, false otherwise
	 */
	@Override
	public boolean hasBeenViewed(String documentID) {
		// Open the database connection
		SQLiteDatabase db = this.openHelper.getWritableDatabase();

		// See if the ID is in the database
		Cursor cursor = db.query(ViewedNewsDataHelper.TABLE_NAME, new String[] {"documentID"}, "documentID=?", new String[] {documentID}, null, null, null);
		
		// Any matching row counts as viewed. The table has no uniqueness constraint, so duplicates
		// are prevented only by the check in insert.
		boolean hasRows = cursor.getCount() > 0;
		cursor.close();
		
		// Close the database
		db.close();
		
		return hasRows;
	}

	/**
	 * Inserts the given document ID into the 'viewedNews' table.
	 * 
	 * @param documentID
	 * 
	 * @return 1 on a successful insert
	 * @return 0 if the document was already in the table
	 * @return -1 if an error occurred
	 */
	@Override
	public int insert(String documentID) {

		// Stays -1 when executeInsert throws. The error is logged and not rethrown.
		int returnValue = -1;
		
		// Open the database connection
		SQLiteDatabase db = this.openHelper.getWritableDatabase();
		
		// Check if the document ID is already in the database
		Cursor cursor = db.query(ViewedNewsDataHelper.TABLE_NAME, new String[] {"documentID"}, "documentID=?", new String[] {documentID}, null, null, null);
		
		// An ID that is already recorded returns 0 and nothing is inserted.
		if (cursor.getCount() > 0) {
			returnValue = 0;
		} else {
			// The document ID is not in the database, so insert it
			SQLiteStatement insertStatement = db.compileStatement(INSERT);
			
			try {
				insertStatement.bindString(1, documentID);
				insertStatement.executeInsert();
				
				returnValue = 1;
			} catch (Exception e) {
				logger.logError("ViewedNewsDataHelper.hasBeenViewed", "Insert failed - documentID '" + documentID + "'. " + e.getMessage());
			}
			
			insertStatement.close();
		}
		
		cursor.close();
		db.close();
		
		return returnValue;
	}

	/**
	 * Inner class to provide access to the SQLite database.
	 */
	private static class OpenHelper extends SQLiteOpenHelper
	{
		private ILogger logger;
		
		OpenHelper(Context context, ILogger logger)
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			
			this.logger = logger;
		}
	
		@Override
		public void onCreate(SQLiteDatabase db)
		{
			// One text column with no key or unique constraint.
			db.execSQL("CREATE TABLE " + TABLE_NAME + "(documentID TEXT)");
		}
	
		/**
		* Drops the table and recreates it.
		*/
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			logger.logWarning("ViewedNewsDataHelper", "Upgrading database, this will drop tables and recreate.");
			// An upgrade discards all stored IDs and recreates an empty table.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			onCreate(db);
		}
	}
}
