/*
 * Opens the about, agreements, guide and saved-places screens under Robolectric and checks each
 * title. For about and agreements it also checks the texts shown and that tapping a link starts
 * WebViewActivity with the configured url. Every screen is then closed through its back button,
 * and the check passes only if the activity is finishing.
 */
package com.tellenix.mobiletravel.ui.mine.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.busfy.green.R
import com.tellenix.mobiletravel.AppSettings
import com.tellenix.mobiletravel.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** About (version, channel, filing record and its page), guide, agreements, saved places; each closes by its back button. */
@RunWith(RobolectricTestRunner::class)
class AboutScreensTest {
    /**
     * Builds the activity through setup, so it is created, started and resumed, then fails at once
     * unless title_text matches the expected title.
     */
    private fun <A : Activity> open(type: Class<A>, title: String): A = Robolectric.buildActivity(type).setup().get()
        .also { assertEquals(title, it.findViewById<TextView>(R.id.title_text).text) }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Taps the view and takes the next started intent from the shadow, which consumes it so each
     * call sees only its own tap. It checks that the intent targets WebViewActivity and returns
     * its "url" extra.
     */
    private fun Activity.webPage(id: Int) = findViewById<View>(id).performClick().let { shadowOf(this).nextStartedActivity }
        .also { assertEquals(WebViewActivity::class.java.name, it.component!!.className) }.getStringExtra("url")

    private fun Activity.closesByBack() {
        findViewById<View>(R.id.back_button).performClick()
        assertTrue(isFinishing)
    }

    @Test
    fun aboutGuideAgreementsAndSavedPlacesShowAndClose() {
        open(AboutActivity::class.java, "关于我们").apply {
            // The expected strings pair with the ids by position, so reordering one list without
            // the other breaks the check.
            assertEquals(listOf("V1.0.0", "official", "绿色公交出行", "备案号：京ICP备00000000号"),
                listOf(R.id.version_name_text, R.id.version_code_text, R.id.channel_text, R.id.icp_text).map { text(it) })
            assertEquals(AppSettings["filing_link"], webPage(R.id.icp_text))
            closesByBack()
        }
        open(LicenseActivity::class.java, "相关协议").apply {
            assertEquals(AppSettings["service_link"], webPage(R.id.layout_agreement))
            assertEquals(AppSettings["policy_link"], webPage(R.id.layout_privacy))
            closesByBack()
        }
        open(GuideActivity::class.java, "使用指南").closesByBack()
        open(NormalPlaceActivity::class.java, "常用地点").closesByBack()
    }
}
