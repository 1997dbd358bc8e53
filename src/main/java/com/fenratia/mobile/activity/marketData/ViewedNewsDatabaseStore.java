/*
 * Stores viewed news document IDs in a one-column SQLite table so they persist across runs.
 * matches checks whether an ID is present, and indexOf records a new ID only after first checking
 * that it is absent. Each call opens the database through the helper and closes it before
 * returning.
 */
package com.fenratia.mobile.activity.marketData;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.google.inject.Inject;
import com.fenratia.mobile.event.bus.Logger;

/**
 * Using a SQLite database (see {@link ViewedNewsDbHelper}) persists listed news article ID's to
 * remember whether or not an item has been viewed.
 */
public class ViewedNewsDatabaseStore implements StringLookup {

  /**
   * Raising DATABASE_VERSION makes SQLiteOpenHelper call onUpgrade, which here discards every
   * stored ID.
   */
  private static final String DATABASE_NAME = "viewedNews.db";
  private static final int DATABASE_VERSION = 1;
  private static final String TABLE_NAME = "viewedNews";

  /**
   * The single placeholder is bound to the document ID at position 1 in indexOf.
   */
  private static final String INSERT_SQL = "insert into " + TABLE_NAME + "("
      + ViewedNewsDbHelper.DOCUMENT_ID_COLUMN + ") values (?)";
  
  private Logger logger;
  
  /**
   * Schema database helper and upgrader.
   */
  private static class ViewedNewsDbHelper extends SQLiteOpenHelper {

    /**
     * The query selections are written as "documentID=?", so they depend on this column name
     * staying unchanged.
     */
    private static final String DOCUMENT_ID_COLUMN = "documentID";
    private Logger logger;

    ViewedNewsDbHelper(Context context, Logger logger) {
      super(context, DATABASE_NAME, null, DATABASE_VERSION);
      this.logger = logger;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      // The column has no unique constraint, so duplicates are kept out only by the check in
      // indexOf.
      db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + DOCUMENT_ID_COLUMN + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      logger.warn("ViewedNewsDataHelper", "Upgrading database, this will drop tables and recreate.");
      // The table is dropped and recreated, so every viewed ID is lost on any version change.
      db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
      onCreate(db);
    }
    
  }
  
  private ViewedNewsDbHelper dbHelper;
  
  @Inject
  public ViewedNewsDatabaseStore(Context ctx, Logger logger) {
    this.logger = logger;
    dbHelper = new ViewedNewsDbHelper(ctx, logger);
  }
  
  public void close() {
    dbHelper.close();
  }
  
  @Override
  public boolean matches(String documentId) {
    // Each lookup opens the database and closes it afterwards, so no connection stays open between
    // calls.
    SQLiteDatabase dbSession = dbHelper.getWritableDatabase();
    Cursor cursor = dbSession.query(TABLE_NAME, new String[] {ViewedNewsDbHelper.DOCUMENT_ID_COLUMN}, "documentID=?", new String[] { documentId }, null, null, null);
    // Any matching row counts, so duplicate rows still give true.
    boolean felt = cursor.getCount() > 0;
    cursor.close();
    dbSession.close();
    return felt;
  }

  /**
   * Returns 1 when the ID was stored, 0 when it was already present and -1 when the insert failed.
   */
  @Override
  public int indexOf(String value) {
    SQLiteDatabase dbSession = dbHelper.getWritableDatabase();
    Cursor cursor = dbSession.query(TABLE_NAME, new String[] { ViewedNewsDbHelper.DOCUMENT_ID_COLUMN }, "documentID=?", new String[] { value }, null, null, null);
    boolean alreadyViewed = cursor.getCount() > 0;
    cursor.close();
    
    // An ID that is already present returns early and closes the session, so it is never inserted
    // twice through this path.
    if (alreadyViewed) {
      dbSession.close();
      return 0;
    }
    
    SQLiteStatement stmt = dbSession.compileStatement(INSERT_SQL);
    boolean success = false;
    
    try {
      stmt.bindString(1, value);
      stmt.executeInsert();
      success = true;
    } catch (Exception e) {
      logger.error("ViewedNewsDataHelper.hasBeenViewed", "Insert failed - documentID '" + value + "'. " + e.getMessage());
    } finally {
      // The statement and the session are closed whether the insert succeeds or fails.
      stmt.close();
      dbSession.close();
    }
    
    return success ? 1 : -1;
  }

}
