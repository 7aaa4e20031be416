/*
 * Wraps the app's SQLite page table. open() builds the helper and one writable connection, which
 * insertTitle, getTitle and updateTitle then share until close(), so open must come first. The
 * helper creates the table from FIELDS the first time the database is opened and seeds row 1.
 * values() maps the varargs of the write methods onto FIELDS by position.
 */
package com.VELLATRA.tts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The page database: one row a page, the row id (column 0) then 28 text fields. Pictures sit in
 * columns 1-3, 7-9 and 13-15, captions in 4-6, 10-12 and 16-18, the tiles' target pages in 19-27
 * and the category in 28. A new database holds row 1 with "cat" as its category, the first-launch
 * marker that SplashActivity looks for.
 */
public class DBAdapter {
	private static final String DATABASE_NAME = "myvoice";
	private static final String DATABASE_TABLE = "titles";
	private static final int DATABASE_VERSION = 1;
	private static final String KEY_ROWID = "_id";
	/**
	 * Order matters here. values() pairs the i-th argument with the i-th name, and a cursor over
	 * all columns puts field i at column i+1, so caption1 (index 3) is cursor column 4.
	 */
	private static final String[] FIELDS = {
		"picture1", "picture2", "picture3", "caption1", "caption2", "caption3",
		"picture4", "picture5", "picture6", "caption4", "caption5", "caption6",
		"picture7", "picture8", "picture9", "caption7", "caption8", "caption9",
		"target1", "target2", "target3", "target4", "target5", "target6", "target7", "target8", "target9",
		"category" };

	private final Context context;
	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;

	public DBAdapter(Context ctx) {
		this.context = ctx;
	}

	/**
	 * onCreate runs only when no database file exists yet, so the seed row is written once per
	 * install.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// The schema is built from the same FIELDS that values() uses, so the column names
			// match. Every field is text not null, so a null argument breaks that rule.
			StringBuilder sql = new StringBuilder("create table " + DATABASE_TABLE + " (" + KEY_ROWID + " integer primary key");
			for (String field : FIELDS) {
				sql.append(", ").append(field).append(" text not null");
			}
			db.execSQL(sql.append(")").toString());
			// Row 1 holds a blank page until SplashActivity's first launch rewrites it.
			db.insert(DATABASE_TABLE, null, values("icon.png", "icon.png", "icon.png", "", "", "",
					"icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back",
					"1", "1", "1", "1", "1", "1", "1", "1", "1", "cat"));
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	/**
	 * Reads exactly FIELDS.length (28) arguments by position: fewer throws
	 * ArrayIndexOutOfBoundsException, and any extras are ignored.
	 */
	private static ContentValues values(String... fields) {
		ContentValues values = new ContentValues();
		for (int i = 0; i < FIELDS.length; i++) {
			values.put(FIELDS[i], fields[i]);
		}
		return values;
	}

	/**
	 * Each call makes a new helper and connection. getWritableDatabase is where onCreate runs on a
	 * device's first open.
	 */
	public DBAdapter open() {
		DBHelper = new DatabaseHelper(context);
		db = DBHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		DBHelper.close();
	}

	/** Adds a page after the last one and returns its row id. */
	public long insertTitle(String... fields) {
		// SQLiteDatabase.insert returns -1 rather than throwing when the row cannot be written.
		return db.insert(DATABASE_TABLE, null, values(fields));
	}

	/** Returns a cursor already on the page's row, its columns in table order. */
	public Cursor getTitle(long rowId) {
		// Matches on the primary key, so the cursor holds one row or none. For an absent page such
		// as 238, moveToFirst finds nothing and getCount is 0, so callers should check before
		// reading.
		Cursor cursor = db.query(DATABASE_TABLE, null, KEY_ROWID + "=?",
				new String[] { Long.toString(rowId) }, null, null, null);
		cursor.moveToFirst();
		return cursor;
	}

	/** Rewrites the 28 fields of one page. */
	public boolean updateTitle(long rowId, String... fields) {
		// True when a row matched. An id with no row changes nothing and gives false; it does not
		// add the page.
		return db.update(DATABASE_TABLE, values(fields), KEY_ROWID + "=?",
				new String[] { Long.toString(rowId) }) > 0;
	}
}
