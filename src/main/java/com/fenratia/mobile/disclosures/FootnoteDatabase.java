/*
 * Stores footnote features and compliance texts in two SQLite tables behind a SQLiteOpenHelper.
 * clear opens the writable database into the database field and creates missing tables; every
 * insert and query method uses that field, so clear must run first, and refresh closes it until
 * clear runs again. hasData empties both tables by dropping and recreating them. Query methods
 * bind the caller's symbols array to where clauses with one LIKE placeholder per symbol.
 */
package com.fenratia.mobile.disclosures;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenratia.mobile.format.CursorStore;

import java.util.List;

public class FootnoteDatabase implements CursorStore {

    private static class FootnoteDatabaseHelper extends SQLiteOpenHelper{
        public FootnoteDatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The "if not exists" form lets clear and hasData rerun these statements on an
            // existing database without error.
            db.execSQL(CREATE_FEATURES_SQL);
            db.execSQL(CREATE_COMPLIANCE_SQL);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only the features table is dropped; the compliance table keeps its rows because its
            // create statement skips existing tables.
            db.execSQL("DROP TABLE IF EXISTS " + FEATURES_TABLE);
            onCreate(db);
        }
    }

    private static final String DATABASE_NAME = "footnotes";

    private static final String FEATURES_TABLE = "features";

    private static final String ID_COLUMN = "_id";

    private static final String ONPAGE_COLUMN = "onpage";

    private static final String FLAGGED_COLUMN = "flagged";

    private static final String FEATUREORDER_COLUMN = "featureorder";

    private static final String TEXT_COLUMN = "text";

    private static final String COMPLIANCE_TABLE = "compliance";

    private static final String COMPLIANCE_ID_COLUMN = "_id";

    private static final String COMPLIANCE_TEXT_COLUMN = "text";

    private static final int DATABASE_VERSION = 1;

    private static final String DROP_TABLE_PREFIX = "drop table if exists ";

    /**
     * The _id column has no key constraint here, so the same feature id can be stored more than
     * once.
     */
    private static final String CREATE_FEATURES_SQL = "create table if not exists " + FEATURES_TABLE + " ("
        + ID_COLUMN + " integer not null, " + ONPAGE_COLUMN + " bit(1) not null, " + FLAGGED_COLUMN + " bit(1) not null, "
        + FEATUREORDER_COLUMN + " integer not null, " + TEXT_COLUMN + " text not null)";

    private static final String CREATE_COMPLIANCE_SQL = "create table if not exists " + COMPLIANCE_TABLE + " ("
        + COMPLIANCE_ID_COLUMN + " integer primary key autoincrement, " + COMPLIANCE_TEXT_COLUMN + " text not null)";

    private static final String LOG_TAG = "Database";

    private FootnoteDatabaseHelper helper;

    private SQLiteDatabase database;

    public FootnoteDatabase(Context context) {
        helper = new FootnoteDatabaseHelper(context);
    }

    @Override
    public void clear() {
        // The explicit onCreate call recreates any table missing from an already existing
        // database.
        database = helper.getWritableDatabase();
        helper.onCreate(database);
    }

    @Override
    public void refresh() {
        // After close, queries on this field fail until clear assigns a newly opened database.
        database.close();
    }

    public void insertFeatures(List<ContentValues> keys) {
        // One insert per ContentValues, with no enclosing transaction.
        for (ContentValues key : keys) {
            database.insert(FEATURES_TABLE, null, key);
        }
    }

    public void insertCompliance(List<ContentValues> keys) {
        for (ContentValues key : keys) {
            database.insert(COMPLIANCE_TABLE, null, key);
        }
    }

    @Override
    public boolean deleteById(long id) {
        return false;
    }

    @Override
    public boolean hasData() { // Method name is misleading. This always wipes the database and recreates it.
        // The prefix includes "if exists", so a missing table does not stop the reset.
        database.execSQL(DROP_TABLE_PREFIX + FEATURES_TABLE);
        database.execSQL(DROP_TABLE_PREFIX + COMPLIANCE_TABLE);
        helper.onCreate(database);
        return false;
    }

    @Override
    public Cursor findById(long id) {
        return null;
    }

    public Cursor queryFeaturesById(String[] symbols) {
        // The where clause holds a single placeholder, so symbols is expected to contain one id.
        return database.query(FEATURES_TABLE, null, ID_COLUMN + "=?", symbols, null, null, null);
    }

    public Cursor queryOnPageFeatures(String[] symbols) {
        // Rows with onpage 1 whose id matches any symbol, ordered by featureorder ascending.
        return database.query(FEATURES_TABLE, null, buildFeatureWhere(symbols, "1"), symbols, null, null, FEATUREORDER_COLUMN);
    }

    public Cursor queryOffPageFeatures(String[] symbols) {
        return database.query(FEATURES_TABLE, null, buildFeatureWhere(symbols, "0"), symbols, null, null, FEATUREORDER_COLUMN);
    }

    public Cursor queryComplianceById(String[] symbols) {
        return database.query(COMPLIANCE_TABLE, null, buildIdWhere(symbols), symbols, null, null, null);
    }

    @Override
    public Cursor getAll() {
        return database.query(FEATURES_TABLE, null, null, null, null, null, null);
    }

    // Builds a where clause with one bound id placeholder per symbol.
    private String buildFeatureWhere(String[] symbols, String onpage) {
        // For symbols {"3","7"} and onpage "1" the clause is "onpage LIKE '1' AND (_id LIKE ? OR
        // _id LIKE ?)". LIKE without % or _ matches the whole value, so each placeholder works as
        // an id equality test unless a symbol itself contains those wildcards.
        StringBuilder where = new StringBuilder();
        where.append(ONPAGE_COLUMN + " LIKE '" + onpage + "'" + " AND ");
        where.append("(");
        // The trailing " OR " is cut at its last occurrence, so symbols must be non-empty: with
        // none, lastIndexOf returns -1 and delete throws StringIndexOutOfBoundsException.
        for (String s : symbols) {
            where.append(ID_COLUMN + " LIKE ?" + " OR ");
        }
        where.delete(where.lastIndexOf(" OR "), where.length());
        where.append(")");
        return where.toString();
    }

    // Builds a where clause with one bound id placeholder per symbol.
    private String buildIdWhere(String[] symbols) {
        StringBuilder where = new StringBuilder();
        // For {"5"} the result is "_id LIKE ?"; an empty array fails at the delete just as in
        // buildFeatureWhere.
        for (String s : symbols) {
            where.append(ID_COLUMN + " LIKE ?" + " OR ");
        }
        where.delete(where.lastIndexOf(" OR "), where.length());
        return where.toString();
    }

}
