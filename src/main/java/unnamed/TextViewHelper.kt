/*
 * Sets a TextView's relative compound drawables. Both calls clear all four slots, so
 * setDrawableEnd also removes the start, top and bottom icons.
 */
package unnamed

import android.widget.TextView
import androidx.annotation.DrawableRes

object TextViewHelper {
    /** 不显示广告图标时调用：去掉布局里文字旁的广告（视频）图标 */
    fun removeAdIcon(tv: TextView) = tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

    fun setDrawableEnd(tv: TextView, @DrawableRes res: Int) =
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0)
}
