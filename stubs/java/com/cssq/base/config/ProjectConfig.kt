// Stand-in for the maker's base library (com.cssq.base, not served): the project's ad switches and its open activities.
package com.cssq.base.config

import android.app.Activity
import com.tellenix.mobiletravel.AppSettings

object ProjectConfig {
    /** The open activities, kept by the base activity. */
    val activityList = mutableListOf<Activity>()

    val config = Config()

    class Config {
        val isShowAdIcon: Boolean get() = AppSettings["is_show_ad_icon"].toBoolean()
        val isBlackAd: Boolean get() = AppSettings["is_black_ad"].toBoolean()
    }
}
