/*
 * Submits FeedbackActivity against StubServerRule. An empty submission only shows a toast and
 * opens no dialog, while a filled one opens a confirm dialog whose sure button sends the text and
 * the contact. After the activity finishes, the test reads the stub's private feedback field by
 * reflection and expects exactly one entry holding both values.
 */
package com.tellenix.mobiletravel.ui.mine.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.busfy.green.R
import com.tellenix.mobiletravel.StubServerRule
import com.tellenix.mobiletravel.ui.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Empty feedback refused; confirmed feedback reaches the server, thanks and closes. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun sendsConfirmedFeedbackAndCloses() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val b = activity.findViewById<View>(android.R.id.content)
        b.findViewById<View>(R.id.bt_commit).performClick()
        assertEquals("请输入反馈的问题或建议", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())

        b.findViewById<EditText>(R.id.et_content).setText("站名写错了")
        b.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        // The counter shows the characters typed out of 500, so the five-character text gives
        // "5/500".
        assertEquals("5/500", b.findViewById<TextView>(R.id.tv_input_count).text)
        b.findViewById<View>(R.id.bt_commit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        awaitMain { activity.isFinishing }
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // The field is looked up by name through reflection, which ties this check to that exact
        // field of the stub server.
        val sent = server.server.javaClass.getDeclaredField("feedback").apply { isAccessible = true }.get(server.server)
        assertEquals(listOf(mapOf("content" to "站名写错了", "contact" to "13800000000")), sent)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
