// Stand-in for the maker's base library (com.cssq.base, not served): a short toast of a message.
package com.cssq.base.util

import android.content.Context
import android.widget.Toast

object ToastUtil {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun showShort(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
