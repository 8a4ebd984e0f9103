/*
 * Visibility shortcuts, both as an object and as View extensions. toDp multiplies by the system
 * density and adds 0.5 to round, so 15 at density 1.5 gives 23.
 */
package unnamed

import android.content.res.Resources
import android.view.View

object ViewUtils {
    fun show(v: View) = v.visible()
    fun hide(v: View) = v.gone()
    fun invisible(v: View) = v.invisible()
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() = visible()
fun View.hide() = gone()
/**
 * Top-level show(View) and the extension View.show() would both compile to show(View), so these
 * two get different JVM names.
 */
@JvmName("showView")
fun show(view: View) = view.visible()

@JvmName("hideView")
fun hide(view: View) = view.gone()

/** dp 转像素 */
fun Int.toDp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

