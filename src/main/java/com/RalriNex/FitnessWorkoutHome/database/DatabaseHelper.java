/*
 * Keeps workout progress in one SQLite table, Days, where each row holds a day number plus text
 * progress, count and percentage values. Rows are added either with progress and percentage or
 * with a starting count, and later calls find rows by matching the Day column. The count-based
 * methods read and rewrite count for a given day, and getAllContactsDBs returns every row as
 * ContactsDB objects. Except getAllContactsDBs, each method catches its own exceptions, prints
 * them and falls back to 0.
 */
package com.RalriNex.FitnessWorkoutHome.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "names_db";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except id has TEXT affinity, so integers stored here come back as strings.
        // Day is not unique, so several rows may share one day.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE Days"
                + "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Day TEXT," +
                "progress TEXT," +
                "count TEXT," +
                "percentage TEXT" +
                ");";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DATABASE_VERSION drops the whole table, so all stored rows are lost.
        db.execSQL("DROP TABLE IF EXISTS Days");
        onCreate(db);
    }

    /**
     * The count column stays null on rows made here. The method returns 0 whether or not the
     * insert succeeds.
     */
    public long insertContactsDB(String Day, String progress, String percentage) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Day", Day);
            values.put("progress", progress);
            values.put("percentage", percentage);

            // insert row
            db.insert("Days", null, values);
            db.close(); // Closing database connection

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Under TEXT affinity, Day 3 and start 10 are stored as "3" and "10", which matches the "3"
     * that getCountDB binds for id 3.
     */
    public long insertStart(int Day, int start) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("Day", Day);
            values.put("count", start);

            // insert row
            db.insert("Days", null, values);
            db.close(); // Closing database connection

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads count from the first row whose Day equals id, so rows added by insertContactsDB for
     * that day can yield a null count and therefore 0.
     */
    public int getCountDB(int id) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor cursor = db.query("Days", new String[]{"count"}, "Day=?",
                    new String[]{""+id}, null, null, null);

            if (cursor != null) {
                cursor.moveToFirst();
            }

            // If no row has this Day, there is no count to read and the method returns 0. A null
            // or non-numeric count also gives 0.
            String countValue = cursor.getCount() > 0 ? cursor.getString(cursor.getColumnIndex("count")) : null;
            cursor.close();
            return Integer.parseInt(countValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the number of rows changed, or 0 when Day is not numeric or the update fails.
     */
    public int updateCountDB(String count,String Day) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("count", count);
            // Parsing and re-formatting Day turns "07" into "7", so it matches day numbers stored
            // by insertStart. Every row with that Day gets the new count.
            return db.update("Days", values, "Day = ?", new String[]{String.valueOf(Integer.parseInt(Day))});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * No exception handling here, so a query failure reaches the caller. Only id, Day and progress
     * are copied, and an empty table gives an empty list.
     */
    public List<ContactsDB> getAllContactsDBs() {
        List<ContactsDB> contactsList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM Days";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ContactsDB contacts = new ContactsDB();
                contacts.setId(cursor.getInt(cursor.getColumnIndex("id")));
                contacts.setDay(cursor.getString(cursor.getColumnIndex("Day")));
                contacts.setProgress(cursor.getString(cursor.getColumnIndex("progress")));
                contactsList.add(contacts);
            } while (cursor.moveToNext());
        }

        // close cursor and db connection
        cursor.close();
        db.close();

        // return contacts list
        return contactsList;
    }

    /**
     * Does the same update as updateCountDB with the arguments swapped, but always returns 0
     * instead of the changed-row count.
     */
    public int updateMainCountDB(String Day,String count) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("count", count);
            db.update("Days", values, "Day = ?", new String[]{String.valueOf(Integer.parseInt(Day))});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
