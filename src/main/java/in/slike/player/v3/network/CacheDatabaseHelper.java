/*
 * Opens an SQLite database, slkmeddbcache at version 1, that creates no tables itself.
 */
package in.slike.player.v3.network;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class CacheDatabaseHelper extends SQLiteOpenHelper {

	public CacheDatabaseHelper(Context context) {
		super(context, "slkmeddbcache", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Do nothing
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// SQLiteOpenHelper's default onDowngrade throws; routing here makes any version change a
		// no-op that keeps existing data.
		onUpgrade(db, oldVersion, newVersion);
	}
}
