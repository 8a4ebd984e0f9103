/*
 * Reads and writes the line history table through the shared AppDatabase helper. Every database
 * call moves onto the IO dispatcher, so callers can suspend from the main thread. All reads go
 * through one helper that binds arguments as text and turns each cursor row into a bean.
 * AppDatabase.init must have run before any call.
 */
package com.tellenix.mobiletravel.db.dao

import android.content.ContentValues
import android.database.Cursor
import com.tellenix.mobiletravel.db.AppDatabase
import com.tellenix.mobiletravel.db.table.ThirdBusLineBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The history of opened lines (table third_bus_line), read and written off the main thread.
 */
object ThirdBusLineDao {
    private const val TABLE = "third_bus_line"
    /**
     * This is a getter, so each call asks the helper again; the helper keeps the database open
     * after the first open.
     */
    private val db get() = AppDatabase.instance.writableDatabase

    suspend fun insert(bean: ThirdBusLineBean): Long = withContext(Dispatchers.IO) {
        val values = ContentValues().apply {
            put("bus_linestrid", bean.busLinestrid)
            put("bus_linenum", bean.busLinenum)
            put("bus_staname", bean.busStaname)
            put("bus_stastan", bean.busStastan)
            put("bus_endstan", bean.busEndstan)
        }
        // The returned row id, or -1 when the insert fails, is also written back into the bean.
        db.insert(TABLE, null, values).also { bean.id = it }
    }

    suspend fun queryByStaname(staname: String): List<ThirdBusLineBean> =
        query("SELECT * FROM $TABLE WHERE bus_staname = ? ORDER BY id DESC", staname)

    /** Page [pageNum] (from 0) of [pageSize] rows, newest first. */
    suspend fun queryPage(pageNum: Int, pageSize: Int): List<ThirdBusLineBean> =
        query("SELECT * FROM $TABLE ORDER BY id DESC LIMIT ? OFFSET ?", pageSize, pageNum * pageSize)

    suspend fun delete(bean: ThirdBusLineBean): Int = withContext(Dispatchers.IO) {
        db.delete(TABLE, "id = ?", arrayOf(bean.id.toString()))
    }

    /**
     * rawQuery takes only string arguments, so numbers are turned into text. Page 2 of 10 binds
     * LIMIT 10 OFFSET 20 as "10" and "20", which gives rows 21 to 30, newest first.
     */
    private suspend fun query(sql: String, vararg args: Any): List<ThirdBusLineBean> = withContext(Dispatchers.IO) {
        db.rawQuery(sql, args.map { it.toString() }.toTypedArray()).use { c ->
            generateSequence { if (c.moveToNext()) read(c) else null }.toList()
        }
    }

    private fun read(c: Cursor) = ThirdBusLineBean(
        c.getString(c.getColumnIndexOrThrow("bus_linestrid")) ?: "",
        c.getString(c.getColumnIndexOrThrow("bus_linenum")) ?: "",
        c.getString(c.getColumnIndexOrThrow("bus_staname")) ?: "",
        c.getString(c.getColumnIndexOrThrow("bus_stastan")) ?: "",
        c.getString(c.getColumnIndexOrThrow("bus_endstan")) ?: ""
    ).apply { id = c.getLong(c.getColumnIndexOrThrow("id")) }
}
