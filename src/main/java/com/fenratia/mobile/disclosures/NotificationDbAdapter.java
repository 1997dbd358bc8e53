/*
 * Stores text notifications as rows of one SQLite table with an autoincrement id, opened through a
 * SQLiteOpenHelper. clear must run first, because it sets the database field that insert, update,
 * deleteById and findById use. refresh closes the helper. Rows are addressed by the id that insert
 * returns.
 */
package com.fenratia.mobile.disclosures;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenratia.mobile.format.CursorStore;

public class NotificationDbAdapter implements CursorStore
{
	/**
	 * onCreate runs when the database file is first created and is also called directly by clear.
	 * onUpgrade drops the table and recreates it, so raising databaseVersion discards every stored
	 * row.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		public DatabaseHelper(Context context)
		{
			super(context, databaseName, null, databaseVersion);
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			db.execSQL(createTableSql);
			// This flag is static, so once any adapter's helper has run onCreate, isTableCreated
			// reports true for every adapter in the process.
			tableCreated = true;
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			db.execSQL("DROP TABLE IF EXISTS " + tableName);
			onCreate(db);
		}
	}

	private static final String databaseName = "mobileApp";

	private static final String tableName = "notifications";
	private static final String idColumn = "_id";
	private static final String contentColumn = "content";
	private static final int databaseVersion = 1;
	@SuppressWarnings("unused")
	private static final String tagName = "DBAdapter";

	/**
	 * The "if not exists" clause lets clear rerun this statement on an existing table without
	 * error and without removing its rows.
	 */
	private static final String createTableSql = "create table if not exists " + tableName + " (" + idColumn
			+ " integer primary key autoincrement, " + contentColumn + " text not null);";

	private static boolean tableCreated = false;

	private DatabaseHelper helper;
	private SQLiteDatabase database;

	public NotificationDbAdapter(Context context)
	{
		helper = new DatabaseHelper(context);
	}

	@Override
	public void clear()
	{
		database = helper.getWritableDatabase();
		helper.onCreate(database);
	}

	@Override
	public void refresh()
	{
		helper.close();
	}

	/**
	 * Returns the new row id, or -1 when the insert fails; a null content violates the not-null
	 * column and fails this way.
	 */
	public long insert(String content)
	{
		ContentValues newValues = new ContentValues();
		newValues.put(NotificationDbAdapter.contentColumn, content);
		return database.insert(tableName, null, newValues);
	}

	@Override
	public boolean deleteById(long id)
	{
		// Because id is a long, the concatenated where clause holds only a number. The result is
		// true when at least one row was removed.
		String where = idColumn + "=" + id;
		return database.delete(tableName, where, null) > 0;
	}

	@Override
	public Cursor findById(long id)
	{

		String[] columns = new String[] { idColumn, contentColumn };
		String where = idColumn + "=" + id;

		// The returned cursor is empty when no row has that id, and the caller is responsible for
		// closing it.
		return database.query(tableName, columns, where, null, null, null, null, null);
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.format.CursorStore#hasData()
	 */
	@Override
	public boolean hasData() 
	{
		final boolean result = false;
		database.execSQL("DROP TABLE IF EXISTS notifications");
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.format.CursorStore#getAll()
	 */
	@Override
	public Cursor getAll()
	{
		return null;
	}

	public boolean update(long id, String content)
	{
		ContentValues args = new ContentValues();
		args.put(contentColumn, content);
		String where = idColumn + "=" + id;
		return database.update(tableName, args, where, null) > 0;
	}

	public boolean isTableCreated()
	{
		return tableCreated;
	}

}
