/*
 * A single SQLiteOpenHelper over game.db at version 1, made by createSingleton; getSingleton
 * returns null until then. The first open of the database creates both tables. A login is counted
 * in two steps: getUserBehaviorTodayId finds or adds today's row, then updateLogin adds one to
 * that row's count. saveRecharge appends one recharge row per call.
 */
package com.belletra.jsbc.save;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The player's behaviour (logins per day) and recharges, kept in SQLite. */
public class PersisitenceHelper extends SQLiteOpenHelper {
	/** The one persistence type this build has. */
	public static final int TYPE_SQLITE = 1;
	private static PersisitenceHelper sSingleton;

	private PersisitenceHelper(Context context) {
		super(context, "game.db", null, 1);
	}

	public static void createSingleton(Context context, int type) {
		if (sSingleton == null) {
			sSingleton = new PersisitenceHelper(context.getApplicationContext());
		}
	}

	public static PersisitenceHelper getSingleton() {
		return sSingleton;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// day is UNIQUE, so there is one behaviour row per date, and a new row's login_count
		// starts at 0.
		db.execSQL("CREATE TABLE user_behavior (_id INTEGER PRIMARY KEY AUTOINCREMENT, day TEXT UNIQUE NOT NULL, login_count INTEGER NOT NULL DEFAULT 0)");
		db.execSQL("CREATE TABLE recharge (_id INTEGER PRIMARY KEY AUTOINCREMENT, money TEXT, item_index INTEGER, state TEXT, extra TEXT, date INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Today's behaviour row, made when missing. */
	public long getUserBehaviorTodayId() {
		// The date is taken in the device's time zone; Locale.US keeps its digits ASCII, so
		// lookups match the stored text.
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT _id FROM user_behavior WHERE day = ?", new String[] { today });
		try {
			if (cursor.moveToFirst()) {
				return cursor.getLong(0);
			}
		} finally {
			cursor.close();
		}
		ContentValues values = new ContentValues();
		values.put("day", today);
		// Returns the new row's id, or -1 if the insert fails.
		return db.insert("user_behavior", null, values);
	}

	/** Counts one login on the behaviour row id. */
	public void updateLogin(int id) {
		// An id with no row updates nothing; because the parameter is an int, the long from
		// getUserBehaviorTodayId must be cast.
		getWritableDatabase().execSQL("UPDATE user_behavior SET login_count = login_count + 1 WHERE _id = ?",
				new Object[] { id });
	}

	public void saveRecharge(String money, int index, String state, String extra, Date date) {
		ContentValues values = new ContentValues();
		values.put("money", money);
		values.put("item_index", index);
		values.put("state", state);
		values.put("extra", extra);
		// Stored as milliseconds since the epoch; a null date throws here before anything is
		// written.
		values.put("date", date.getTime());
		getWritableDatabase().insert("recharge", null, values);
	}
}
