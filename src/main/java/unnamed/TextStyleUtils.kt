/*
 * Switches an address TextView between a bold placeholder look and a single-line marquee.
 */
package unnamed

import android.graphics.Typeface
import android.text.TextUtils
import android.widget.TextView

/** 地址卡片文字：未设置时的提示样式，已设置时单行滚动显示地址 */
object TextStyleUtils {
    fun setPlaceholderStyle(tv: TextView) {
        tv.ellipsize = null
        tv.setTypeface(null, Typeface.BOLD)
    }

    fun setFilledStyle(tv: TextView) {
        tv.isSingleLine = true
        tv.ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee forever; it only scrolls while the view is selected or focused.
        tv.marqueeRepeatLimit = -1
        tv.setTypeface(null, Typeface.NORMAL)
    }
}
