/*
 * Seeds the favourite-stop store with three stops, one of them without coordinates. It then starts
 * the nearby-station screen and reads its AMap state once markers appear. The location fix comes
 * first in the marker list, followed by the stored stops that have coordinates, in the order they
 * were added.
 */
package com.tellenix.mobiletravel.ui.realtime

import android.widget.TextView
import com.amap.api.maps.MapView
import com.amap.api.services.core.LatLonPoint
import com.busfy.green.R
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.ui.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.FavoriteStationStore

/** The map centres on the location fix with a marker there, and one marker for each favourite stop. */
@RunWith(RobolectricTestRunner::class)
class NearbyStationActivityTest {
    @Test
    fun showsMyPositionAndTheStoredStops() {
        // The middle stop has null coordinates and gets no marker, so three stored stops give two
        // stop markers.
        listOf(
            HomeStationBean("天安门西", "", false, LatLonPoint(39.9074, 116.3915), arrayListOf(), false),
            HomeStationBean("无坐标", "", false, null, arrayListOf(), false),
            HomeStationBean("天安门东", "", false, LatLonPoint(39.9079, 116.4018), arrayListOf(), false)
        ).forEach(FavoriteStationStore::addStation)
        val activity = Robolectric.buildActivity(NearbyStationActivity::class.java).setup().get()
        val map = activity.findViewById<MapView>(R.id.map_view).map
        // Markers appear only after work posted to the main looper, so the test waits for them
        // instead of reading the map at once.
        awaitMain { map.mapScreenMarkers.isNotEmpty() }
        assertEquals(listOf("天安门", "天安门西", "天安门东"), map.mapScreenMarkers.map { it.title })
        assertEquals(39.9075, map.cameraPosition.target.latitude, 1e-6)
        assertEquals(116.3972, map.cameraPosition.target.longitude, 1e-6)
        assertEquals(15f, map.cameraPosition.zoom)
        assertTrue(activity.findViewById<TextView>(R.id.map_number_text).text.startsWith("高德软件有限公司-"))
    }
}
