/*
 * Tests how MainActivity starts. On first run, an agreement dialog blocks the tabs until it is
 * accepted: accepting stores the agreement key in MMKV and builds a five-page ViewPager2, while
 * declining finishes the activity and exits the process. The test class itself subscribes to
 * EventBus for PageSelectEvent during a tab click and records the page each event reports. Later
 * tests accept first, then check that a second start skips the dialog and that returning to the
 * foreground starts FrontActivity, which finishes during its own setup.
 */
package com.tellenix.mobiletravel.ui.main

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.busfy.green.R
import com.cssq.base.config.ProjectConfig
import com.cssq.base.util.MMKVUtil
import com.tellenix.mobiletravel.App
import com.tellenix.mobiletravel.StubServerRule
import com.tellenix.mobiletravel.event.PageSelectEvent
import com.tellenix.mobiletravel.ui.home.HomeFragment
import com.tellenix.mobiletravel.ui.mine.fragment.MineFragment
import com.tellenix.mobiletravel.ui.splash.FrontActivity
import java.security.Permission
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** First-run agreement, the five tabs and their events, a second start, declining, the hot-start splash. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val server = StubServerRule()
    /**
     * Filled by onPage only while the test object is registered on the default bus.
     */
    private val pages = mutableListOf<Int>()

    @Subscribe
    fun onPage(event: PageSelectEvent) {
        pages += event.page
    }

    /**
     * Advances the main looper 700 ms so that work posted after a click, such as building the
     * tabs, has run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

    private fun fragments(activity: MainActivity) = activity.supportFragmentManager.fragments

    private fun accept() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_allow).performClick()
        idle()
    }

    @Test
    fun firstStartShowsTheAgreementAndAcceptingLeavesTheFiveTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The pager has no adapter until the agreement is accepted.
        assertNull(pager.adapter)
        accept()
        assertFalse(dialog.isShowing)
        assertEquals("1", MMKVUtil[App.AGREEMENT_KEY, ""])
        assertEquals(5, pager.adapter!!.itemCount)
        // Registering only around the tab click keeps earlier events out of pages, and
        // unregistering in finally happens even if the click throws.
        EventBus.getDefault().register(this)
        try {
            activity.findViewById<LinearLayout>(R.id.tab_bar).getChildAt(4).performClick()
            idle()
        } finally {
            EventBus.getDefault().unregister(this)
        }
        // Clicking the fifth tab, at index 4, posts page 4 exactly once.
        assertEquals(listOf(4), pages)
        val mine = fragments(activity).filterIsInstance<MineFragment>().single()
        // the shown tab is resumed (its lazy load runs) with the view its initView filled
        assertEquals(Lifecycle.State.RESUMED, mine.lifecycle.currentState)
        assertEquals("备案号：京ICP备00000000号", mine.requireView().findViewById<TextView>(R.id.icp_tab).text)
    }

    @Test
    fun aSecondStartGoesStraightToTheTabs() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        accept()
        first.pause().stop().destroy()
        // The latest dialog is still the first run's agreement, so a dialog shown by the second
        // start would make the identity check below fail.
        val agreement = ShadowDialog.getLatestDialog()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue(ShadowDialog.getLatestDialog() === agreement && !agreement.isShowing)
        assertEquals(5, activity.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
        assertEquals(Lifecycle.State.RESUMED, fragments(activity).filterIsInstance<HomeFragment>().single().lifecycle.currentState)
    }

    @Test
    fun decliningFinishesTheAppAndExits() {
        // Starting from an empty ProjectConfig.activityList keeps activities left over from
        // earlier tests out of it.
        ProjectConfig.activityList.clear()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val before = System.getSecurityManager()
        var exitStatus: Int? = null
        // Declining calls System.exit; this SecurityManager records the status and throws instead,
        // so the test JVM keeps running, and its empty checkPermission lets the old manager be
        // restored afterwards.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit")
            }
        })
        try {
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_not_allow).apply {
                assertEquals("退出", text)
                // runCatching swallows the SecurityException thrown from checkExit.
                runCatching { performClick() }
            }
        } finally {
            System.setSecurityManager(before)
        }
        assertEquals(0, exitStatus)
        assertTrue(activity.isFinishing)
        // Declining leaves the agreement key unset.
        assertEquals("", MMKVUtil[App.AGREEMENT_KEY, ""])
    }

    @Test
    fun comingBackToTheForegroundShowsTheSplashUntilItCallsBack() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        accept()
        // Accepting starts no other activity, so the splash below can come only from the return to
        // the foreground.
        assertNull(shadowOf(main.get()).nextStartedActivity)
        // pause, stop, restart and start together stand for a trip to the background and back.
        main.pause().stop().restart().start()
        val splash = shadowOf(main.get()).nextStartedActivity
        assertEquals(FrontActivity::class.java.name, splash.component!!.className)
        // The splash, built from the same intent, is already finishing once setup completes.
        assertTrue(Robolectric.buildActivity(FrontActivity::class.java, splash).setup().get().isFinishing)
    }
}
