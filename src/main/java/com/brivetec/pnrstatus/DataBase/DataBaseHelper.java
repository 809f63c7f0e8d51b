package com.brivetec.pnrstatus.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

public class DataBaseHelper extends SQLiteOpenHelper {

	public Context context;
	private DataBaseHelper DBHELPER_OBJ;
	private static String LOG_TAG = "DataBaseHelper";
	private Cursor cursor;

	private Locale myLocale;

	/**
	 * Names used for the tables and their columns
	 *
	 */

	// Table Names
	public static final String categoryMaster = "categoryMaster";
	public static final String categoryList = "categoryList";
	public static final String LoginMaster = "LoginMaster";

	// Fields
	public static final String categoryId = "categoryId";

	public static final String pnrNo = "pnrNo";
	public static final String trainName = "trainName";
	public static final String trainCode = "trainCode";
	public static final String source = "source";
	public static final String dest = "dest";
	public static final String trainBookingDt = "trainBookingDt";
	public static final String trainCurrentStatus = "trainCurrentStatus";
	public static final String trainBookingStatus = "trainBookingStatus";



	public static final String categoryDetailId = "categoryDetailId";
	public static final String categoryTitle = "categoryTitle";
	public static final String categoryDescription = "categoryDescription";
	public static final String loginId = "loginId";
	public static final String password = "password";
	
	// Row id returned by the last insert
	public long rows;
	
	private static final String DB_NAME = "ListingDatabase";
	private String DB_FULL_PATH = "";
	public static String DB_PATH;

	/**
	 * Shared by every instance and method. Most methods below reassign it and close it before
	 * returning, so callers should not keep a reference across calls.
	 */
	public static SQLiteDatabase db = null;
	

	/**
	 * Call Database and Create Database if not Exists
	 * 
	 * @param context
	 */

	public DataBaseHelper(Context context) {
		
		// Version 1. onUpgrade is empty, so raising this number leaves the schema as it is.
		super(context, DB_NAME, null, 1);
		this.context = context;
		// The app's databases folder, with the separator that the file name is joined to.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		DB_FULL_PATH = DB_PATH + DB_NAME;
		// The file is opened privately. This handle comes from the context, not the helper, and
		// is stored in the shared static field.
		db = this.context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
		
	}

	/**
	 * Copies the database file to the external storage directory.
	 */
	static void copyDbToSdCard() {
		try {
			InputStream is = new FileInputStream(DB_PATH + DB_NAME);
			OutputStream os = new FileOutputStream(
					Environment.getExternalStorageDirectory() + "/"
							+ DB_NAME);
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, so the loop stops then; data is copied in
			// 1024-byte chunks.
			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
			}
			os.flush();
			is.close();
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS keeps onCreate from failing when the file already has this table.
		// AUTOINCREMENT keeps categoryId values from being reused after rows are deleted.
		String categoryMasterQuery = "CREATE TABLE IF NOT EXISTS " + categoryMaster + " ( " + categoryId + " INTEGER "
				+ " PRIMARY KEY AUTOINCREMENT" + " ,"
				+ pnrNo + " TEXT" + " ,"
				+ trainName + " TEXT" + " ,"
				+ trainCode + " TEXT" + " ,"
				+ source + " TEXT" + " ,"
				+ dest + " TEXT" + " ,"
				+ trainBookingDt + " TEXT" + " ,"
				+ trainCurrentStatus + " TEXT" + " ,"
				+ trainBookingStatus + " TEXT " + " )";
		db.execSQL(categoryMasterQuery);
		// The table that Add_CategoryDetails writes.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + categoryList + " ( " + categoryDetailId + " INTEGER "
				+ " PRIMARY KEY AUTOINCREMENT" + " ,"
				+ categoryId + " INTEGER" + " ,"
				+ categoryTitle + " TEXT" + " ,"
				+ categoryDescription + " TEXT " + " )");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Copies the database from the assets if it does not exist yet.
	 * */
	public void createDB() {

		boolean dbExist = checkDb();

		if (!dbExist) {
			copyDataBase();
		}
	}
	/**
	 * Same behaviour as createDB: the copy runs only when checkDb reports no database.
	 */
	public void createDb() {

		boolean dbExist = checkDb();

		if (dbExist) {
			// do nothing - database already exist
		} else {

			copyDataBase();
		}
	}

