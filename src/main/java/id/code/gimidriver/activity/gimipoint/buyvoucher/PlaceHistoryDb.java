/*
 * Keeps recently chosen places in a local SQLite table and reads back the newest few.
 * setPlaceHistory writes one row per address with a timestamp supplied by the caller.
 * getPlaceHistory returns at most three rows, ordered by that timestamp with the newest first.
 */
package id.code.gimidriver.activity.gimipoint.buyvoucher;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import id.code.gimidriver.model.PlaceModel;

import java.util.ArrayList;

public class PlaceHistoryDb extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "place_history.db";

    private static final String TABLE_PLACE_HISTORY = "placeHistory";

    private static final String KEY_ADDRESS = "address";
    private static final String KEY_LAT = "lat";
    private static final String KEY_LNG = "lng";
    private static final String KEY_TIME = "time";

    public PlaceHistoryDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because the address column is UNIQUE, replace() in setPlaceHistory overwrites the
        // existing row for a repeated address instead of adding a duplicate, so picking a place
        // again only refreshes its coordinates and time.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_PLACE_HISTORY + "("
                + KEY_ADDRESS + " TEXT UNIQUE," + KEY_LAT + " REAL,"
                + KEY_LNG + " REAL," + KEY_TIME + " REAL)";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any change of schema version discards all saved history and recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLACE_HISTORY);
        onCreate(db);
    }

    public ArrayList<PlaceModel> getPlaceHistory() {
        SQLiteDatabase db = this.getReadableDatabase();
        // With four stored rows, the one with the smallest time is left out. Columns are then read
        // by position, which relies on SELECT * returning them in CREATE TABLE order: address,
        // lat, lng, time.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_PLACE_HISTORY + " ORDER BY " + KEY_TIME + " DESC LIMIT 3", null);
        ArrayList<PlaceModel> places = new ArrayList<>();
        while (cursor.moveToNext()) {
            PlaceModel place = new PlaceModel();
            // The time column is used only for ordering and is not copied into the model.
            place.setAddress(cursor.getString(0));
            place.setLat(cursor.getDouble(1));
            place.setLng(cursor.getDouble(2));
            places.add(place);
        }
        cursor.close();
        return places;
    }

    public void setPlaceHistory(PlaceModel place, double time) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_ADDRESS, place.getAddress());
        contentValues.put(KEY_LAT, place.getLat());
        contentValues.put(KEY_LNG, place.getLng());
        contentValues.put(KEY_TIME, time);
        // On an address conflict, replace deletes the old row and inserts this one, so lat, lng
        // and time all take the values of the latest call.
        db.replace(TABLE_PLACE_HISTORY, null, contentValues);
    }
}
