// Stand-in for the maker's base library (com.cssq.base, not served): the loading dialog.
package com.cssq.base.util

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.cssq.base.R

object LoadingUtils {
    /** The loading dialog while it shows. */
    var dialog: Dialog? = null
        private set

    fun showLoadingDialog(context: Context, text: String) {
        closeDialog()
        dialog = Dialog(context, R.style.NormalDialogStyle).apply {
            setContentView(R.layout.layout_loading_dialog)
            findViewById<TextView>(R.id.text_loading)?.text = text
            setCancelable(false)
            show()
        }
    }

    fun closeDialog() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
