/*
 * Wraps a local SQLite database with a features table and a compliance table. open() obtains a
 * writable handle and creates any missing table, and the populate methods insert prepared rows.
 * deleteAllRecords drops and recreates both tables, and the query methods return cursors filtered
 * by feature ids bound as selection arguments. The insert, delete and query methods rely on the
 * handle set by open().
 */
package com.fenratia.mobile.misc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

public class FootnotesDBAdapter implements IDBAdapter {
	// Database private column keys
	private static final String TABLE_FEATURES_KEY_ID = "_id";
	private static final String TABLE_FEATURES_KEY_ONPAGE = "onpage";
	private static final String TABLE_FEATURES_KEY_FLAGGED = "flagged";
	private static final String TABLE_FEATURES_KEY_ORDER = "featureorder";
	private static final String TABLE_FEATURES_KEY_TEXT = "text";
	
	/**
	 * The compliance table reuses the feature column names, so both tables have _id and text
	 * columns.
	 */
	private static final String TABLE_COMPLIANCE_KEY_ID = TABLE_FEATURES_KEY_ID;
	private static final String TABLE_COMPLIANCE_KEY_TEXT = TABLE_FEATURES_KEY_TEXT;
	
	private static final String FOOTNOTES_TABLE_FEATURES = "features";
	private static final String FOOTNOTES_TABLE_COMPLIANCE = "compliance";
	
	// Create feature table text
	private static final String DATABASE_FOOTNOTES_TABLE_FEATURES_CREATE_STRING = 
			"create table if not exists " + FOOTNOTES_TABLE_FEATURES + " " + 
			"(" + 
				TABLE_FEATURES_KEY_ID + " integer not null, " + 
				TABLE_FEATURES_KEY_ONPAGE + " bit(1) not null, " + 
				TABLE_FEATURES_KEY_FLAGGED + " bit(1) not null, " +
				TABLE_FEATURES_KEY_ORDER + " integer not null, " +
				TABLE_FEATURES_KEY_TEXT + " text not null" + 
			")";

	// Create compliance table text
	private static final String DATABASE_FOOTNOTES_TABLE_COMPLIANCE_NUMBERS_CREATE_STRING =
			"create table if not exists " + FOOTNOTES_TABLE_COMPLIANCE + " " +
			"(" + 
				TABLE_COMPLIANCE_KEY_ID + " integer primary key autoincrement, " +
				TABLE_COMPLIANCE_KEY_TEXT + " text not null" + 
			")";
	
	// Database general information
	private static final String DATABASE_NAME = "footnotes";
	private static final String TAG = "Database";
	/**
	 * Raising this makes SQLiteOpenHelper run onUpgrade when an older database is opened.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_DROP_PREFIX_STRING = "drop table if exists ";
	
	private DatabaseHelper DBHelper;
	/**
	 * Null until open() runs.
	 */
	private SQLiteDatabase db;

	// Constructor
	public FootnotesDBAdapter(Context context) {
		DBHelper = new DatabaseHelper(context);
	}
	
	@Override
	public void open() throws SQLException {
		db = DBHelper.getWritableDatabase();
		// Both create statements use if not exists, so calling onCreate again only adds tables
		// that are missing.
		DBHelper.onCreate(db);
	}
	
	@Override
	public void close() {
		db.close();
	}	
	
	/**
	 * One insert per ContentValues; the returned row id is not checked, so a rejected row is
	 * skipped silently.
	 */
	public void populateFeaturesTable(List<ContentValues> values) {
		for(ContentValues value : values) {
			db.insert(FOOTNOTES_TABLE_FEATURES, null, value);
		}
	}
	
	public void populateComplianceNumbersTable(List<ContentValues> values) {
		for(ContentValues value : values) {
			db.insert(FOOTNOTES_TABLE_COMPLIANCE, null, value);
		}
	}

	@Override
	public boolean deleteRecord(long rowId) {
		return false;
	}
	@Override
	public boolean deleteAllRecords() {
		// Dropping and recreating leaves both tables empty but present; the result is always true.
		db.execSQL(TABLE_DROP_PREFIX_STRING + FOOTNOTES_TABLE_FEATURES);
		db.execSQL(TABLE_DROP_PREFIX_STRING + FOOTNOTES_TABLE_COMPLIANCE);
		DBHelper.onCreate(db);
		return true;
	}
	@Override
	public Cursor getRecord(long rowId) throws SQLiteException {
		return null;
	}

