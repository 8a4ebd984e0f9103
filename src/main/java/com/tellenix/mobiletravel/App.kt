/*
 * Sets up settings, key-value storage, toasts and the database, starts AMap only after the
 * agreement, and counts started activities to detect a return from the background. When the count
 * rises from zero after having fallen to zero, the splash activity is opened over the activity
 * being started.
 */
package com.tellenix.mobiletravel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.cssq.base.util.MMKVUtil
import com.cssq.base.util.ToastUtil
import com.tellenix.mobiletravel.db.AppDatabase
import com.tellenix.mobiletravel.ui.splash.FrontActivity

class App : Application() {
    companion object {
        /**
         * Any non-empty stored value counts as accepted.
         */
        const val AGREEMENT_KEY = "agreement_accepted"
    }

    private var startedActivities = 0
    private var wentToBackground = false

    override fun onCreate() {
        super.onCreate()
        AppSettings.init(this)
        MMKVUtil.init(this)
        ToastUtil.init(this)
        AppDatabase.init(this)
        // AMap is given the privacy consent only once the agreement was accepted (MainActivity)
        if (MMKVUtil[AGREEMENT_KEY, ""].isNotEmpty()) AmapSetup.init(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // back in the foreground: the hot-start splash shows first
                if (startedActivities++ == 0 && wentToBackground && activity !is FrontActivity) {
                    wentToBackground = false
                    activity.startActivity(Intent(activity, FrontActivity::class.java))
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // The pre-decrement means the last started activity to stop is what marks the app
                // as backgrounded.
                if (--startedActivities == 0) wentToBackground = true
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}
