// Stand-in for the maker's base library (com.cssq.base, not served): its log.
package com.cssq.base.util

import android.util.Log

object LogUtil {
    private const val TAG = "LogUtil"

    fun i(msg: String) = Log.i(TAG, msg)
}
