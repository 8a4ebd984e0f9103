/*
 * Drives AddPlaceActivity through Robolectric the way a user would, either by tapping a search
 * result row or by tapping the current-location row, then reads the saved common places back from
 * SettingsStore as Gson-decoded AddressBean lists. The single test runs its steps in order on
 * shared stored state, so each later screen sees the places and search history that earlier
 * screens left behind. Both pick and pickHere end on a tap that finishes the screen when the place
 * is new.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItemV2
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tellenix.mobiletravel.AmapSetup
import com.tellenix.mobiletravel.StubServerRule
import com.tellenix.mobiletravel.ui.awaitMain
import com.tellenix.mobiletravel.ui.home.bean.AddressBean
import com.tellenix.mobiletravel.ui.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SettingsStore

/** Places found by AMap search or located are saved as common places, several in one city; the same place is refused. */
@RunWith(RobolectricTestRunner::class)
class AddPlaceActivityTest {
    @get:Rule
    val server = StubServerRule()

    /**
     * Each call builds a fresh activity through create, start and resume, so every new screen
     * reloads the history and places that earlier steps persisted.
     */
    private fun open() = Robolectric.buildActivity(AddPlaceActivity::class.java).setup().get()

    /**
     * Flattens the stored JSON into name|detail strings so assertions compare whole lists in
     * saving order; for example, one saved place gives [北京市|王府井百货大楼].
     */
    private fun saved() = Gson().fromJson<List<AddressBean>>(SettingsStore.getCommonAddress(), object : TypeToken<List<AddressBean>>() {}.type)
        .map { "${it.addressName}|${it.addressDetail}" }

    private fun AddPlaceActivity.pick(keyword: String, title: String) {
        findViewById<EditText>(R.id.search_edit).setText(keyword)
        findViewById<View>(R.id.search_button).performClick()
        val results = findViewById<RecyclerView>(R.id.destination_recycler)
        // Search results arrive asynchronously, and the index lookup below needs the list filled
        // first.
        awaitMain { results.adapter!!.itemCount > 0 }
        // Matches by PoiItemV2 title rather than by position, so the order of results does not
        // matter.
        val at = (results.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as PoiItemV2).title == title }
        results.row(at).findViewById<View>(R.id.destination_name_text).performClick()
    }

    private fun AddPlaceActivity.pickHere() {
        findViewById<View>(R.id.current_location_text).performClick()
        // Idling the main looper lets the location callback run before the caller checks whether
        // the screen finished.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun savesSearchedAndLocatedPlacesAndRefusesTheSamePlaceTwice() {
        val app = RuntimeEnvironment.getApplication()
        AmapSetup.init(app)
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val activity = open()
        activity.pick("百货", "王府井百货大楼")
        assertTrue(activity.isFinishing)
        // The keyword of the search is recorded as a one-element JSON array.
        assertEquals("[\"百货\"]", SettingsStore.getSearchHistory())
        assertEquals(listOf("北京市|王府井百货大楼"), saved())

        val again = open()
        assertEquals(1, again.findViewById<RecyclerView>(R.id.history_recycler).adapter!!.itemCount)
        again.pick("博物", "故宫博物院")
        assertTrue(again.isFinishing)
        val here = open()
        here.pickHere()
        assertTrue(here.isFinishing)
        assertEquals(listOf("北京市|王府井百货大楼", "北京市|故宫博物院", "北京市|天安门"), saved())

        val twice = open()
        twice.pickHere()
        // The located place is already third in the list, so picking it again only shows a toast
        // and leaves the screen open; the searched duplicate below is refused the same way, and
        // the count stays at 3.
        assertEquals("不能保存同样的地点~", ShadowToast.getTextOfLatestToast())
        assertFalse(twice.isFinishing)
        twice.pick("百货", "王府井百货大楼")
        assertFalse(twice.isFinishing)
        assertEquals(3, saved().size)
    }
}
