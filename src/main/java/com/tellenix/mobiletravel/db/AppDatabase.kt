/*
 * Opens app.db at schema version 1 and creates the line-history table on first open; every DAO
 * reaches the single helper through the companion's instance.
 */
package com.tellenix.mobiletravel.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's SQLite database; App calls init once with the application.
 */
class AppDatabase private constructor(context: Context) : SQLiteOpenHelper(context, "app.db", null, 1) {

    /**
     * Runs only when the database file does not exist yet, so a schema change here does not reach
     * installed databases unless the version rises.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE third_bus_line (id INTEGER PRIMARY KEY AUTOINCREMENT, bus_linestrid TEXT, " +
                "bus_linenum TEXT, bus_staname TEXT, bus_stastan TEXT, bus_endstan TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    companion object {
        lateinit var instance: AppDatabase
            private set

        fun init(context: Context) {
            instance = AppDatabase(context.applicationContext)
        }
    }
}
