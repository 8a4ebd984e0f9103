/*
 * Opens MainActivity, accepts the dialog shown at launch, moves the pager to the mine tab at index
 * 4 and taps each entry of MineFragment. Web entries must start WebViewActivity with the
 * configured link, and the filing entry also copies the filing record to the clipboard. Feedback
 * and about start their own activities. The contact entry shows a dialog whose copy button closes
 * it, fills the clipboard and shows a toast, and the trip and home entries move the pager to 2 and
 * 1.
 */
package com.tellenix.mobiletravel.ui.mine.fragment

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.busfy.green.R
import com.tellenix.mobiletravel.AppSettings
import com.tellenix.mobiletravel.StubServerRule
import com.tellenix.mobiletravel.ui.main.MainActivity
import com.tellenix.mobiletravel.ui.mine.activity.AboutActivity
import com.tellenix.mobiletravel.ui.mine.activity.FeedbackActivity
import com.tellenix.mobiletravel.ui.web.WebViewActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The mine tab's entries: filing record copied and its page, contact dialog, agreements, feedback, about, tab shortcuts. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    @get:Rule
    val server = StubServerRule()

    /**
     * Runs the main-looper work due within 700 ms, which the test relies on to complete the pager
     * changes these taps post.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

    @Test
    fun everyEntryOfTheMineTabLeadsWhereItShould() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The test answers the launch dialog through ll_allow before it touches any tab.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_allow).performClick()
        idle()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        pager.currentItem = 4
        idle()
        // The fragment is looked up by type among those MainActivity holds, and single fails if
        // there is none or more than one.
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        fun open(id: Int) = mine.findViewById<View>(id).performClick().let { shadowOf(main).nextStartedActivity }
        fun web(id: Int) = open(id).also { assertEquals(WebViewActivity::class.java.name, it.component!!.className) }
            .getStringExtra("url")

        assertEquals(AppSettings["filing_link"], web(R.id.icp_tab))
        // The filing tap both opens the page and copies AppSettings["icp_record"] to the
        // clipboard.
        assertEquals(AppSettings["icp_record"], clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(AppSettings["service_link"], web(R.id.service_tab))
        assertEquals(AppSettings["policy_link"], web(R.id.policy_tab))
        assertEquals(FeedbackActivity::class.java.name, open(R.id.feedback_tab).component!!.className)
        assertEquals(AboutActivity::class.java.name, open(R.id.about_tab).component!!.className)

        mine.findViewById<View>(R.id.extra_tab).performClick()
        val contact = ShadowDialog.getLatestDialog()
        contact.findViewById<View>(R.id.tv_qq).performClick()
        assertEquals(false, contact.isShowing)
        assertEquals("1234567890", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())

        mine.findViewById<View>(R.id.trip_tab).performClick()
        idle()
        assertEquals(2, pager.currentItem)
        mine.findViewById<View>(R.id.home_tab).performClick()
        idle()
        assertEquals(1, pager.currentItem)
    }
}
