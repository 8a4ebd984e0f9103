/*
 * A dialog whose window is restyled every time it is shown.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window

/** 居中的通用弹窗：无标题、透明背景，宽度为屏幕的 80% */
class CommonDialog(activity: Activity) : Dialog(activity) {
    /**
     * requestWindowFeature must run before any content is set, so it is called in the constructor.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is 80% of the display width in pixels, so 1080 gives 864; the height wraps the
        // content.
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
