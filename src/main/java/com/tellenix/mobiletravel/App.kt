package com.tellenix.mobiletravel

import android.app.Application
import com.cssq.base.util.MMKVUtil
import com.cssq.base.util.ToastUtil

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppSettings.init(this)
        MMKVUtil.init(this)
        ToastUtil.init(this)
        com.tellenix.mobiletravel.db.AppDatabase.init(this)
    }
}
