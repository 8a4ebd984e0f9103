/*
 * Exercises DialogHelper's dialogs on a GuideActivity host. Each callback is recorded as a string
 * in calls, so both which callbacks fire and their order are checked. The business_id and
 * is_show_ad_icon system properties feed the dialogs' content and are cleared after each test.
 * Robolectric's main-looper clock drives the guide countdown.
 */
package unnamed

import android.app.Dialog
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.busfy.green.R
import com.tellenix.mobiletravel.AppSettings
import com.tellenix.mobiletravel.ui.mine.activity.GuideActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The strict agreement, guide, confirm, location sheet, permission tip and settings dialogs (paths the screens' tests leave). */
@RunWith(RobolectricTestRunner::class)
class DialogHelperTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own host activity and an empty
     * calls list.
     */
    private val host = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    @After
    fun clearSettings() {
        System.clearProperty("business_id")
        System.clearProperty("is_show_ad_icon")
    }

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun strictAgreementNeedsTheBoxTickedAndLinksItsPages() {
        System.setProperty("business_id", "12")
        val dialog = DialogHelper.showStrictAgreementDialog(host, false) { calls += "allow" }
        // business_id 12 appears in brackets after the welcome line.
        assertEquals("欢迎进入绿色公交出行应用! (12)", dialog.text(R.id.dear_text))
        assertEquals("退出", dialog.text(R.id.not_allow_button))
        val links = dialog.findViewById<TextView>(R.id.agreement_text).text as Spanned
        // The second clickable span of the agreement text is the policy link; it starts an
        // activity whose url extra is the policy_link setting.
        links.getSpans(0, links.length, ClickableSpan::class.java)[1].onClick(host.window.decorView)
        assertEquals(AppSettings["policy_link"], shadowOf(host).nextStartedActivity.getStringExtra("url"))
        // Allowing without the box ticked only shows a toast: the dialog stays open and the
        // callback does not run.
        dialog.click(R.id.allow_button)
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing && calls.isEmpty())
        dialog.findViewById<CheckBox>(R.id.check_box).isChecked = true
        dialog.click(R.id.allow_button)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("allow"), calls)
    }

    @Test
    fun guideCountsDownBeforeItCanBeClosed() {
        System.setProperty("is_show_ad_icon", "true")
        val dialog = DialogHelper.showGuideDialog(host, { calls += "start" }, { calls += "close" })
        val close = dialog.findViewById<View>(R.id.iv_close)
        assertEquals(View.GONE, close.visibility)
        // Five seconds of looper time run the countdown to 0, after which its text is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("0", dialog.text(R.id.tv_countdown))
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_countdown).visibility)
        close.performClick()
        // A second guide dialog checks the start button; together the two dialogs record close,
        // then start.
        DialogHelper.showGuideDialog(host, { calls += "start" }, { calls += "close" }).click(R.id.start_nfc_layout)
        assertEquals(listOf("close", "start"), calls)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun locationSheetEditsOrJustCloses() {
        val sheet = { DialogHelper.showLocationEditDialog(host, { calls += "edit" }, { calls += "delete" }) }
        sheet().click(R.id.layout_update)
        // Cancel closes the sheet without a callback, so only edit is recorded and delete never
        // fires.
        sheet().apply { click(R.id.layout_cancel); assertFalse(isShowing) }
        assertEquals(listOf("edit"), calls)
    }

    @Test
    fun confirmAndPermissionDialogs() {
        DialogHelper.showConfirmDialog(host, "确定删除？") { calls += "sure" }.apply {
            assertEquals("确定删除？", text(R.id.tv_title))
            // Cancel closes the confirm dialog without running sure.
            click(R.id.tv_cancel)
            assertFalse(isShowing)
        }
        val tip = DialogHelper.showPermissionTipsDialog(host)
        assertTrue(tip.isShowing)
        // The permission tip sits at the top of the window.
        assertEquals(Gravity.TOP, tip.window!!.attributes.gravity)
        DialogHelper.showPermissionSettingDialog(host, PermissionEnum.CAMERA) { calls += "settings" }.apply {
            assertEquals("相机权限已关闭，是否前往设置中打开", text(R.id.tv_permission))
            click(R.id.tv_sure)
            assertFalse(isShowing)
        }
        val location = DialogHelper.showPermissionSettingDialog(host, PermissionEnum.LOCATION) { calls += "settings" }
        assertEquals("定位权限已关闭，是否前往设置中打开", location.text(R.id.tv_permission))
        // Only the camera dialog's button was clicked, so settings is recorded once.
        assertEquals(listOf("settings"), calls)
    }
}
