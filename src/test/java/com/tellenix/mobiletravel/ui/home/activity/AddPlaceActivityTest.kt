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

/** J17: a place found by AMap search is saved as a common place; a second one in the same city is refused. */
@RunWith(RobolectricTestRunner::class)
class AddPlaceActivityTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun savesASearchedPlaceAndRefusesTheLocatedOneInTheSameCity() {
        val app = RuntimeEnvironment.getApplication()
        AmapSetup.init(app)
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(AddPlaceActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.search_edit).setText("百货")
        activity.findViewById<View>(R.id.search_button).performClick()
        val results = activity.findViewById<RecyclerView>(R.id.destination_recycler)
        awaitMain { results.adapter!!.itemCount > 0 }
        assertEquals("王府井百货大楼", ((results.adapter as BaseQuickAdapter<*, *>).data[0] as PoiItemV2).title)
        assertEquals("[\"百货\"]", SettingsStore.getSearchHistory())
        results.row(0).findViewById<View>(R.id.destination_name_text).performClick()
        assertTrue(activity.isFinishing)
        val saved = Gson().fromJson<List<AddressBean>>(SettingsStore.getCommonAddress(), object : TypeToken<List<AddressBean>>() {}.type)
        assertEquals(listOf("北京市|王府井百货大楼"), saved.map { "${it.addressName}|${it.addressDetail}" })

        val again = Robolectric.buildActivity(AddPlaceActivity::class.java).setup().get()
        assertEquals(1, again.findViewById<RecyclerView>(R.id.history_recycler).adapter!!.itemCount)
        again.findViewById<View>(R.id.current_location_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("不能保存同样的地点~", ShadowToast.getTextOfLatestToast())
        assertFalse(again.isFinishing)
    }
}
