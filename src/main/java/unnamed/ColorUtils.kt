/*
 * Wraps Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
 */
package unnamed

import android.graphics.Color

object ColorUtils {
    fun parseColor(hex: String): Int = Color.parseColor(hex)
}

typealias ColorHelper = ColorUtils
