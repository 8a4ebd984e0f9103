/*
 * Supports the navigation preference dialog. ThemeHelper supplies resources and inflation,
 * NaviPreferences stores each option under a fixed key in the private "navi_preferences" file, and
 * NaviLogger forwards to Log.d. Saves go through two private put overloads; reads take the
 * caller's key and default.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** 导航偏好弹窗的主题：资源、布局填充和主题色（0 为默认主题） */
object ThemeHelper {
    @JvmField
    var themeColorId = 0

    @JvmStatic
    fun getResources(context: Context): Resources = context.resources

    /**
     * With a non-null root, the inflated view is attached to the root and the root is returned.
     */
    @JvmStatic
    fun inflate(context: Context, layoutId: Int, root: ViewGroup?): View = LayoutInflater.from(context).inflate(layoutId, root)
}

/** 导航偏好，保存在 SharedPreferences */
object NaviPreferences {
    private fun prefs(context: Context) = context.getSharedPreferences("navi_preferences", Context.MODE_PRIVATE)

    /**
     * Each save fetches the preferences and writes one key; apply writes asynchronously.
     */
    private fun put(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()

    private fun put(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()

    @JvmStatic
    fun getBoolean(context: Context, key: String, def: Boolean) = prefs(context).getBoolean(key, def)

    /**
     * Reading a key saved as a Boolean through getInt, or the reverse, throws ClassCastException,
     * so use the getter that matches the save.
     */
    @JvmStatic
    fun getInt(context: Context, key: String, def: Int) = prefs(context).getInt(key, def)

    /**
     * Defaults to false, so a flag that was never saved reads as off.
     */
    @JvmStatic
    fun getFlag(context: Context, key: String) = getBoolean(context, key, false)

    @JvmStatic
    fun saveDayNightMode(context: Context, mode: Int) = put(context, "DAY_NIGHT_MODE", mode)

    @JvmStatic
    fun saveCarDirectionMode(context: Context, mode: Int) = put(context, "CAR_DIRECTION_MODE", mode)

    @JvmStatic
    fun saveScaleAutoChange(context: Context, auto: Boolean) = put(context, "SCALE_AUTO_CHANGE", auto)

    /**
     * The key differs from the method name: readers must ask for "MUSIC_SHOW_EAGLE_MAP_MODE".
     */
    @JvmStatic
    fun saveEagleMapMode(context: Context, eagle: Boolean) = put(context, "MUSIC_SHOW_EAGLE_MAP_MODE", eagle)

    /**
     * Stored as an Int under "SCALE_BROADCAST_CHANGE".
     */
    @JvmStatic
    fun saveBroadcastMode(context: Context, mode: Int) = put(context, "SCALE_BROADCAST_CHANGE", mode)

    @JvmStatic
    fun saveMuteMode(context: Context, mute: Boolean) = put(context, "MUTE_MODE", mute)

    @JvmStatic
    fun saveStrategyTab1(context: Context, on: Boolean) = put(context, "NAVI_STRATEGY_TAB1", on)

    @JvmStatic
    fun saveStrategyTab2(context: Context, on: Boolean) = put(context, "NAVI_STRATEGY_TAB2", on)

    @JvmStatic
    fun saveStrategyTab3(context: Context, on: Boolean) = put(context, "NAVI_STRATEGY_TAB3", on)

    @JvmStatic
    fun saveStrategyTab4(context: Context, on: Boolean) = put(context, "NAVI_STRATEGY_TAB4", on)

    /**
     * The Moto tabs use separate keys ending in "_MOTO", so they never share state with the tabs
     * above.
     */
    @JvmStatic
    fun saveMotoStrategyTab1(context: Context, on: Boolean) = put(context, "NAVI_STRATEGY_TAB1_MOTO", on)

    @JvmStatic
    fun saveMotoStrategyTab2(context: Context, on: Boolean) = put(context, "NAVI_STRATEGY_TAB2_MOTO", on)

    @JvmStatic
    fun saveMotoStrategyTab3(context: Context, on: Boolean) = put(context, "NAVI_STRATEGY_TAB3_MOTO", on)

    @JvmStatic
    fun saveMotoStrategyTab4(context: Context, on: Boolean) = put(context, "NAVI_STRATEGY_TAB4_MOTO", on)
}

object NaviLogger {
    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
