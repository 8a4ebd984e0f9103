// Stand-in for the maker's base library (com.cssq.base, not served): its MMKV key-value store, kept here in SharedPreferences.
package com.cssq.base.util

import android.content.Context
import android.content.SharedPreferences

object MMKVUtil {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("mmkv", Context.MODE_PRIVATE)
    }

    fun save(key: String, value: String) = prefs.edit().putString(key, value).apply()

    operator fun get(key: String, default: String): String = prefs.getString(key, default) ?: default

    fun delete(key: String) = prefs.edit().remove(key).apply()
}
