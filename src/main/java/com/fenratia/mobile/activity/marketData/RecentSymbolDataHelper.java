/*
 * Keeps a history of recently looked-up symbols in a local SQLite table, one row per symbol and
 * mode, each with a timestamp. insert only acts for mode 0: it first tries to refresh the
 * timestamp of an existing row, inserts a new row only when none matched, and then trims that
 * mode's history through cleanup. selectAll returns a mode's rows newest first. Each method gets
 * the database from OpenHelper and closes it before returning. When the version number changes,
 * the table is dropped and recreated, so stored history is lost.
 */
package com.fenratia.mobile.activity.marketData;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.google.inject.Inject;
import com.fenratia.mobile.common.ILogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import schwab.mobile.marketdata.symbollookupservice.SymbolMatch;

public class RecentSymbolDataHelper implements IRecentSymbols {
	private static final String DATABASE_NAME = "symbolLookup.db";
	private static final int DATABASE_VERSION = 3;
	private static final String TABLE_NAME = "recentSymbols";
	private static final String INSERT = "insert into " + TABLE_NAME
			+ "(symbol, companyName, date, mode) values (?, ?, ?, ?)";
	/**
	 * Number of newest dates per mode that cleanup keeps.
	 */
	private static final int MAX_SYMBOLCACHE = 20;

	private OpenHelper openHelper;

	private ILogger logger;

	@Inject
	public RecentSymbolDataHelper(Context context, ILogger logger) {
		this.logger = logger;
		openHelper = new OpenHelper(context, logger);
	}

	@Override
	public int insert(SymbolMatch symbolMatch, int mode) {
		// Besides the cases below, any mode other than 0 also returns -1 without touching the
		// database.
		int returnValue = -1;
		// 1 pass successful
		// 0 if the value already exists.
		// -1 on Exception error.
		if (mode == 0) {
			SQLiteDatabase db = openHelper.getWritableDatabase();
			SQLiteStatement insertStatement = db.compileStatement(INSERT);

			// One timestamp is taken here and used for both the update and the insert.
			Calendar calendar = Calendar.getInstance();

			ContentValues values = new ContentValues();
			values.put("date", Long.valueOf(calendar.getTimeInMillis()));

			int affectedRows = 0;
			// Updating first means a repeated symbol moves to the front of selectAll's date order
			// instead of gaining a second row.
			affectedRows = db.update(TABLE_NAME, values, "symbol=? AND mode=?",
					new String[] { symbolMatch.getSymbol(),
							String.format("%d", mode) });

			boolean isInsert;
			if (affectedRows == 0) {
				isInsert = true;
			} else {
				isInsert = false;
			}

			if (isInsert) {
				try {
					insertStatement.bindString(1, symbolMatch.getSymbol());
					insertStatement.bindString(2, symbolMatch.getCompanyName());
					insertStatement.bindLong(3, calendar.getTimeInMillis());
					insertStatement.bindLong(4, mode);
					insertStatement.executeInsert();

					// Clean up the history
					cleanup(mode);
					returnValue = 1;
				} catch (Exception e) {
					logger.logError(
							"RecentSymbolDataHelper.insert",
							"Insert failed - Symbol '" + symbolMatch.getSymbol()
									+ "'. " + e.getMessage());
				}
			} else {
				returnValue = 0;
			}

			insertStatement.close();

			// cleanup closes the database instance it gets from openHelper, so by this point the
			// database may already be closed.
			if (db.isOpen()) {
				db.close();
			}
		}

		return returnValue;
	}

	@Override
	public List<SymbolMatch> selectAll(int mode) {
		// Newest first, matching the cutoff logic in cleanup.
		String sortOrder = "date desc";

		SQLiteDatabase db = openHelper.getReadableDatabase();

		List<SymbolMatch> list = new ArrayList<SymbolMatch>();
		Cursor cursor = db
				.query(TABLE_NAME, new String[] { "symbol", "companyName" },
						"mode=?", new String[] { String.format("%s", mode) },
						null, null, sortOrder);
		if (cursor.moveToFirst()) {
			do {
				SymbolMatch symbolMatch = new SymbolMatch();
				symbolMatch.setSymbol(cursor.getString(0));
				symbolMatch.setCompanyName(cursor.getString(1));
				list.add(symbolMatch);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}

		if (db.isOpen()) {
			db.close();
		}

		return list;
	}

	public void deleteAll() {
		openHelper.getWritableDatabase().delete(TABLE_NAME, null, null);
	}

	/**
	 * Example: with 22 rows, the cursor moves to position 19, the 20th newest row. Its date
	 * becomes the cutoff, and rows with a strictly earlier date are deleted, leaving 20 rows. Any
	 * rows that share the cutoff date are kept, so more than MAX_SYMBOLCACHE rows can remain.
	 */
	private void cleanup(int mode) {
		// The maximum number of symbols in the cache is
		// MAX_SYMBOLCACHE. If it exceeds, the oldest symbols
		// should deleted from the database.

		List<SymbolMatch> allSymbols = selectAll(mode);

		SQLiteDatabase db = openHelper.getWritableDatabase();

		if (allSymbols.size() > MAX_SYMBOLCACHE) {
			// Obtain the cursor ordered by date in descending order
			Cursor cursor = db.query(TABLE_NAME, new String[] { "date" },
					"mode=?", new String[] { String.format("%d", mode) }, null,
					null, "date desc");

			if (cursor.getCount() > MAX_SYMBOLCACHE) {
				cursor.moveToPosition(MAX_SYMBOLCACHE - 1);
				long oldestDate = cursor.getLong(0);
				logger.logDebug("RecentSymbolDataHelper.cleanup",
						"Deleting old symbols.");
				db.delete(TABLE_NAME, "date<?",
						new String[] { String.format("%d", oldestDate) });
			}

			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		if (db.isOpen()) {
			db.close();
		}
	}

	private static class OpenHelper extends SQLiteOpenHelper {
		private ILogger logger;
		
		OpenHelper(Context context, ILogger logger) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			this.logger = logger;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE_NAME
					+ "(symbol TEXT, companyName TEXT, date INTEGER, mode INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Any version change throws away all stored history instead of migrating it.
			this.logger.logWarning("OpenHelper",
			"Upgrading database, this will drop tables and recreate.");
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			onCreate(db);
		}

	}

}
