/*
 * Model for one search entry, plus the click callback that receives the entry's text and row
 * position.
 */
package unnamed

import android.graphics.drawable.Drawable

/** 搜索词条；textColor 为颜色资源 id，0 表示默认颜色 */
class SearchBean(val text: String?, val isShowIcon: Boolean = false, val icon: Drawable? = null, val textColor: Int = 0)

interface OnSearchClickListener {
    fun onItemClick(text: String, position: Int)
}