	/**
	 * The clause has a single placeholder, so ids must hold exactly one id.
	 */
	public Cursor getAllPageFeatures(String[] ids) {
		return db.query(
				FOOTNOTES_TABLE_FEATURES,
				null, 
				TABLE_FEATURES_KEY_ID + "=?", 
				ids, 
				null, 
				null, 
				null);
	}
		
	/**
	 * Onpage rows whose id is among pageFeatureIds, sorted by featureorder; for ids {"3","7"} the
	 * clause is onpage LIKE '1' AND (_id LIKE ? OR _id LIKE ?).
	 */
	public Cursor getOnpageFeatures(String[] pageFeatureIds) {
		String isOnpage = "1";
		
		return db.query(
				FOOTNOTES_TABLE_FEATURES, 
				null, 
				buildWhereClause(pageFeatureIds, isOnpage), 
				pageFeatureIds, 
				null, 
				null, 
				TABLE_FEATURES_KEY_ORDER);
	}
	
	/**
	 * Same as getOnpageFeatures, but for rows stored with onpage 0.
	 */
	public Cursor getOffpageFeatures(String[] pageFeatureIds) {
		String isOnpage = "0";
		
		return db.query(
				FOOTNOTES_TABLE_FEATURES, 
				null, 
				buildWhereClause(pageFeatureIds, isOnpage), 
				pageFeatureIds, 
				null, 
				null, 
				TABLE_FEATURES_KEY_ORDER);
	}
	
	/**
	 * Filters on ids alone, as the compliance table has no onpage column.
	 */
	public Cursor getComplianceNumbers(String[] pageFeatureIds) {
		return db.query(
				FOOTNOTES_TABLE_COMPLIANCE, 
				null, 
				buildWhereClause(pageFeatureIds), 
				pageFeatureIds, 
				null, 
				null, 
				null);
	}	
	@Override
	public Cursor getAllRecords() throws SQLiteException {
		// Returns every row of the features table only.
		return db.query(
				FOOTNOTES_TABLE_FEATURES, 
				null, 
				null, 
				null, 
				null, 
				null, 
				null);
	}

	// Returns a where clause matching the onpage flag and any of the ids (ids are bound as selection arguments)
	private String buildWhereClause(String[] pageFeatureIds, String appendToWhereClauseBeforeIds) {
		StringBuilder selectionClause = new StringBuilder();
		
		// match the onpage flag
		selectionClause.append(TABLE_FEATURES_KEY_ONPAGE + " LIKE ");
		selectionClause.append("'");
		selectionClause.append(appendToWhereClauseBeforeIds);
		selectionClause.append("'");

		selectionClause.append(" AND (");
		// One placeholder is added per id, so the placeholder count matches the selection
		// arguments passed with the same array.
		for(String pageFeatureId : pageFeatureIds) {
			selectionClause.append(TABLE_FEATURES_KEY_ID + " LIKE ");
			selectionClause.append("?");
			selectionClause.append(" OR ");
		}
		
		// delete the trailing " OR "
		int startOfDeleteIndex = selectionClause.lastIndexOf(" OR ");
		int lengthOfSelectionClause = selectionClause.length();

		selectionClause.delete(startOfDeleteIndex, lengthOfSelectionClause);
		selectionClause.append(")");
		
		return selectionClause.toString();		
	}
	
	// Returns a where clause matching any of the ids (ids are bound as selection arguments)
	private String buildWhereClause(String[] pageFeatureIds) {
		StringBuilder selectionClause = new StringBuilder();

		for(String pageFeatureId : pageFeatureIds) {
			selectionClause.append(TABLE_FEATURES_KEY_ID + " LIKE ");
			selectionClause.append("?");
			selectionClause.append(" OR ");
		}
		
		// delete the trailing " OR "
		int startOfDeleteIndex = selectionClause.lastIndexOf(" OR ");
		int lengthOfSelectionClause = selectionClause.length();
		selectionClause.delete(startOfDeleteIndex, lengthOfSelectionClause);
		
		return selectionClause.toString();		
	}
		
	private static class DatabaseHelper extends SQLiteOpenHelper {
		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);			
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_FOOTNOTES_TABLE_FEATURES_CREATE_STRING);
			db.execSQL(DATABASE_FOOTNOTES_TABLE_COMPLIANCE_NUMBERS_CREATE_STRING);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgrating database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
			// Only the features table is dropped; onCreate then skips compliance because it still
			// exists, so its rows are kept.
			db.execSQL("DROP TABLE IF EXISTS features");
			onCreate(db);
		}
	}
}
