/*
 * Opens FastNavigationActivity with a stored home address and two favourite places, lets the main
 * looper run, then checks the map camera, its single marker and the place labels. Each card is
 * tapped in turn and its started intent inspected. Stored slots and places start a route with
 * ARGUMENT_DESTINATION, the unset company slot opens EditCollectionActivity in location mode, and
 * search opens SearchActivity. Once a company is stored and the screen is paused and resumed, that
 * same card must start a route instead.
 */
package com.tellenix.mobiletravel.ui.mine.activity

import android.view.View
import android.widget.TextView
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.busfy.green.R
import com.google.gson.Gson
import com.tellenix.mobiletravel.repository.bean.SearchDestinationBean
import com.tellenix.mobiletravel.ui.home.activity.SearchActivity
import com.tellenix.mobiletravel.ui.home.bean.AddressBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FavoriteStationStore
import unnamed.SettingsStore

/** The map on the location fix; the saved slots and favourite places open a route, an empty slot the editor until one is saved. */
@RunWith(RobolectricTestRunner::class)
class FastNavigationActivityTest {
    @Test
    fun centresOnTheFixAndOpensSavedPlaces() {
        SettingsStore.setHomeAddressJson(Gson().toJson(AddressBean("王府井百货大楼", "王府井大街255号", 39.914, 116.4105, "B1")))
        listOf("天安门广场", "故宫博物院").forEach { FavoriteStationStore.addDestination(SearchDestinationBean(it, LatLng(39.91, 116.39))) }
        val screen = Robolectric.buildActivity(FastNavigationActivity::class.java).setup()
        val activity = screen.get()
        // Idling the main looper lets posted work, such as the map update, run before the camera
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val map = activity.findViewById<MapView>(R.id.map_view).map
        assertEquals(39.9075, map.cameraPosition.target.latitude, 1e-6)
        assertEquals(15f, map.cameraPosition.zoom)
        assertEquals(listOf("天安门"), map.mapScreenMarkers.map { it.title })
        assertEquals("故宫博物院", activity.findViewById<TextView>(R.id.destination_two_text).text.toString())

        // Each call consumes the next started intent, so the checks must follow the taps one to
        // one.
        fun open(id: Int) = activity.findViewById<View>(id).performClick().let { shadowOf(activity).nextStartedActivity }
        fun destination(id: Int) = open(id).getParcelableExtra<SearchDestinationBean>("ARGUMENT_DESTINATION")!!.name
        assertEquals("王府井百货大楼", destination(R.id.collection_one_text))
        assertEquals("天安门广场", destination(R.id.destination_one_text))
        assertEquals(EditCollectionActivity.locationKey, open(R.id.collection_two_text).getStringExtra(EditCollectionActivity.typeKey))
        assertEquals(SearchActivity::class.java.name, open(R.id.search_text_view).component!!.className)
        // a company saved in the editor opens a route on return
        SettingsStore.setCompanyAddressJson(Gson().toJson(AddressBean("北京站", "毛家湾胡同甲13号", 39.9029, 116.4272, "B2")))
        // The slots are read again on resume, so pausing and then resuming is enough for the new
        // company to show.
        screen.pause().resume()
        assertEquals("北京站", destination(R.id.collection_two_text))
    }
}
