/*
 * Starts the web screen with a url extra and drives the WebView's clients through Robolectric's
 * WebView shadow rather than a real page load. Titles, link handling and the close button are
 * checked on one screen, and the back button on a second.
 */
package com.tellenix.mobiletravel.ui.web

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.busfy.green.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The page of the "url" extra loads; its title shows (a bare address does not); other schemes leave; close and back. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private fun start(url: String) = Robolectric.buildActivity(WebViewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", url)).setup().get()

    @Test
    fun loadsThePageShowsItsTitleAndCloses() {
        val activity = start("https://example.com/service.html")
        val web = activity.findViewById<LinearLayout>(R.id.ll_adpage).getChildAt(0) as WebView
        val page = shadowOf(web)
        assertEquals("https://example.com/service.html", page.lastLoadedUrl)
        val title = activity.findViewById<TextView>(R.id.tv_sgad_title)
        page.webChromeClient.onReceivedTitle(web, "用户协议")
        assertEquals("用户协议", title.text.toString())
        // A title equal to the page address counts as no title and clears the bar to an empty
        // string.
        page.webChromeClient.onReceivedTitle(web, "https://example.com/service.html")
        assertEquals("", title.text.toString())
        // An https link returns false and loads inside the WebView; a tel: link returns true and
        // is handed to an activity that carries the same URI as its data.
        assertFalse(page.webViewClient.shouldOverrideUrlLoading(web, "https://example.com/policy.html"))
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(web, "tel:10086"))
        assertEquals("tel:10086", shadowOf(activity).nextStartedActivity.dataString)
        activity.findViewById<View>(R.id.iv_web_close).performClick()
        assertTrue(activity.isFinishing)
        // A fresh screen is used so that back is checked on an activity that close has not already
        // finished.
        start("https://example.com/policy.html").apply {
            findViewById<View>(R.id.iv_sgad_back).performClick()
            assertTrue(isFinishing)
        }
    }
}
