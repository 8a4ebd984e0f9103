/*
 * Covers SelectCityActivity, where the bus city comes from lettered groups, a hot-city grid, a
 * text filter or the located city. Opening waits until the city groups arrive. Each way of
 * choosing a city then asks the stub server whether the city is supported: an unsupported city
 * only shows a toast, while a supported one is saved in SettingsStore as CityBean JSON and
 * finishes the screen with RESULT_OK. Two checks use reusedRow to confirm that recycled rows reset
 * the visibility set for an earlier item.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.busfy.green.R
import com.didichuxing.doraemonkit.util.Utils
import com.google.gson.Gson
import com.tellenix.mobiletravel.StubServerRule
import com.tellenix.mobiletravel.repository.bean.CityBean
import com.tellenix.mobiletravel.ui.awaitMain
import com.tellenix.mobiletravel.ui.reusedRow
import com.tellenix.mobiletravel.ui.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SettingsStore

/** The bus city is chosen from the groups, the hot grid, a filter or the location fix, as the server allows. */
@RunWith(RobolectricTestRunner::class)
class SelectCityActivityTest {
    @get:Rule
    val server = StubServerRule()

    private fun open(): SelectCityActivity {
        Utils.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(SelectCityActivity::class.java).setup().get()
        val groups = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Groups load asynchronously, and every test needs them before tapping.
        awaitMain { groups.adapter!!.itemCount > 0 }
        return activity
    }

    /**
     * Decodes the stored selection back into a CityBean so tests can check its server id.
     */
    private fun saved() = Gson().fromJson(SettingsStore.getSelectedCity(), CityBean::class.java)

    @Test
    fun groupsHotCitiesAndAFilterWhoseCityTheServerChecks() {
        val activity = open()
        val groups = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Two group rows: the untitled hot group at 0 and group G at 1.
        assertEquals(2, groups.adapter!!.itemCount)
        assertEquals("G", groups.row(1).findViewById<TextView>(R.id.tv_title).text.toString())
        // a row that showed the untitled hot group shows its letter when it is reused for a letter group
        assertEquals(View.VISIBLE, groups.reusedRow(0, 1).findViewById<View>(R.id.tv_title).visibility)
        val hot = activity.findViewById<RecyclerView>(R.id.rcv_hot)
        // Row 0 of the hot list is skipped, and each later row holds a grid whose first cell names
        // one hot city.
        val hotNames = (1 until hot.adapter!!.itemCount).map {
            hot.row(it).findViewById<RecyclerView>(R.id.grid_recycler).row(0).findViewById<TextView>(R.id.tv_city).text.toString()
        }
        assertEquals(listOf("北京", "上海"), hotNames)

        val edit = activity.findViewById<EditText>(R.id.edit_search)
        val found = activity.findViewById<RecyclerView>(R.id.recycler_view_search)
        // Typing filters the city list at once with no wait, and 广州市 matches first.
        edit.setText("州")
        assertEquals("广州市", found.row(0).findViewById<TextView>(R.id.tv_city).text.toString())
        found.row(0).performClick()
        // The support check is asynchronous, so the toast is awaited, and the screen stays open
        // afterwards.
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("不支持该城市的公交查询", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        edit.setText("上海")
        found.row(0).performClick()
        awaitMain { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A supported city is saved with the server's id, 74 for 上海, and returned with RESULT_OK.
        assertEquals("74", saved().cityid)
    }

    @Test
    fun theLocationRowChoosesTheLocatedCity() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = open()
        // The location row uses the location fix: it shows the city as current and stores both the
        // city code and the server id.
        activity.findViewById<TextView>(R.id.location_city).performClick()
        awaitMain { activity.isFinishing }
        assertEquals("北京市", activity.findViewById<TextView>(R.id.current_city).text.toString())
        assertEquals("010", SettingsStore.getCityCode())
        assertEquals("73", saved().cityid)
        // the located city's cell is hidden; a cell reused from it for another city shows again
        val cells = activity.findViewById<RecyclerView>(R.id.recycler_view).row(0).findViewById<RecyclerView>(R.id.grid_recycler)
        assertEquals(View.VISIBLE, cells.reusedRow(1, 2).findViewById<View>(R.id.layout_city_container).visibility)
    }
}
