/*
 * Wraps one SQLite database holding two tables: a text key/value register for settings and a save
 * table of whole objects serialized to blobs through AppUtils. Register values are stored as text,
 * and the typed getters parse that text back, falling back to a default from the caller. Save
 * slots are keyed by an autoincrement id. addData overwrites an existing id or inserts a new row,
 * and getData deserializes a row back. The constructor opens the database for writing at once, so
 * the tables exist before any other call.
 */
package com.ralneria.simulatoritfull;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class HelperDB extends SQLiteOpenHelper {
	public static final String DB_NAME = "SimulatorGameFull";
	public static final int DB_CURRENT_VERSION = 48;
	
	// таблица регистра
	private static final String REGISTER_TBL_NAME = "tblRegister";
	private static final String KEY_R_KEY = "key";
	private static final String KEY_R_VALUE = "value";
	
	private static final String REGISTER_CREATE_TABLE = "create table if not exists " + REGISTER_TBL_NAME + " ( " + 
			KEY_R_KEY + " text primary key not null, " + KEY_R_VALUE + " text not null );";
	
	// таблица данных сохранений
	private static final String DATA_TBL_NAME = "SaveData";
	private static final String KEY_D_ID = "id";
	private static final String KEY_D_CAPTION = "caption";
	private static final String KEY_D_DATA = "blobdata";
	
	private static final String DATA_CREATE_TABLE = "create table if not exists " + DATA_TBL_NAME + " ( " + 
			KEY_D_ID + " integer primary key autoincrement, " + 
			KEY_D_CAPTION + " text not null, " + 
			KEY_D_DATA + " blob );";
	
	public HelperDB(Context context) {
		super(context, DB_NAME, null, DB_CURRENT_VERSION);
		// Opening here runs onCreate or onUpgrade straight away instead of on the first query.
		getWritableDatabase();
	}

	public void onCreate(SQLiteDatabase db) {
		db.execSQL(DATA_CREATE_TABLE);
		db.execSQL(REGISTER_CREATE_TABLE);
	}

	/**
	 * Tables are created with "if not exists", so an upgrade keeps existing rows and only adds
	 * tables that are missing; columns of existing tables are not altered.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}
	
	/**
	 * Returns "" when the key is absent.
	 */
	public String getRegisterValue(final String key) {
		String result = "";
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.rawQuery("select " + KEY_R_VALUE + " from " + 
				REGISTER_TBL_NAME + " where " + KEY_R_KEY + "=?", new String[] { key });
		if (c != null) {
			try {
				if (c.moveToFirst()) {
					result = c.getString(0);
				}
				
			} finally {
				c.close();
			}
		}
		c.close();
		
		return result;
	}
	
	public void setRegisterValue (final String key, final String value) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(KEY_R_KEY, key);
		cv.put(KEY_R_VALUE, value);
		try {
			// The key is the primary key, so insertOrThrow throws on an existing key, and the
			// existing row is then updated instead.
			db.insertOrThrow(REGISTER_TBL_NAME, null, cv);
		} catch (SQLException e) {
			db.update(REGISTER_TBL_NAME, cv, KEY_R_KEY + "=?", new String[] { key });
		}
	}
	
	public int getRegisterValueI (final String key, final int defualtValue) {
		try {
			// Any text that is not an integer, including "" for a missing key, yields
			// defualtValue.
			return Integer.valueOf(getRegisterValue(key));
		} catch (Exception e) {
			return defualtValue;
		}
	}
	
	/**
	 * A missing key gives "", which Boolean.valueOf would read as false, so defualtValue is
	 * returned instead.
	 */
	public boolean getRegisterValueB (final String key, final boolean defualtValue) {
		try {
			String value = getRegisterValue(key);
			if (value.isEmpty()) return defualtValue;
			return Boolean.valueOf(value);
		} catch (Exception e) {
			return defualtValue;
		}
	}
	
	public void setRegisterValue (final String key, final int value) {
		// Stored as decimal text, which getRegisterValueI parses back.
		setRegisterValue(key, ""+value);
	}
	
	public void setRegisterValue (final String key, final Boolean value) {
		// Stored as "true" or "false"; a null Boolean is stored as "null", which getRegisterValueB
		// reads back as false.
		setRegisterValue(key, ""+value);
	}
	
	/**
	 * Returns pairs of id and caption, newest id first, without loading the blobs.
	 */
	List<Pair<Integer, String>> getSaveListCaption() {
		List<Pair<Integer, String>> result = new ArrayList<Pair<Integer, String>>();
		final String id = "id";
		final String caption = "caption";
		String selectQuery = String.format(
	            "select %s, %s from %s order by %s desc", id, caption, DATA_TBL_NAME, id);

		SQLiteDatabase db = getReadableDatabase();
	    Cursor c = db.rawQuery(selectQuery, null);
	    if (c != null) {
	    	try {
		        if (c.moveToFirst()) {
		            do {
		            	result.add(Pair.create(c.getInt(c.getColumnIndex(id)), c.getString(c.getColumnIndex(caption))));
		            } while (c.moveToNext());
		        }
	    	} finally {
	    		c.close();
	    	}
	    }
	    c.close();	
	    
	    return result;
	}
	
	/**
	 * Returns id after an update, the new row id after an insert, or -1 if serialization fails;
	 * db.insert itself returns -1 when the insert fails.
	 */
	public int addData (Object object, int id, String caption) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues cv = new ContentValues();
		int result = -1;
		try {
			cv.put(KEY_D_CAPTION, caption);
			cv.put(KEY_D_DATA, AppUtils.toByteArray(object));
			
			// An id with no row, such as -1, leads to an insert and a newly assigned id.
			if (existsData(id)) {
				db.update(DATA_TBL_NAME, cv, KEY_D_ID + "=?", new String[] { String.valueOf(id) });
				result = id;
			} else {
				result = (int) db.insert(DATA_TBL_NAME, null, cv);
			}
		} catch (Exception e) {
			;
		}
		
		return result;
	}
	
	public boolean existsData(int id) {
		// count always yields exactly one row, so moveToFirst and getInt(0) have a row to read
		// even when no save matches.
		String selectQuery = String.format("select count(%s) from %s where %s=?", KEY_D_ID, DATA_TBL_NAME, KEY_D_ID);
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });
		c.moveToFirst();
		int count = c.getInt(0);
		c.close();
		
		return count > 0; 
	}
	
	/**
	 * Returns null when no row has this id or the blob cannot be deserialized.
	 */
	public Object getData (int id) {
		Object result = null;
		String selectQuery = String.format("select * from %s where %s=?", DATA_TBL_NAME, KEY_D_ID);
		SQLiteDatabase db = getReadableDatabase();
	    Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });
	    if (c != null) {
	    	try {
	    		if (c.moveToFirst()) {
	    			byte[] data = c.getBlob(c.getColumnIndex(KEY_D_DATA));
	    			try {
	    				result = AppUtils.fromByteArray(data);
	    			} catch (Exception e) {
	    				; // nothing
	    			}
	    		}
	    	} finally {
	    		c.close();
	    	}
	    }
	    c.close();
	    
		return result;
	}
}
