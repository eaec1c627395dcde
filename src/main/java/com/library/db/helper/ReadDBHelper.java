/*
 * Keeps a list of ids in read_table, with insert, delete-by-id, read-all and wipe operations.
 * Every instance shares one static database handle, which getDB opens on demand and closeDB closes
 * for all of them. Upgrades and downgrades drop read_table and rerun onCreate, which only forwards
 * to the base helper.
 */
package com.library.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

public class ReadDBHelper extends BaseDBHelper {

	public final static String READ_TABLE = "read_table";
	public final static String COL_READ_ID = "read_id";

	/**
	 * Static, so every ReadDBHelper uses, and closes, the same handle.
	 */
	private static SQLiteDatabase mDB;

	@Override
	public synchronized SQLiteDatabase getDB() {

		// Reopens through getWritableDatabase when no handle exists yet or after closeDB has
		// closed it.
		if (mDB == null || !mDB.isOpen()) {
			mDB = getWritableDatabase();

		}
		return mDB;
	}

	@Override
	public void closeDB() {
		if (mDB != null && mDB.isOpen())
			mDB.close();
	}

	public ReadDBHelper(Context context) {
		super(context);
	}

	public void clearData() {
		SQLiteDatabase db = getDB();
		String SQL_GENERIC_TABLE_DELETE = "DROP TABLE IF EXISTS "
				+ READ_TABLE;
		db.execSQL(SQL_GENERIC_TABLE_DELETE);
		onCreate(db);
	}

	public void delete(String id) {
		SQLiteDatabase db = null;
		try {
			db = getDB();
			// On a SQLiteException the transaction ends unmarked, so the delete is rolled back
			// without notice.
			db.beginTransaction();
			db.delete(READ_TABLE, COL_READ_ID
					+ "=?", new String[] { id });
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {

		} finally {
			db.endTransaction();
		}
	}

	public ArrayList<String> getAllRead() {
		SQLiteDatabase db = getDB();
		ArrayList<String> readList = new ArrayList<String>();
		Cursor c = null;
		try {
			String sql = "SELECT * FROM " + READ_TABLE;
			c = db.rawQuery(sql, null);

			// Each row's read_id is added as it is, including null. A query error returns the ids
			// read so far.
			if (c.moveToFirst()) {
				while (!c.isAfterLast()) {
					String read = c.getString(c
							.getColumnIndex(COL_READ_ID));
					readList.add(read);
					c.moveToNext();
				}
			}
		} catch (SQLiteException ex) {

		} finally {
			if (c != null)
				c.close();
		}
		return readList;
	}

	public void insert(String id) {
		SQLiteDatabase database = getDB();
		ContentValues values = new ContentValues();
		values.put(COL_READ_ID, id);

		database.insert(READ_TABLE, COL_READ_ID, values);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		super.onCreate(db);

	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Neither this nor onUpgrade calls the base version, so only read_table is reset here.
		String SQL_GENERIC_TABLE_DELETE = "DROP TABLE IF EXISTS "
				+ READ_TABLE;
		db.execSQL(SQL_GENERIC_TABLE_DELETE);
		onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String SQL_GENERIC_TABLE_DELETE = "DROP TABLE IF EXISTS "
				+ READ_TABLE;
		db.execSQL(SQL_GENERIC_TABLE_DELETE);
		onCreate(db);
	}
}
