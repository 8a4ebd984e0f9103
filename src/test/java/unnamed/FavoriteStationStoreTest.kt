/*
 * Adds favourite lines, stops and places to FavoriteStationStore twice each, then reinitialises
 * MMKV to read them back and finally removes them. Duplicates are judged by a key rather than by
 * the whole bean, and the entry added first is the one kept.
 */
package unnamed

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.cssq.base.util.MMKVUtil
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.repository.bean.SearchDestinationBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FavoriteStationStoreTest {
    @Test
    fun linesStopsAndPlacesAreAddedOnceFoundAndRemoved() {
        val line = BusLineBean("L1", "1", "1路", "老山", "四惠")
        FavoriteStationStore.addBusLine(line)
        // Only bus_linestrid differs, yet the line counts as the same one, and getBusLines keeps
        // the first copy.
        FavoriteStationStore.addBusLine(line.copy(bus_linestrid = "L2"))
        assertTrue(FavoriteStationStore.hasBusLine("1路"))
        assertEquals(listOf(line), FavoriteStationStore.getBusLines())

        val stop = HomeStationBean("天安门东", "", false, LatLonPoint(39.907, 116.401), arrayListOf(), false)
        FavoriteStationStore.addStation(stop)
        FavoriteStationStore.addStation(stop)
        val place = SearchDestinationBean("王府井", LatLng(39.914, 116.411))
        FavoriteStationStore.addDestination(place)
        // The copy has the same name at 0,0 and is not added, so the stored place keeps 39.914,
        // 116.411.
        FavoriteStationStore.addDestination(place.copy(latlng = LatLng(0.0, 0.0)))

        // a fresh store over the same file reads what was saved
        MMKVUtil.init(RuntimeEnvironment.getApplication())
        // The delta is zero, so the longitude 116.401 must come back from storage exactly.
        assertEquals(116.401, FavoriteStationStore.getStations().single().latlng!!.longitude, 0.0)
        assertEquals(LatLng(39.914, 116.411), FavoriteStationStore.getDestinations().single().latlng)

        FavoriteStationStore.removeBusLine(line)
        FavoriteStationStore.removeStation(stop)
        FavoriteStationStore.removeDestination(place)
        assertFalse(FavoriteStationStore.hasBusLine("1路"))
        assertFalse(FavoriteStationStore.hasStation("天安门东"))
        assertFalse(FavoriteStationStore.hasDestination("王府井"))
    }
}
