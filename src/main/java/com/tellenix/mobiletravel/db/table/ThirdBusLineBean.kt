/*
 * Row of the line history table; id comes from insert or a read, and isSelect has no table column.
 */
package com.tellenix.mobiletravel.db.table

import androidx.annotation.Keep

/**
 * A line the user opened, kept in the history table; id is the row id (0 until stored).
 */
@Keep
data class ThirdBusLineBean(
    val busLinestrid: String,
    val busLinenum: String,
    val busStaname: String,
    val busStastan: String,
    val busEndstan: String
) {
    var id: Long = 0
    var isSelect: Boolean = false
}
