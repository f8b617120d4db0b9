/*
 * Keeps two local SQLite tables: recently searched places with their coordinates, and a product
 * cart. Each public method gets the database from the helper, runs one insert, update, delete or
 * query, and returns plain model objects. Most methods close the database afterwards, and the next
 * call reopens it through the helper. Cart rows are matched by product id for update, delete and
 * lookup, while the cart readers take columns by position, so they depend on the column order in
 * createTables.
 */
package com.fenralor.user.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fenralor.user.model.ModelStoreCart;
import com.fenralor.user.model.SearchLocation;
import com.fenralor.user.pojo.storeDetails.ProductListItem;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * The helper calls onUpgrade when this number is higher than the version stored in the
     * database file, and calls onCreate when no file exists.
     */
    private static final int DB_VERSION = 1;
    //Table Name
    private static final String TABLE_RECENT_SEARCH_LOCATION = "recentLocation";
    //Table Fields
    private static final String FIELD_ID = "id";
    private static final String FIELD_PLACE_NAME = "place_name";
    private static final String FIELD_PLACE_SECONDARY_NAME = "place_secondary_name";
    private static final String FIELD_LAT = "place_lat";
    private static final String FIELD_LONG = "place_long";
    private static final String TAG = "===dsAddProduct";

    /*Data Store Fields*/
    //Table Name
    private static final String TABLE_DS_CART = "dsCartTable";

    // Table Fields
    private static final String DS_ID = "dsId";
    private static final String DS_PRODUCT_ID = "dsProductId";
    private static final String DS_PRODUCT_NAME = "dsProductName";
    private static final String DS_PRODUCT_IMAGE = "dsProductImage";
    private static final String DS_PRODUCT_TYPE = "dsProductType";
    private static final String DS_PRODUCT_PRICE = "dsProductPrice";
    private static final String DS_PRODUCT_DISCOUNT_PRICE = "dsProductDiscountPrice";
    private static final String DS_PRODUCT_COUNT = "dsProductCount";
    private static final String DS_PRODUCT_TOTAL_AMOUNT = "dsProductTotalAmount";
    private static final String PRODUCT_OFFER_CALCULATION = "productOfferCalculation";

    //Database Reference...... with package name.
    public DBHelper(Context context) {
        // The file name is the package name plus "_DB"; for example, a package a.b.c gives
        // a.b.c_DB.
        super(context, context.getPackageName() + "_DB", null, DB_VERSION);
    }

    //database table creation
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creates both tables, the recent search locations and the cart.
        createTables(db);

    }

    //Drop the old tables on upgrade and create them again.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // When the old version is 1, both tables are dropped, and when it is 2, only the cart is
        // dropped, before onCreate rebuilds. For any other old version nothing is dropped before
        // onCreate runs.
        switch (oldVersion) {
            case 1:
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECENT_SEARCH_LOCATION);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_DS_CART);
                break;

            case 2:
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_DS_CART);
        }
        onCreate(db);
    }
    //=============User Data Store====================================//

    //==============Create Recent Search Location and Cart Tables for DS===============================//
    private void createTables(SQLiteDatabase db) {
        //create new table
        String createTable = "CREATE TABLE " + TABLE_RECENT_SEARCH_LOCATION + "(" + FIELD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + FIELD_PLACE_NAME + " TEXT," + FIELD_PLACE_SECONDARY_NAME + " TEXT," + FIELD_LAT + " DOUBLE," + FIELD_LONG + " DOUBLE )";
        db.execSQL(createTable);

        // The column positions from this statement run from 0 for dsId to 8 for
        // dsProductTotalAmount, with the count at 7. The cart readers pass these indices to the
        // cursor, so adding or moving a column here shifts them all.
        String createCartTable = "CREATE TABLE " + TABLE_DS_CART + " ( " + DS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ," + DS_PRODUCT_ID + " INTEGER ," + DS_PRODUCT_NAME + " TEXT ," + DS_PRODUCT_IMAGE + " TEXT ," + DS_PRODUCT_TYPE + " INTEGER ," + DS_PRODUCT_PRICE + " REAL ," + DS_PRODUCT_DISCOUNT_PRICE + " REAL ," + DS_PRODUCT_COUNT + " INTEGER ," + DS_PRODUCT_TOTAL_AMOUNT + " REAL  ) ";
        db.execSQL(createCartTable);
    }

    //==============Insert Data for DS==================//
    public void insertSearchLocationData(String name, String secondaryName, double lat, double lng) {
        // A place is skipped when a row with the same latitude and longitude already exists, so a
        // repeated search adds no second row even if its name differs.
        boolean searchLocationInserted = isSearchLocationInserted(lat, lng);
        Log.d(TAG, "insertSearchLocationData: " + searchLocationInserted + "=" + name + "," + secondaryName + "," + lat + "," + lng);
        if (!searchLocationInserted) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(FIELD_PLACE_NAME, name);
            values.put(FIELD_PLACE_SECONDARY_NAME, secondaryName);
            values.put(FIELD_LAT, lat);
            values.put(FIELD_LONG, lng);
            db.insert(TABLE_RECENT_SEARCH_LOCATION, null, values);
            if (db.isOpen()) {
                db.close(); // Closing database connection
            }
        }
    }

    private boolean isSearchLocationInserted(double lat, double lng) {
        // The doubles are written into the SQL as text and compared with =, so a row counts as
        // found only when both values match exactly.
        String query = "select * from " + TABLE_RECENT_SEARCH_LOCATION + " WHERE " + FIELD_LAT + " = " + lat + " and " + FIELD_LONG + " = " + lng+"";
        Log.d(TAG, "isInserted: " + query);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // Any row count above zero means found. The cursor is closed on both paths, and the
        // database stays open for the insert that follows in insertSearchLocationData.
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    public ArrayList<SearchLocation> getSearchedLocation() {
        // Places are ordered newest first by id and capped at 15, so with ids 1 to 20 saved, the
        // list holds ids 20 down to 6.
        String selectQuery = "select * from " + TABLE_RECENT_SEARCH_LOCATION + " ORDER BY ID DESC LIMIT 15";

        ArrayList<SearchLocation> listRecentSearchLocation = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d(TAG, "getData: " + cursor.getCount() + " " + selectQuery);
        if (cursor.moveToFirst()) {
            do {

                SearchLocation location = new SearchLocation();
                // Columns are looked up by name here, unlike in the cart readers, so this mapping
                // does not depend on column order.
                location.setName(cursor.getString(cursor.getColumnIndex(FIELD_PLACE_NAME)));
                location.setSecondaryName(cursor.getString(cursor.getColumnIndex(FIELD_PLACE_SECONDARY_NAME)));
                location.setLat(cursor.getDouble(cursor.getColumnIndex(FIELD_LAT)));
                location.setLng(cursor.getDouble(cursor.getColumnIndex(FIELD_LONG)));
                listRecentSearchLocation.add(location);
            } while (cursor.moveToNext());
        }
        cursor.close();
        if (db.isOpen()) {
            db.close(); // Closing database connection
        }
        return listRecentSearchLocation;
    }


    //================== Data Store Cart Function ==========================================//
    //Inserting Cart Data========================================//
    public void dsInsertCartData(ProductListItem productListItem) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // A new row is added each time, even when the product id is already in the cart.
        // isDsCartProductAlreadyAdded reports whether such a row exists, so a caller can choose
        // between this method and dsUpdateCartProduct.
        values.put(DS_PRODUCT_ID, productListItem.getProductId());
        values.put(DS_PRODUCT_NAME, productListItem.getProductName());
        values.put(DS_PRODUCT_IMAGE, productListItem.getProductImage());
        values.put(DS_PRODUCT_TYPE, productListItem.getFoodType());
        values.put(DS_PRODUCT_PRICE, productListItem.getProductAmount());
        values.put(DS_PRODUCT_DISCOUNT_PRICE, productListItem.getDiscountAmount());
        // The product's size value is what this table stores and later sums as the item count.
        values.put(DS_PRODUCT_COUNT, productListItem.getProductSize());
        values.put(DS_PRODUCT_TOTAL_AMOUNT, productListItem.getProductTotalAmount());

        // insert returns the new row id, or -1 when the row could not be added, and the result is
        // only logged here.
        long rowId = db.insert(TABLE_DS_CART, null, values);
        Log.d(TAG, "insertCartData: DbHelper::" + rowId);
        db.close();
    }

    //Update the cart==============================//
    public void dsUpdateCartProduct(ProductListItem productListItem) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // The product id is not among the values; it only selects rows in the where clause, so
        // every row with that id gets the new name, prices, count and total.
        values.put(DS_PRODUCT_NAME, productListItem.getProductName());
        values.put(DS_PRODUCT_IMAGE, productListItem.getProductImage());
        values.put(DS_PRODUCT_TYPE, productListItem.getFoodType());
        values.put(DS_PRODUCT_PRICE, productListItem.getProductAmount());
        values.put(DS_PRODUCT_DISCOUNT_PRICE, productListItem.getDiscountAmount());
        values.put(DS_PRODUCT_COUNT, productListItem.getProductSize());
        values.put(DS_PRODUCT_TOTAL_AMOUNT, productListItem.getProductTotalAmount());

