/*
 * Exercises LocationSearchActivity, the address picker that other screens start for a result, and
 * provides top-level helpers that those screens' tests reuse to answer it. The helpers grant
 * location permissions, run the picker on the caller's own intent, tap the current-location row
 * and hand the resulting intent back to the caller. A live caller receives the result through its
 * Robolectric shadow; a recreated caller receives it through its activity result registry. The
 * test class checks that a searched address comes back in the result extras and is kept in a
 * history keyed by the type extra, and that clearing the history empties both the list and the
 * stored value.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItemV2
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssq.base.util.MMKVUtil
import com.tellenix.mobiletravel.AmapSetup
import com.tellenix.mobiletravel.StubServerRule
import com.tellenix.mobiletravel.ui.awaitMain
import com.tellenix.mobiletravel.ui.home.bean.AddressBean
import com.tellenix.mobiletravel.ui.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Runs the address picker a caller started with [intent] on "use the current location"; returns its result. */
fun pickCurrentLocation(intent: Intent): Intent {
    // Permissions are granted before the picker is built, since the current-location row is tapped
    // right after.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    // Reusing the caller's intent carries its extras, such as the type, into the picker, so the
    // result can echo them back.
    val picker = Robolectric.buildActivity(LocationSearchActivity::class.java, intent).setup().get()
    picker.findViewById<View>(R.id.current_location_text).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // A finishing picker shows that it set its result before resultIntent is read.
    assertTrue(picker.isFinishing)
    return shadowOf(picker).resultIntent
}

/** Answers the address picker [caller] launched for a result, as the picker does on the current location. */
fun answerPicker(caller: Activity) {
    // Takes the pending request the caller queued and checks that it targets the picker before
    // answering it.
    val request = shadowOf(caller).nextStartedActivityForResult
    assertEquals(LocationSearchActivity::class.java.name, request.intent.component!!.className)
    // Delivers RESULT_OK with the picker's own result intent, so the caller's handler sees the
    // same extras a real return would carry.
    shadowOf(caller).receiveResult(request.intent, Activity.RESULT_OK, pickCurrentLocation(request.intent))
}

/** Recreates the activity of [screen] while its address picker is open, as a rotation does, and answers the picker there. */
fun <T : ComponentActivity> recreateAndAnswerPicker(screen: ActivityController<T>): T {
    // The request is read before the old instance is destroyed, because its request code is needed
    // to route the result to the new instance.
    val request = shadowOf(screen.get()).nextStartedActivityForResult
    val state = Bundle()
    // The saved Bundle carries the activity result registry's pending request codes, which lets
    // the new instance accept the result.
    screen.pause().saveInstanceState(state).stop().destroy()
    val again = Robolectric.buildActivity(screen.get().javaClass, screen.get().intent).create(state).start()
    // The result is dispatched after start but before postCreate and resume, the point at which a
    // restored activity receives a pending result.
    again.get().activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, pickCurrentLocation(request.intent))
    return again.postCreate(state).resume().get()
}

/** An address picked from an AMap search comes back to the caller and into the history of its type. */
@RunWith(RobolectricTestRunner::class)
class LocationSearchActivityTest {
    @get:Rule
    val server = StubServerRule()

    private fun open(type: Int): LocationSearchActivity {
        // The type extra selects which history the picker reads and writes; 2 is used throughout,
        // and picked() expects it echoed back in the result.
        val intent = Intent(RuntimeEnvironment.getApplication(), LocationSearchActivity::class.java).putExtra("TYPE_SET_TYPE", type)
        return Robolectric.buildActivity(LocationSearchActivity::class.java, intent).setup().get()
    }

    /**
     * Checks the result code and the echoed type, then returns the AddressBean from the
     * result-data extra.
     */
    private fun picked(activity: Activity): AddressBean {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(2, shadowOf(activity).resultIntent.getIntExtra("TYPE_SET_TYPE", -1))
        return shadowOf(activity).resultIntent.getParcelableExtra("TYPE_RESULT_DATA")!!
    }

    @Test
    fun returnsASearchedAddressKeepsItInHistoryAndClearsIt() {
        AmapSetup.init(RuntimeEnvironment.getApplication())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val activity = open(2)
        activity.findViewById<EditText>(R.id.edit_location).setText("王府井")
        activity.findViewById<View>(R.id.search_button).performClick()
        val results = activity.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { results.adapter!!.itemCount > 0 }
        val index = (results.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as PoiItemV2).title == "王府井百货大楼" }
        results.row(index).performClick()
        val address = picked(activity)
        assertEquals("王府井百货大楼", address.addressName)
        // The detail joins city, district and street with dashes.
        assertEquals("北京市-东城区-王府井大街255号", address.addressDetail)

        val again = open(2)
        val history = again.findViewById<RecyclerView>(R.id.recycler_view_history)
        assertEquals(1, history.adapter!!.itemCount)
        history.row(0).performClick()
        // The history row returns an address equal to the first pick, so the history keeps every
        // field that AddressBean equality compares.
        assertEquals(address, picked(again))

        val third = open(2)
        third.findViewById<View>(R.id.delete_history_button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        // The history is stored in MMKV under the type number as its key, and after the dialog is
        // confirmed it reads back as empty.
        assertEquals("", MMKVUtil["2", ""])
        assertTrue((third.findViewById<RecyclerView>(R.id.recycler_view_history).adapter as BaseQuickAdapter<*, *>).data.isEmpty())
    }
}