	/**
	 * Copies the database from the local assets folder to the system
	 * folder, from where it can be accessed and handled. This is done by
	 * transferring bytestream.
	 * */
	private void copyDataBase() {

		try {
			InputStream myInput = this.context.getAssets().open(DB_NAME);
			File folder = new File(DB_PATH);

			if (!folder.exists()) {
				folder.mkdir();
			}

			String outFileName = DB_PATH + DB_NAME;
			// Open the target file as the output stream
			OutputStream myOutput = new FileOutputStream(outFileName);
			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			// Close the streams
			myOutput.flush();
			myInput.close();
			myOutput.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	public boolean checkDb() {
		db = null;
		try {
			// Any failure to open counts as the database not existing. The handle is closed right
			// away, so only existence is checked, and the shared db is left null or closed.
			db = SQLiteDatabase.openDatabase(DB_FULL_PATH, null,
					SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		} catch (Exception e) {
			// database does't exist yet.
			e.printStackTrace();
		}

		if (db != null)
			db.close();

		// The shared db is closed by now, so the next openDataBase call reopens it.
		return db != null;
	}

	public static SQLiteDatabase openDataBase() throws SQLException {
		try {
			// A handle is reopened only when db is null or closed; an open one is returned as it
			// is. If the open fails, the exception is printed and the previous value of db is
			// returned, which may be null or closed.
			if (db == null) {
				db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
						SQLiteDatabase.CREATE_IF_NECESSARY
								| SQLiteDatabase.OPEN_READWRITE
								| SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			} else if (!db.isOpen()) {
				db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
						SQLiteDatabase.CREATE_IF_NECESSARY
								| SQLiteDatabase.OPEN_READWRITE
								| SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return db;

	}

	/**
	 * @param countryName
	 * @return Country Id
	 */

	public int getCountryId(String countryName) {
		int countryId = 0;
		final String GET_COUNTRY_ID_QUERY = "SELECT countryId FROM country where countryName = ?";

		try {
			db = openDataBase();
			cursor = db.rawQuery(GET_COUNTRY_ID_QUERY, new String[] { countryName });
			// If several rows match, the last one wins. The result stays 0 when nothing matches or
			// the query throws.
			while (cursor.moveToNext()) {
				countryId = cursor.getInt(0);

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
			if (cursor != null)
				cursor.close();
		}

		return countryId;
	}

	/**
	 * @return Country List
	 */

	public ArrayList<String> getCountryList() {
		ArrayList<String> countryList = new ArrayList<String>();
		final String GET_COUNTRY_LIST_QUERY = "SELECT countryName FROM country";

		try {
			db = openDataBase();
			cursor = db.rawQuery(GET_COUNTRY_LIST_QUERY, null);
			// Any failure is printed, and the rows read so far are returned; an empty list may
			// mean an error.
			while (cursor.moveToNext()) {
				countryList.add(cursor.getString(0));

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
			if (cursor != null)
				cursor.close();
		}

		return countryList;
	}

	/**
	 * Delete Country List
	 */

	private void deleteCountries() {
		final String GET_COUNTRY_LIST_QUERY = "SELECT countryId FROM country";

		try {
			db = openDataBase();
			cursor = db.rawQuery(GET_COUNTRY_LIST_QUERY, null);
			// The cursor is stepped through without reading anything. The delete below removes
			// every row whatever the query returned.
			while (cursor.moveToNext()) {
			}

			db.delete("country", null, null);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
			if (cursor != null)
				cursor.close();
		}

	}


	public void Delete_Cart() {
			db = getWritableDatabase();
			// Empties categoryMaster through the helper-managed connection. deleteStore does the
			// same through openDataBase.
			db.delete("categoryMaster", null, null);
			Log.d("TRUNCATED", "categoryMaster table truncated");
		db.close();
		}

	private void deleteStates() {
		final String GET_STATE_LIST_QUERY = "SELECT stateId FROM state";

		try {
			db = openDataBase();
			cursor = db.rawQuery(GET_STATE_LIST_QUERY, null);
			while (cursor.moveToNext()) {
			}

			db.delete("state", null, null);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
			if (cursor != null)
				cursor.close();
		}

	}

	public void updateStoreList(String countryId, String fav) {

		Log.d("DataBaseHelper", "@Dns ::  Inside Store List" + countryId + "  "
				+ fav);

		try {
			ContentValues values = new ContentValues();
			values.put("fav", fav);
			db = openDataBase();

			// Only rows whose id equals countryId get the new fav value; no match changes nothing.
			db.update("allStore", values, "id=?", new String[] { countryId });

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
			if (cursor != null)
				cursor.close();
		}
	}

	/**
	 * Add a PNR entry to the categoryMaster table
	 * 
	 * @param pnrNo
	 * @param tranName
	 * @param tranCode
	 * @param bookingDt
	 * @param frm
	 * @param to
	 * @param status
	 * @return row id of the inserted entry
	 */

	public long Add_Category(String pnrNo, String tranName, String tranCode,
			String bookingDt, String frm, String to, String status) {
		try {
			// Reset first so that a failure before the insert returns 0. SQLiteDatabase.insert
			// itself returns -1 when the insert fails. If an exception is thrown, the database is
			// left open.
			rows = 0;
			db = getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put(DataBaseHelper.pnrNo, pnrNo);
			values.put(DataBaseHelper.trainName, tranName);
			values.put(DataBaseHelper.trainCode, tranCode);
			values.put(DataBaseHelper.trainBookingDt, bookingDt);
			values.put(DataBaseHelper.source, frm);
			values.put(DataBaseHelper.dest, to);
			// trainBookingStatus is never set here, so it stays NULL in new rows.
			values.put(DataBaseHelper.trainCurrentStatus, status);


			rows = db.insert(DataBaseHelper.categoryMaster, null, values);

			Log.d("" + getClass(), "  " + rows + " CATEGORY INSERTED");
			db.close();
		} catch (SQLiteConstraintException e) {
			return rows;
		} catch (Exception e) {
		}
		return rows;
	}

	public void update_item_qty(String pnrNo, String tranName, String tranCode,
			String bookingDt, String frm, String to) {
		db = getReadableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(  DataBaseHelper.trainName, tranName);
		cv.put(DataBaseHelper.trainCode, tranCode);
		cv.put(DataBaseHelper.trainBookingDt, bookingDt);
		cv.put(DataBaseHelper.source, frm);
		cv.put(DataBaseHelper.dest, to);

		// Rows are matched by pnrNo. trainCurrentStatus and trainBookingStatus are left unchanged.
		db.update(DataBaseHelper.categoryMaster, cv, DataBaseHelper.pnrNo +" =?", new String[] { pnrNo });


		Log.d("UPDATED  ", pnrNo);
		db.close();
	}

	public void deletePnr(String id) {
		// Takes an open handle first, as the shared db may have been closed by another method. It
		// is closed afterwards.
		db = getWritableDatabase();
		db.execSQL("Delete  FROM " + DataBaseHelper.categoryMaster
				+ " WHERE " + DataBaseHelper.pnrNo + " =?", new String[]{id});
		db.close();
	}

	/**
	 * Add an entry to the categoryList table
	 * 
	 * @return row id of the inserted entry
	 */

	public long Add_CategoryDetails(Integer id, String title, String desc) {
		try {
			// Same contract as Add_Category: 0 if the insert never ran, -1 if insert reports
			// failure.
			rows = 0;
			db = getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put(DataBaseHelper.categoryId, id);
			values.put(DataBaseHelper.categoryTitle, title);
			values.put(DataBaseHelper.categoryDescription, desc);

			rows = db.insert(DataBaseHelper.categoryList, null, values);

			Log.d("" + getClass(), "  " + rows + " CATEGORY DETAILS INSERTED");
			db.close();
		} catch (SQLiteConstraintException e) {
			return rows;
		} catch (Exception e) {
		}
		return rows;
	}

	/**
	 * Delete all rows of the categoryMaster table
	 */

	public void deleteStore() {
		try {
			db = openDataBase();

			db.delete(DataBaseHelper.categoryMaster, null, null);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}

	}

	public ArrayList<Integer> getOutletListMall(String id) {

		ArrayList<Integer> outletList_mall = new ArrayList<Integer>();

		Log.d("DataBaseHelper ", "@Dns:: Inside OutletList" + id);
		final String GET_OUTLET_LIST_QUERY = "SELECT * FROM outlet where mallId = ?";

		try {
			db = openDataBase();
			cursor = db.rawQuery(GET_OUTLET_LIST_QUERY, new String[] { id });

			while (cursor.moveToNext()) {
				Log.d("DataBaseHelper ", "@Dns:: Inside getStoreList");

				// Reads the shopId column of every outlet row whose mallId equals id.
				outletList_mall.add(cursor.getInt(cursor
						.getColumnIndex("shopId")));

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
			if (cursor != null)
				cursor.close();
		}

		return outletList_mall;

	}

	public void deleteOutlet() {
		try {
			db = openDataBase();

			db.delete("outlet", null, null);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();

		}

	}

	public void deleteCoupon() {
		try {
			db = openDataBase();
			db.delete("coupon", null, null);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();

		}

	}

}
