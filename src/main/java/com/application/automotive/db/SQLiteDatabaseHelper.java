/*
 * Stores an automotive app's customers, brands, vehicles, products, feedback, enquiries and images
 * in one local SQLite database, and maps its rows to and from the model objects. Each public
 * method opens the database through SQLiteOpenHelper, runs one insert, delete or query, and closes
 * the connection before returning, so no call depends on another having run first. Many methods
 * assign the shared db field while others use a local variable of the same name. Reads take
 * columns by position, so they depend on the column order fixed in onCreate.
 */
package com.application.automotive.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.application.automotive.model.Arrival;
import com.application.automotive.model.Brand;
import com.application.automotive.model.Client;
import com.application.automotive.model.Data;
import com.application.automotive.model.Enquiry;
import com.application.automotive.model.Feedback;
import com.application.automotive.model.Image;
import com.application.automotive.model.Product;
import com.application.automotive.model.Vehicle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Uses one database file, named by DATABASE_NAME, with schema version DATABASE_VERSION; one
 * instance can serve every table.
 */
public class SQLiteDatabaseHelper extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "autosoft";
	public static final int DATABASE_VERSION = 1;
	public static final String TABLE_BRAND = "brand_master";
	public static final String TABLE_CUSTOMER = "customer_master";
	public static final String TABLE_VEHICLE = "vehicle_master";
	public static final String TABLE_PRODUCT = "product_master";
	public static final String TABLE_FEEDBACK = "feedback_master";
	public static final String TABLE_ENQUIRY = "enquiry_master";
	public static final String TABLE_IMAGE = "image_master";
	public static final String TABLE_ARRIVAL = "arrival_master";

	/**
	 * Every table's first column is this autoincrement id, so cursor index 0 is always the row id
	 * and the data columns start at index 1.
	 */
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String FEEDBACK = "feedback";
	public static final String ENTRY_DATE = "entry_date";
	
	public static final String SLIDER_IMAGE = "slider_image";
	
	public static final String CUSTOMER_MOBILE = "customer_mobile";
	public static final String CUSTOMER_CATEGORY = "customer_category";
	public static final String CUSTOMER_NAME = "customer_name";
	public static final String BRAND_ID = "brand_id";
	public static final String BRAND_NAME = "brand_name";
	public static final String VEHICLE_NAME = "vehicle_name";
	public static final String VEHICLE_ID = "vehicle_id";
	public static final String PRODUCT_NAME = "product_name";
	public static final String PRODUCT_PRICE = "product_price";
	public static final String LIST_PRICE = "list_price";
	public static final String PRODUCT_STOCK = "product_stock";
	public static final String MFG = "mfg";
	public static final String VERSION = "version";
	public static final String FUEL = "fuel";
	public static final String DESRIPTION = "description";
	public static final String QUANTITY = "quantity";
	
	
	/**
	 * Holds the bytes of the image decoded most recently by insertImage or insertNewArrivalList;
	 * each call overwrites it.
	 */
	byte[] imgByte;
	
	/**
	 * getProductDetails and getBVId store the object they return in these fields, so the next call
	 * replaces it.
	 */
	Product product;
	Data data;
	/**
	 * Reassigned and closed by most methods; others declare a local db that hides this field.
	 */
	SQLiteDatabase db;
	Context context;

	public SQLiteDatabaseHelper(Context context) {
		// Passing null as the cursor factory makes SQLite use its default cursors; the file is
		// opened only on the first getReadableDatabase or getWritableDatabase call, not here.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
		Log.i("Database", "Database Created");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Columns follow the order id, name, category, mobile; every column except id is TEXT, so
		// numbers such as prices and stock are stored as strings.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CUSTOMER + "("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT , " + CUSTOMER_NAME
				+ " TEXT ," + CUSTOMER_CATEGORY + " TEXT ,"
				+ CUSTOMER_MOBILE + " TEXT );");
		// Brand rows keep their own brand_id text next to the autoincrement id; the read methods
		// take brand_name from index 2.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_BRAND + "("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT , " + BRAND_ID
				+ " TEXT ," + BRAND_NAME + " TEXT );");
		// Vehicle rows repeat brand_id as plain text with no declared link to brand_master;
		// vehicle_name sits at index 3.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_VEHICLE + "("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT , " + BRAND_ID
				+ " TEXT ," + VEHICLE_ID + " TEXT ," + VEHICLE_NAME
				+ " TEXT );");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_PRODUCT + "("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT , " + PRODUCT_NAME
				+ " TEXT ," + PRODUCT_PRICE + " TEXT ," + LIST_PRICE
				+ " TEXT ," + PRODUCT_STOCK + " TEXT );");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_FEEDBACK +"("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT , " + NAME
				+ " TEXT ," + FEEDBACK + " TEXT ," + CUSTOMER_MOBILE
				+ " TEXT ," + ENTRY_DATE + " TEXT );");
		// Column order here sets the cursor indexes 1 to 8 that getEnquiryList reads back.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_ENQUIRY + "("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT , " + CUSTOMER_MOBILE
				+ " TEXT ," + VEHICLE_NAME + " TEXT ," + MFG
				+ " TEXT ," + VERSION + " TEXT ," + FUEL
				+ " TEXT ," + DESRIPTION + " TEXT ," + QUANTITY + " TEXT ,"
				+ ENTRY_DATE + " TEXT );");
		// The image is kept as raw bytes in a BLOB; insertImage decodes Base64 before storing it.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_IMAGE + "("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT , "
				+ SLIDER_IMAGE + " BLOB );");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_ARRIVAL + "("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT , "
				+ DESRIPTION + " TEXT ,"+ SLIDER_IMAGE + " BLOB );");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	/**
	 * Removes every row of the named table but keeps the table itself. The name is joined into the
	 * SQL text and cannot be bound as a parameter, so callers should pass one of the TABLE_
	 * constants.
	 */
	public void deleteRecord(String TABLE_NAME) {
		db = this.getWritableDatabase();
		String deleteQuery = "DELETE FROM " + TABLE_NAME;

		Log.d("query", deleteQuery);
		// Turns on foreign key enforcement for this connection before the delete runs.
		db.execSQL("PRAGMA foreign_keys=ON");

		db.execSQL(deleteQuery);

		db.close();
	}
	
	/**
	 * Deletes only the row whose id equals the given value, in whichever table is named; the id is
	 * bound through ?, while the table name is joined into the SQL like in deleteRecord.
	 */
	public void deleteFeedback(String id, String TABLE_NAME) {
		db = this.getWritableDatabase();
		String deleteQuery = "DELETE FROM " + TABLE_NAME + " WHERE " + TABLE_NAME + "." + ID + " = ?";

		Log.d("query", deleteQuery);
		db.execSQL("PRAGMA foreign_keys=ON");

		db.execSQL(deleteQuery, new Object[] { id });

		db.close();
	}

	public boolean insertClient(Client client) {
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(CUSTOMER_NAME, client.getName());
		values.put(CUSTOMER_MOBILE, client.getMobile());
		values.put(CUSTOMER_CATEGORY, client.getCategory());

		// insert returns the new row id, or -1 when the insert fails, so any id above 0 counts as
		// success.
		boolean createSuccessful = db.insert(TABLE_CUSTOMER, null, values) > 0;
		Log.v("BRAND INSERTION : ", "" + createSuccessful);
		db.close();
		return createSuccessful;
	}

	/**
	 * Price, list price and stock go into TEXT columns exactly as the Product getters return them.
	 */
	public boolean insertProductList(Product prodtList) {
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(PRODUCT_NAME, prodtList.getName());
		values.put(PRODUCT_PRICE, prodtList.getPrice());
		values.put(LIST_PRICE, prodtList.getListprice());
		values.put(PRODUCT_STOCK, prodtList.getStock());
		boolean createSuccessful = db.insert(TABLE_PRODUCT, null, values) > 0;
		Log.v("BRAND INSERTION : ", "" + createSuccessful);
		db.close();
		return createSuccessful;
	}

	public boolean insertBrandList(Brand brandList) {
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(BRAND_ID, brandList.getId());
		values.put(BRAND_NAME, brandList.getBrand_name());
		boolean createSuccessful = db.insert(TABLE_BRAND, null, values) > 0;
		Log.v("BRAND INSERTION : ", "" + createSuccessful);
		db.close();
		return createSuccessful;
	}

	public boolean insertVehicleList(Vehicle vehicleList) {
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(BRAND_ID, vehicleList.getBrand_id());
		values.put(VEHICLE_ID, vehicleList.getVehicle_id());
		values.put(VEHICLE_NAME, vehicleList.getVehicle_name());
		boolean createSuccessful = db.insert(TABLE_VEHICLE, null, values) > 0;
		Log.v("VEHICLE INSERTION : ", "" + createSuccessful);
		db.close();
		return createSuccessful;
	}
	
	/**
	 * Base64.DEFAULT decoding throws IllegalArgumentException when the string is not valid Base64,
	 * and in that case nothing is inserted.
	 */
	public boolean insertImage(Image imgstore) {
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		imgByte = Base64.decode(imgstore.getImgStr(), Base64.DEFAULT);
		values.put(SLIDER_IMAGE, imgByte);
		boolean createSuccessful = db.insert(TABLE_IMAGE, null, values) > 0;
		Log.v("VEHICLE INSERTION : ", "" + createSuccessful);
		db.close();
		return createSuccessful;
	}

	/**
	 * Reads every arrival in table order; index 1 is the description and index 2 the image bytes,
	 * and an empty table gives an empty list.
	 */
	public List<Arrival> getArrivalList() {
		List<Arrival> newArrivalList = new ArrayList<Arrival>();
		db = this.getReadableDatabase();
		String query = "SELECT * FROM " + TABLE_ARRIVAL;
		Cursor cursor = db.rawQuery(query, null);
		int cnt = cursor.getCount();

		if (cnt > 0) {
			if (cursor.moveToFirst()) {
				do {
					Arrival na = new Arrival();
					na.setDescription(cursor.getString(1));
					na.setImgbyte(cursor.getBlob(2));
					newArrivalList.add(na);

				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		db.close();
		return newArrivalList;
	}
	
	/**
	 * Decodes the Base64 image before storing it, so the BLOB holds the image bytes and not the
	 * text.
	 */
	public boolean insertNewArrivalList(Arrival pa) {
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		imgByte = Base64.decode(pa.getImgStr(), Base64.DEFAULT);
		values.put(DESRIPTION, pa.getDescription());
		values.put(SLIDER_IMAGE, imgByte);
		boolean createSuccessful = db.insert(TABLE_ARRIVAL, null, values) > 0;
		Log.v("VEHICLE INSERTION : ", "" + createSuccessful);
		db.close();
		return createSuccessful;
	}
	
	public boolean insertFeedback(String mobile, String name, String comment) {
		
		// The time stamp uses the device's default time zone in the pattern year-month-day
		// hours:minutes:seconds, as text; feedback rows get the full time while enquiries get only
		// the date.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		System.out.println(dateFormat.format(date));
		
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(NAME, name);
		values.put(FEEDBACK, comment);
		values.put(CUSTOMER_MOBILE, mobile);
		values.put(ENTRY_DATE, dateFormat.format(date));
		boolean createSuccessful = db.insert(TABLE_FEEDBACK, null, values) > 0;
		Log.v("FEEDBACK INSERTION : ", "" + createSuccessful);
		db.close();
		return createSuccessful;
	}

	/**
	 * Returns the brand_id text of the last row whose brand_name matches exactly, or an empty
	 * string when no row matches, because the loop overwrites brand_id on each match.
	 */
	public String getBrandId(String name) {
		String brand_id = "";
		String selectQuery = "SELECT * FROM " + TABLE_BRAND + " WHERE "
				+ BRAND_NAME + " = ?";
		Log.i("Query", selectQuery);
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(name) });
		if (c.moveToFirst()) {
			do {
				brand_id = c.getString(1);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return brand_id;
	}

	/**
	 * Returns only product names. An empty name lists every product; any other name keeps only
	 * products whose name contains it. A null name throws NullPointerException.
	 */
	public ArrayList<Product> getProductList(String name) {
		ArrayList<Product> wordList = new ArrayList<Product>();

		String selectQuery;
		if (name.equalsIgnoreCase(""))
			selectQuery = "Select " + TABLE_PRODUCT + "." + PRODUCT_NAME
					+ " from " + TABLE_PRODUCT;
		else
			selectQuery = "Select " + TABLE_PRODUCT + "." + PRODUCT_NAME
					+ " from " + TABLE_PRODUCT + " where " + TABLE_PRODUCT
					+ "." + PRODUCT_NAME + " like ?";
		// Wrapping the term in % makes LIKE match it anywhere: "oil" finds "Engine oil" and "Oil
		// filter" alike, because SQLite's LIKE ignores ASCII case by default.
		String[] args = name.equalsIgnoreCase("") ? null : new String[] { "%" + name + "%" };

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery(selectQuery, args);

		if (c.moveToFirst()) {
			do {
				Product prod = new Product();
				prod.setName(c.getString(0));

				wordList.add(prod);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return wordList;
	}

	/**
	 * Same contains-match as getProductList, but it fills every product field from indexes 1 to 4
	 * and sorts the rows by name.
	 */
	public ArrayList<Product> getProduct(String name) {
		ArrayList<Product> list = new ArrayList<Product>();
		String selectQuery;

		if (name.equals(""))
			selectQuery = "SELECT * FROM " + TABLE_PRODUCT + " ORDER BY "
					+ TABLE_PRODUCT + "." + PRODUCT_NAME + " ASC";
		else
			selectQuery = "SELECT * FROM " + TABLE_PRODUCT + " WHERE "
					+ TABLE_PRODUCT + "." + PRODUCT_NAME + " LIKE ? ORDER BY "
					+ TABLE_PRODUCT + "." + PRODUCT_NAME + " ASC";
		String[] args = name.equals("") ? null : new String[] { "%" + name + "%" };

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, args);
		if (cursor.moveToFirst()) {
			do {
				Product pm = new Product();
				pm.setName(cursor.getString(1));
				pm.setPrice(cursor.getString(2));
				pm.setListprice(cursor.getString(3));
				pm.setStock(cursor.getString(4));
				list.add(pm);
			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close();
		return list;
	}

	/**
	 * Fills only id (index 0), feedback text (index 2) and date (index 4); the name and mobile
	 * columns are read by no code here.
	 */
	public List<Feedback> getFeedbackList() {
		List<Feedback> feedbackList = new ArrayList<Feedback>();
		String selectQuery = "SELECT * FROM " + TABLE_FEEDBACK;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				Feedback fm = new Feedback();
				fm.setId(cursor.getString(0));
				fm.setFeedback(cursor.getString(2));
				fm.setDate(cursor.getString(4));				
				feedbackList.add(fm);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return feedbackList;
	}

	/**
	 * Unlike the product searches, this matches only at the start: the argument name + "%" makes
	 * "To" match "Toyota" but not "Auto". Only brand_name, at index 2, is copied into each Brand.
	 */
	public List<Brand> getBrandList(String name) {
		List<Brand> brandList = new ArrayList<Brand>();
		String selectQuery;
		if (name.equals(""))
			selectQuery = "SELECT * FROM " + TABLE_BRAND + " ORDER BY "
					+ TABLE_BRAND + "." + BRAND_NAME + " ASC";
		else
			selectQuery = "SELECT * FROM " + TABLE_BRAND + " WHERE "
					+ TABLE_BRAND + "." + BRAND_NAME + " LIKE ? ORDER BY "
					+ TABLE_BRAND + "." + BRAND_NAME + " ASC";
		String[] args = name.equals("") ? null : new String[] { name + "%" };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, args);

		if (cursor.moveToFirst()) {
			do {
				Brand bm = new Brand();
				bm.setBrand_name(cursor.getString(2));
				brandList.add(bm);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return brandList;
	}

	/**
	 * Same prefix search as getBrandList, applied to vehicle_name at index 3, with results sorted
	 * by name.
	 */
	public List<Vehicle> getAllVehicle(String name) {
		List<Vehicle> vehicleList = new ArrayList<Vehicle>();
		String selectQuery;
		if (name.equals(""))
			selectQuery = "SELECT * FROM " + TABLE_VEHICLE + " ORDER BY "
					+ TABLE_VEHICLE + "." + VEHICLE_NAME + " ASC";
		else
			selectQuery = "SELECT * FROM " + TABLE_VEHICLE + " WHERE "
					+ TABLE_VEHICLE + "." + VEHICLE_NAME + " LIKE ? ORDER BY "
					+ TABLE_VEHICLE + "." + VEHICLE_NAME + " ASC";
		String[] args = name.equals("") ? null : new String[] { name + "%" };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, args);

		if (cursor.moveToFirst()) {
			do {
				Vehicle vm = new Vehicle();
				vm.setVehicle_name(cursor.getString(3));
				vehicleList.add(vm);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return vehicleList;
	}

	/**
	 * Returns the bitmap of the last row in table order; each pass decodes and replaces the
	 * previous bitmap. It returns null when the table is empty.
	 */
	public Bitmap getImage() {
		String selectQuery = "SELECT * FROM " + TABLE_IMAGE;
		Bitmap bitmap = null;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				// Index 1 is slider_image, because id takes index 0.
				byte[] outImage = cursor.getBlob(1);
				bitmap = BitmapFactory.decodeByteArray(outImage, 0,
						outImage.length);

			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return bitmap;
	}

	/**
	 * Looks up a vehicle by exact name and copies brand_id (index 1) and vehicle_id (index 2) into
	 * the returned Data. With several matches the last one wins, and with none the Data is
	 * returned with nothing set.
	 */
	public Data getBVId(String vehicle) {
		data = new Data();
		db = this.getReadableDatabase();
		String query = "SELECT * FROM " + TABLE_VEHICLE + " WHERE "
				+ VEHICLE_NAME + " = ?";
		Log.i("Query", query);
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(vehicle) });
		if (cursor.moveToFirst()) {
			do {
				data.setBrand_id(cursor.getString(1));
				data.setVehicle_id(cursor.getString(2));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return data;
	}

	/**
	 * Exact-name lookup; if several products share the name, the last row's values remain. If none
	 * matches, an empty Product is returned and not null.
	 */
	public Product getProductDetails(String prod_name) {
		product = new Product();
		db = this.getReadableDatabase();
		String query = "SELECT * FROM " + TABLE_PRODUCT + " WHERE "
				+ PRODUCT_NAME + " = ?";
		Log.i("Query", query);
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(prod_name) });
		if (cursor.moveToFirst()) {
			do {
				product.setName(cursor.getString(1));
				product.setPrice(cursor.getString(2));
				product.setListprice(cursor.getString(3));
				product.setStock(cursor.getString(4));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return product;
	}
	
	/**
	 * Builds an array of all brand names, sorted. Its size comes from getCount, so with three rows
	 * the loop fills result[0] to result[2]. moveToNext from the start position before the first
	 * row visits every row, so no moveToFirst is needed.
	 */
	public String[] getAllBrands() {
		String selectQuery = "SELECT * " + " FROM " + TABLE_BRAND + " ORDER BY "
				+ BRAND_NAME + " ASC";
		db = this.getReadableDatabase();
		Cursor c1 = db.rawQuery(selectQuery, null);
		String[] result;
		// An empty table gives a zero-length array, never null; both branches close the cursor and
		// the database.
		if (c1.getCount() > 0) {
			result = new String[c1.getCount()];
			int i = 0;
			while (c1.moveToNext()) {
				result[i] = c1.getString(2);
				i = i + 1;
			}
			c1.close();
			db.close();
		} else {
			c1.close();
			db.close();
			result = new String[0];
		}
		return result;
	}

	/**
	 * Returns vehicle names (index 3) in table order, without sorting, sized the same way as
	 * getAllBrands.
	 */
	public String[] getAllVehicle() {
		String selectQuery = "SELECT * " + " FROM " + TABLE_VEHICLE;
		db = this.getReadableDatabase();
		Cursor c1 = db.rawQuery(selectQuery, null);
		String[] result;
		if (c1.getCount() > 0) {
			result = new String[c1.getCount()];
			int i = 0;
			while (c1.moveToNext()) {
				result[i] = c1.getString(3);
				i = i + 1;
			}
			c1.close();
			db.close();
		} else {
			c1.close();
			db.close();
			result = new String[0];
		}
		return result;
	}

	/**
	 * Returns every product name (index 1) in table order, without sorting.
	 */
	public String[] getAllProduct() {
		String selectQuery = "SELECT * " + " FROM " + TABLE_PRODUCT;
		db = this.getReadableDatabase();
		Cursor c1 = db.rawQuery(selectQuery, null);
		String[] result;
		if (c1.getCount() > 0) {
			result = new String[c1.getCount()];
			int i = 0;
			while (c1.moveToNext()) {
				result[i] = c1.getString(1);
				i = i + 1;
			}
			c1.close();
			db.close();
		} else {
			c1.close();
			db.close();
			result = new String[0];
		}
		return result;
	}

	/**
	 * Overload with a prefix filter and sorting: an empty name lists all products by name, and
	 * "Br" keeps names beginning with "Br", such as "Brake pad".
	 */
	public String[] getAllProduct(String name) {
		String selectQuery;
		if (name.equals(""))
			selectQuery = "SELECT * FROM " + TABLE_PRODUCT + " ORDER BY "
					+ TABLE_PRODUCT + "." + PRODUCT_NAME + " ASC";
		else
			selectQuery = "SELECT * FROM " + TABLE_PRODUCT + " WHERE "
					+ TABLE_PRODUCT + "." + PRODUCT_NAME + " LIKE ? ORDER BY "
					+ TABLE_PRODUCT + "." + PRODUCT_NAME + " ASC";
		// Unlike getProduct, this uses only a trailing %, so it matches at the start of the name
		// and not anywhere in it.
		String[] args = name.equals("") ? null : new String[] { name + "%" };

		db = this.getReadableDatabase();
		Cursor c1 = db.rawQuery(selectQuery, args);
		String[] result;
		if (c1.getCount() > 0) {
			result = new String[c1.getCount()];
			int i = 0;
			while (c1.moveToNext()) {
				result[i] = c1.getString(1);
				i = i + 1;
			}
			c1.close();
			db.close();
		} else {
			c1.close();
			db.close();
			result = new String[0];
		}
		return result;
	}
	
	/**
	 * Stores an enquiry with today's date in year-month-day form, without the time. The insert
	 * counts as successful when the returned row id is above 0.
	 */
	public boolean insertEnquiry(Enquiry enquiry) {
		
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		System.out.println(dateFormat.format(date));
		
		db = this.getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		initialValues.put(CUSTOMER_MOBILE, enquiry.getNumber());
		initialValues.put(VEHICLE_NAME, enquiry.getVehicle());
		initialValues.put(MFG, enquiry.getModel());
		initialValues.put(VERSION, enquiry.getVersion());
		initialValues.put(FUEL, enquiry.getFuel());
		initialValues.put(DESRIPTION, enquiry.getDescription());
		initialValues.put(QUANTITY, enquiry.getQuantity());
		initialValues.put(ENTRY_DATE, dateFormat.format(date));

		boolean createSuccessful = db.insert(TABLE_ENQUIRY, null, initialValues) > 0;
		db.close();
		return createSuccessful;
	}
	
	/**
	 * Maps each enquiry column back by position, from id at index 0 to entry_date at index 8,
	 * matching the column order of the CREATE statement in onCreate.
	 */
	public List<Enquiry> getEnquiryList() {
		List<Enquiry> enquiryList = new ArrayList<Enquiry>();
		db = this.getReadableDatabase();
		String query = "SELECT * FROM " + TABLE_ENQUIRY;
		Cursor cursor = db.rawQuery(query, null);
		int cnt = cursor.getCount();

		if (cnt > 0) {
			if (cursor.moveToFirst()) {
				do {
					Enquiry pe = new Enquiry();
					pe.setId(cursor.getString(0));
					pe.setNumber(cursor.getString(1));
					pe.setVehicle(cursor.getString(2));
					pe.setModel(cursor.getString(3));
					pe.setVersion(cursor.getString(4));
					pe.setFuel(cursor.getString(5));
					pe.setDescription(cursor.getString(6));
					pe.setQuantity(cursor.getString(7));
					pe.setDate(cursor.getString(8));
					enquiryList.add(pe);

				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		db.close();
		return enquiryList;
	}
}
