package com.fenratia.mobile.misc;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;

/**
 * A table adapter over a local database: open and close it, read records, delete them.
 */
public interface IDBAdapter {

	void open() throws SQLException;

	void close();

	boolean deleteRecord(long rowId);

	boolean deleteAllRecords();

	Cursor getRecord(long rowId) throws SQLiteException;

	Cursor getAllRecords() throws SQLiteException;
}
