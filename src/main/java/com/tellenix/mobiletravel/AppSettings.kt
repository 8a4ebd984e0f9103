/*
 * get falls back to an empty string for an absent key, and before init only system properties can
 * answer. The asset is read once, as UTF-8.
 */
package com.tellenix.mobiletravel

import android.content.Context
import java.util.Properties

/**
 * The settings file that ships with the app (assets/settings.properties); a system property of the same name wins.
 */
object AppSettings {
    private val properties = Properties()

    fun init(context: Context) {
        context.assets.open("settings.properties").use { properties.load(it.reader(Charsets.UTF_8)) }
    }

    operator fun get(key: String): String = System.getProperty(key) ?: properties.getProperty(key, "")
}