// updating row
        long updatedRows = db.update(TABLE_DS_CART, values, DS_PRODUCT_ID + "='" + productListItem.getProductId()
                + "'", null);
        Log.d(TAG, "updateCartProduct: DbHelper:::" + updatedRows);
    }

    //Checking Product Is Already Added In cart or not ==========================//
    public boolean isDsCartProductAlreadyAdded(int id) {
        // Returns true when one or more rows carry this product id and false when none do.
        String query = "SELECT * FROM " + TABLE_DS_CART + " WHERE " + DS_PRODUCT_ID + " = " + id;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        Log.d(TAG, "isProductAlreayAdded: DbHelper::" + cursor.getCount());
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    //Get the Product Item Count =======================//
    public int dsGetSelectedProductsSize(int productId) {
        Log.d(TAG, "getSelectedProductsCount: id====" + productId);
        SQLiteDatabase db = this.getReadableDatabase();
        int count = 0;
        // The product id is quoted here, but SQLite applies numeric affinity for the INTEGER
        // column, so '12' still matches 12.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_DS_CART + " WHERE " + DS_PRODUCT_ID + "='" + productId + "'", null);
        if (cursor.moveToFirst()) {
            // Index 7 is dsProductCount. Only the first matching row is read, and 0 is returned
            // when the product is not in the cart.
            count = cursor.getInt(7);
            Log.d(TAG, "getSelectedProductsCount: count===" + count);
        }
        cursor.close();
        db.close();

        return count;
    }

    //Get all products of the cart as model class items.========================//
    public List<ProductListItem> dsGetCartAllProduct() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<ProductListItem> listData = new ArrayList<>();
        String query = "SELECT * FROM " + TABLE_DS_CART;
        Cursor cursor = db.rawQuery(query, null);
        Log.d(TAG, "getCartAllProduct: count::" + cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                ProductListItem cartData = new ProductListItem();
                // The indices follow createTables: 1 product id, 2 name, 3 image, 4 type, 5 price,
                // 6 discount, 7 count, 8 total; dsId at 0 is not copied.
                cartData.setProductId(cursor.getInt(1));
                cartData.setProductName(cursor.getString(2));
                cartData.setProductImage(cursor.getString(3));
                cartData.setFoodType(cursor.getInt(4));
                // getFloat reads the REAL columns at float precision.
                cartData.setProductAmount(cursor.getFloat(5));
                cartData.setDiscountAmount(cursor.getFloat(6));
                cartData.setProductSize(cursor.getInt(7));
                cartData.setProductTotalAmount(cursor.getFloat(8));
                listData.add(cartData);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return listData;
    }

    //Get Cart Total amount and size.===================//
    public ModelStoreCart dsGetCartTotalItemAndAmount() {
        SQLiteDatabase db = this.getReadableDatabase();

        int selectedItemSize = 0;
        double totalAmount = 0;
        ModelStoreCart storeCart = new ModelStoreCart();

        String query = "SELECT * FROM " + TABLE_DS_CART;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // Counts and totals are summed over all rows. For example, a row with count 2 and
                // total 10.0 plus one with count 1 and total 5.5 gives 3 items and 15.5, and an
                // empty cart gives 0 and 0.0.
                selectedItemSize += cursor.getInt(7);
                totalAmount += cursor.getDouble(8);
            } while (cursor.moveToNext());
        }
        Log.d(TAG, "getCartAllProduct==========: count::" + cursor.getCount() + " amount::" + totalAmount);

        storeCart.setCartTotalItemSize(selectedItemSize);
        storeCart.setCartTotalAmount(totalAmount);

        cursor.close();
        db.close();

        return storeCart;
    }

    //Delete All Items From Cart==========//
    public void dsDeleteCartAllItems() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every cart row but keeps the table, which is the same statement dsClearCartTable
        // runs.
        db.execSQL("DELETE FROM " + TABLE_DS_CART);
        db.close();
    }

    //Delete Selected Item From Cart=====================//
    public void dsDeletedCartSelectedItem(int productId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes all rows whose product id matches, and no error is raised when none match.
        db.execSQL("DELETE FROM " + TABLE_DS_CART +
                " WHERE " + DS_PRODUCT_ID + "='" + productId + "'");
        db.close();
    }

    //Update The Cart Item and total amount==========================//
    public void dsUpdateCartItemCountAndAmount(List<ProductListItem> listProductItems) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Only the count and total change, with one update per list item matched by product id, so
        // an item whose id is not in the table updates nothing.
        for (int i = 0; i < listProductItems.size(); i++) {
            ContentValues values = new ContentValues();

            values.put(DS_PRODUCT_COUNT, listProductItems.get(i).getProductSize());
            values.put(DS_PRODUCT_TOTAL_AMOUNT, listProductItems.get(i).getProductTotalAmount());

            // updating row
            long updatedRows = db.update(TABLE_DS_CART, values, DS_PRODUCT_ID + "='" + listProductItems.get(i).getProductId()
                    + "'", null);
            Log.d(TAG, "dsUpdateCartItemCountAndAmount: update::" + updatedRows);
        }
    }

    //Clear the cart table.
    public void dsClearCartTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_DS_CART);
        db.close();
    }
}
