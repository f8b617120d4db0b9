/*
 * Keeps a shopping cart in a local SQLite table, one row per product with its chosen size, option,
 * toppings and amount, plus a quantity counter. Adding goes through insertCartDataNew, which bumps
 * the quantity of a matching row or inserts a new row with quantity 1, while findRowData and
 * repeatProduct change quantities of rows already there. The read methods rebuild ModelCart or
 * ModelStoreCart objects or sum quantities from raw cursors by column position. Most methods open
 * a database handle and close it through closeDB before returning.
 */
package com.fenralor.user.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.fenralor.user.model.ModelStoreCart;
import com.fenralor.user.model.cart_model.ModelCart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DBHelperCart extends SQLiteOpenHelper {
    private static final String TAG = "DBHelper";
    /**
     * Passed to SQLiteOpenHelper, which calls onUpgrade when this number is raised above the one
     * stored in an existing database file.
     */
    private static final int DB_VERSION = 1;

    private static final String TABLE_CART = "tableCart";
    /**
     * The column order here, as created in createCartTable, fixes the cursor indices used below: 0
     * cart id, 1 product id, 2 quantity, 3 amount, 4 size, 5 option, 6 toppings, 7 name, 8 date.
     */
    private static final String CART_ID = "cartId";
    private static final String PRODUCT_ID = "productId";
    private static final String PRODUCT_QUANTITY = "productQuantity";
    private static final String PRODUCT_TOTAL_AMOUNT = "productTotalAmount";
    private static final String PRODUCT_CUSTOMIZE_SIZE = "productCustomizeSize";
    private static final String PRODUCT_CUSTOMIZE_OPTION = "productCustomizeOption";
    private static final String PRODUCT_CUSTOMIZE_TOPPINGS = "productCustomizeToppings";
    private static final String DS_PRODUCT_NAME = "dsProductName";
    private static final String DATE = "updatedDate";

    public DBHelperCart(Context context) {
        // The database file name is the app package name followed by "tableCart_db", so each
        // installed app gets its own cart file.
        super(context, context.getPackageName() + TABLE_CART + "_db", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createCartTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    private void createCartTable(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE " + TABLE_CART + " (");
        builder.append(" " + CART_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,");
        builder.append(" " + PRODUCT_ID + " INTEGER ,");
        builder.append(" " + PRODUCT_QUANTITY + " INTEGER ,");
        builder.append(" " + PRODUCT_TOTAL_AMOUNT + " REAL ,");
        builder.append(" " + PRODUCT_CUSTOMIZE_SIZE + " TEXT ,");
        builder.append(" " + PRODUCT_CUSTOMIZE_OPTION + " TEXT ,");
        builder.append(" " + PRODUCT_CUSTOMIZE_TOPPINGS + " TEXT ,");
        builder.append(" " + DS_PRODUCT_NAME + " TEXT ,");
        builder.append(" " + DATE + " TEXT DEFAULT current_timestamp,");
        // Under SQLite's UNIQUE rules NULL values count as distinct, so two rows with a NULL
        // option or toppings do not conflict here even if the other four columns are equal.
        builder.append("CONSTRAINT \"uniqueProduct\" UNIQUE ( " + PRODUCT_ID + "," + PRODUCT_TOTAL_AMOUNT + "," + PRODUCT_CUSTOMIZE_SIZE + "," + PRODUCT_CUSTOMIZE_OPTION + "," + PRODUCT_CUSTOMIZE_TOPPINGS + " )");

        builder.append(" ) ");
        db.execSQL(builder.toString());
    }

    /**
     * Finds a row with the same product id, amount and size, and the same option and toppings when
     * those are non-empty; if one is found its quantity goes up by 1, otherwise a new row starts
     * at quantity 1.
     */
    public void insertCartDataNew(int product_id, String product_name, int product_quantity, double product_total, String product_customize_size, String product_customize_option, String product_customize_toppings) {
        Log.d(TAG, "insertCartData: id::" + product_id + " productName::" + product_name + " quantity::" + product_quantity + " total::" + product_total + " size::" + product_customize_size + " option::" + product_customize_option + " toppings::" + product_customize_toppings + "");
        SQLiteDatabase database = getWritableDatabase();
        //check if data exit
        String query = "SELECT * FROM " + TABLE_CART + " WHERE " + PRODUCT_ID + "=" + product_id + " AND " + PRODUCT_TOTAL_AMOUNT + "=" + product_total + " AND " + PRODUCT_CUSTOMIZE_SIZE + "=" + product_customize_size +
                (!TextUtils.isEmpty(product_customize_option) ? " AND " + PRODUCT_CUSTOMIZE_OPTION + "=" + DatabaseUtils.sqlEscapeString(product_customize_option) : "") + (!TextUtils.isEmpty(product_customize_toppings) ? " AND " + PRODUCT_CUSTOMIZE_TOPPINGS + "=" + DatabaseUtils.sqlEscapeString(product_customize_toppings) : "");
        Log.d(TAG, "insertCartDataNew: " + query);
        Cursor cursor = database.rawQuery(query, null);
        Log.d(TAG, "insertCartDataNew:if " + cursor.moveToFirst());
        if (cursor.moveToFirst()) {
            //data found increment quantity by 1
            @SuppressLint("Range") int cart_id = cursor.getInt(0);
            @SuppressLint("Range") int quantity = cursor.getInt(2);
            Log.d(TAG, "insertCartDataNew:found id =>" + cart_id);
            Log.d(TAG, "insertCartDataNew:found qty =>" + quantity);
            ContentValues cv = new ContentValues();
            cv.put(PRODUCT_QUANTITY, quantity + 1);
            // Refreshing the date makes this row the newest one for getIdWiseCartLastItem.
            cv.put(DATE, getDateTime());
            //update cart Product
            database.update(TABLE_CART, cv, "cartId=" + cart_id, null);
        } else {
            //no data found add new row
            ContentValues cv = new ContentValues();
            cv.put(PRODUCT_ID, product_id);
            cv.put(PRODUCT_QUANTITY, 1);
            cv.put(PRODUCT_TOTAL_AMOUNT, product_total);
            cv.put(PRODUCT_CUSTOMIZE_SIZE, product_customize_size);
            cv.put(PRODUCT_CUSTOMIZE_OPTION, product_customize_option);
            cv.put(PRODUCT_CUSTOMIZE_TOPPINGS, product_customize_toppings);
            cv.put(DS_PRODUCT_NAME, product_name);
            cv.put(DATE, getDateTime());

            //add new row
            long rowId = database.insert(TABLE_CART, null, cv);
            Log.d(TAG, "insertCartDataNew: " + rowId);
        }
        cursor.close();
        closeDB(database);
    }

    public void closeDB(SQLiteDatabase database) {
        database.close();
    }

    /**
     * Looks for a row of this product whose quantity equals product_quantity, then adds or removes
     * one unit. The size condition applies only when product_customize is not 0, and option and
     * topping apply only when non-empty. If nothing matches, the table stays unchanged.
     */
    public void findRowData(int product_id, int product_quantity, int product_customize, String product_option, String product_topping, boolean isAdd) {
        SQLiteDatabase database = getWritableDatabase();
        String product_option_toppings = !TextUtils.isEmpty(product_option) ? " AND " + PRODUCT_CUSTOMIZE_OPTION + "=" + DatabaseUtils.sqlEscapeString(product_option) : "";
        String product_toppings = !TextUtils.isEmpty(product_topping) ? " AND " + PRODUCT_CUSTOMIZE_TOPPINGS + "=" + DatabaseUtils.sqlEscapeString(product_topping) : "";
        //check if data exit select
        String query = "SELECT * FROM " + TABLE_CART + " WHERE " + PRODUCT_ID + "=" + product_id + ((product_customize != 0 ? " AND " + PRODUCT_CUSTOMIZE_SIZE + "=" + product_customize : "")) + " AND " + PRODUCT_QUANTITY + "=" + product_quantity + product_option_toppings + product_toppings;
        Log.d(TAG, "findRowData: " + query);
        Cursor cursor = database.rawQuery(query, null);
        Log.d(TAG, "findRowData:if " + cursor.moveToFirst());
        if (cursor.moveToFirst()) {
            //data found, increment or decrement quantity by 1
            @SuppressLint("Range") int cart_id = cursor.getInt(0);
            @SuppressLint("Range") int quantity = cursor.getInt(2);
            if (isAdd)
                quantity++;
            else quantity--;
            Log.d(TAG, "findRowData:found id =>" + cart_id);
            Log.d(TAG, "findRowData:found qty =>" + quantity);
            // A decrement that reaches zero deletes the row instead of storing 0; for example, a
            // stored quantity of 1 with isAdd false gives 0, and the row is removed.
            if (quantity > 0) {
                //update qty
                ContentValues cv = new ContentValues();
                cv.put(PRODUCT_QUANTITY, quantity);
                cv.put(DATE, getDateTime());
                //update cart Product
                database.update(TABLE_CART, cv, "cartId=" + cart_id, null);
            } else {
                //delete row
                database.delete(TABLE_CART, "cartId=" + cart_id, null);
            }
        }
        cursor.close();
        closeDB(database);
    }

    @SuppressLint("SimpleDateFormat")
    private String getDateTime() {
        // This fixed-width, zero-padded pattern sorts as text in time order, which the ORDER BY on
        // the date column in getIdWiseCartLastItem relies on.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Returns one ModelCart per row in the table's natural order, or an empty list when the cart
     * is empty; the product name and date columns are not read.
     */
    public List<ModelCart> getCartAllData() {
        List<ModelCart> mData_ = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        final String query = "SELECT * FROM " + TABLE_CART;
        Cursor cursor = database.rawQuery(query, null);
        Log.d(TAG, "getCartAllProduct: count::" + cursor.getCount());

        if (cursor.moveToFirst()) {
            do {
                ModelCart mData = new ModelCart();
                mData.setCartDbId(cursor.getInt(0));
                mData.setProdId(cursor.getInt(1));
                mData.setProdQuantity(cursor.getInt(2));
                mData.setProdTotalAmount(cursor.getDouble(3));
                // The size column is declared TEXT but is read as an int, so SQLite converts the
                // stored text to a number.
                mData.setProdCustomizeSize(cursor.getInt(4));
                mData.setProdCustomizeOption(cursor.getString(5));
                mData.setProdCustomizeToppings(cursor.getString(6));
                mData_.add(mData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDB(database);
        return mData_;
    }

    /**
     * Same mapping as getCartAllData, with rows ordered by product id ascending; the order among
     * rows that share a product id is not fixed by the query.
     */
    public List<ModelCart> getCartAllDataSortByPId() {
        List<ModelCart> mData_ = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        final String query = "SELECT * FROM " + TABLE_CART+" ORDER BY "+PRODUCT_ID+" ASC";
        Cursor cursor = database.rawQuery(query, null);
        Log.d(TAG, "getCartAllProduct: count::" + cursor.getCount());

        if (cursor.moveToFirst()) {
            do {
                ModelCart mData = new ModelCart();
                mData.setCartDbId(cursor.getInt(0));
                mData.setProdId(cursor.getInt(1));
                mData.setProdQuantity(cursor.getInt(2));
                mData.setProdTotalAmount(cursor.getDouble(3));
                mData.setProdCustomizeSize(cursor.getInt(4));
                mData.setProdCustomizeOption(cursor.getString(5));
                mData.setProdCustomizeToppings(cursor.getString(6));
                mData_.add(mData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDB(database);
        return mData_;
    }

    /**
     * Picks the row of this product with the latest updated date. Only the cart id, product id and
     * quantity are filled in; when the product has no row, the newly built ModelCart is returned
     * without any setter called.
     */
    public ModelCart getIdWiseCartLastItem(int prodId) {
        final String query = "SELECT * FROM " + TABLE_CART + " where " + PRODUCT_ID + "=" + prodId + " ORDER by " + DATE + " desc LIMIT 1";
        SQLiteDatabase db = this.getReadableDatabase();
        ModelCart modelCart = new ModelCart();
        Cursor cursor = db.rawQuery(query, null);
        Log.d(TAG, "getIdWiseLastItem: cursor::" + cursor.getCount());
        if (cursor.moveToFirst()) {
            Log.d(TAG, "getIdWiseLastItem: ");
            modelCart.setCartDbId(cursor.getInt(0));
            modelCart.setProdId(cursor.getInt(1));
            modelCart.setProdQuantity(cursor.getInt(2));
        }
        cursor.close();
        closeDB(db);
        return modelCart;
    }

    /**
     * Adds up the quantity column and the stored amount column over all rows. For rows (quantity
     * 2, amount 5.0) and (quantity 1, amount 3.0) the result is 3 items and 8.0.
     */
    public ModelStoreCart dsGetCartTotalItemAndAmount() {
        double cart_total_amount = 0;
        int cart_total_itemSize = 0;
        SQLiteDatabase database = getReadableDatabase();
        ModelStoreCart mData = new ModelStoreCart();
        final String query = "SELECT * FROM " + TABLE_CART;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                cart_total_itemSize += cursor.getInt(2);
                cart_total_amount += cursor.getDouble(3);
            } while (cursor.moveToNext());
        }
        Log.d(TAG, "getCartAllProduct==========: count::" + cursor.getCount() + " amount::" + cart_total_amount);
        Log.d(TAG, "getCartAllProduct==========: " + query);
        mData.setCartTotalItemSize(cart_total_itemSize);
        mData.setCartTotalAmount(cart_total_amount);
        cursor.close();
        closeDB(database);
        return mData;
    }

    /**
     * Sets the quantity of one row to prodQuantity outright rather than adding to it, and
     * refreshes its date. The update call returns the number of rows changed, which is 0 when no
     * row has that cart id.
     */
    public void repeatProduct(int dbId, int prodQuantity) {
        //Update quantity
        ContentValues cv = new ContentValues();
        cv.put(PRODUCT_QUANTITY, prodQuantity);
        cv.put(DATE, getDateTime());
        SQLiteDatabase db_ = getWritableDatabase();
        long update_ = db_.update(TABLE_CART, cv, "cartId='" + dbId + "'", null);
        Log.d(TAG, "updateCartProduct: DbHelper:::" + update_);
    }

    /**
     * Removes every cart row. Because cartId uses AUTOINCREMENT, SQLite keeps its counter, so ids
     * given out later do not reuse the old ones.
     */
    public void clearDb() {
        Log.d(TAG, "clearDb: ");
        SQLiteDatabase db = getWritableDatabase();
        final String DELETE_ALL_DATA = "delete from " + TABLE_CART;
        db.execSQL(DELETE_ALL_DATA);
        closeDB(db);
    }

    /**
     * Runs the same delete-all statement as clearDb.
     */
    public void deleteCartAllItems() {
        Log.d(TAG, "deleteCartAllItems: ");
        SQLiteDatabase db = getWritableDatabase();
        final String DELETE_ALL_DATA = "DELETE FROM " + TABLE_CART;
        db.execSQL(DELETE_ALL_DATA);
        closeDB(db);
    }

    /**
     * Removes cart rows of a product. A typeSize of 0 or 2 removes every row of productId, and any
     * other value removes only the rows whose size equals proSize.
     */
    public void dsUpdateCartItemSizeAndProduct(int typeSize, int productId, String proSize) {
        SQLiteDatabase db = getWritableDatabase();
        Log.d(TAG, "getIdWiseLastItem: productId::" + productId);
        Log.d(TAG, "getIdWiseLastItem: type::" + typeSize);
        Log.d(TAG, "getIdWiseLastItem: removeSize::" + proSize);
        String deleteQuery = "";
        if (typeSize == 0 || typeSize == 2)
            deleteQuery = "DELETE FROM " + TABLE_CART + " WHERE " + PRODUCT_ID + "=" + productId;
        else
            deleteQuery = "DELETE FROM " + TABLE_CART + " WHERE " + PRODUCT_ID + "=" + productId + " AND " + PRODUCT_CUSTOMIZE_SIZE + "=" + proSize;
        db.execSQL(deleteQuery);
        closeDB(db);
    }

    /**
     * Returns the sum of all quantities, which is 0 when the table is empty; unlike
     * dsGetCartTotalItemAndAmount, it reads no amounts.
     */
    public int cartTotalQuantity() {
        int cartQuantity = 0;
        SQLiteDatabase database = getReadableDatabase();
        final String query = "SELECT * FROM " + TABLE_CART;
        Cursor cursor = database.rawQuery(query, null);
        Log.d(TAG, "getCartAllProduct: count::" + cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                cartQuantity += cursor.getInt(2);
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDB(database);
        return cartQuantity;
    }
}
