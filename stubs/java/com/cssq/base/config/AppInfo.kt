// Stand-in for the maker's base library (com.cssq.base, not served): the app's version and channel.
package com.cssq.base.config

import com.didichuxing.doraemonkit.util.AppUtils
import com.tellenix.mobiletravel.AppSettings

object AppInfo {
    val versionName: String get() = AppUtils.getAppVersionName()
    val channel: String get() = AppSettings["channel"]
}
