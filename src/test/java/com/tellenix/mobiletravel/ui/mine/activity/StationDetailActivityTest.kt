/*
 * Starts StationDetailActivity with one stop that carries one bus line item. It checks the
 * distance text, the map marker and camera, favouriting by tapping the title, and the reversed
 * list. Tapping a line row asks StubServerRule for that line. A known line opens
 * RealtimeBusLineActivity and is saved to ThirdBusLineDao, while an unknown one only shows a
 * toast.
 */
package com.tellenix.mobiletravel.ui.mine.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.core.LatLonPoint
import com.busfy.green.R
import com.tellenix.mobiletravel.StubServerRule
import com.tellenix.mobiletravel.db.dao.ThirdBusLineDao
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.ui.awaitMain
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import com.tellenix.mobiletravel.ui.row
import kotlinx.coroutines.runBlocking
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
import unnamed.FavoriteStationStore

/** A stop (also reached from the Home tab) on the map with its distance, favourite, reverse, a line opened in real time. */
@RunWith(RobolectricTestRunner::class)
class StationDetailActivityTest {
    @get:Rule
    val server = StubServerRule()

    /**
     * The line name is the only thing that varies between tests. With "1路(...)" the stub server
     * knows the line, with "99路(...)" it does not.
     */
    private fun start(lineName: String): StationDetailActivity {
        val line = BusLineItem().apply { busLineName = lineName; originatingStation = "西单路口东"; terminalStation = "北京站口东" }
        val stop = HomeStationBean("天安门东", "", false, LatLonPoint(39.9079, 116.4018), arrayListOf(line), false)
        val intent = Intent(RuntimeEnvironment.getApplication(), StationDetailActivity::class.java).putExtra("bean", stop)
        return Robolectric.buildActivity(StationDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheStopTogglesItReversesAndOpensALine() {
        val activity = start("1路(西单路口东--北京站口东)")
        val subtitle = activity.findViewById<TextView>(R.id.subtitle_text)
        // The distance is filled in later, so the test waits for a non-empty subtitle before
        // reading it.
        awaitMain { subtitle.text.isNotEmpty() }
        assertEquals("395m", subtitle.text.toString())
        val map = activity.findViewById<MapView>(R.id.map_view).map
        assertEquals("天安门东", map.mapScreenMarkers.single().title)
        assertEquals(39.9079, map.cameraPosition.target.latitude, 1e-6)

        // The title is found as the view just before the subtitle in their shared parent.
        val page = subtitle.parent as ViewGroup
        val title = page.getChildAt(page.indexOfChild(subtitle) - 1) as TextView
        assertEquals("天安门东", title.text.toString())
        // Each tap flips the favourite: the first adds the stop to FavoriteStationStore and the
        // second removes it.
        title.performClick()
        assertTrue(FavoriteStationStore.hasStation("天安门东"))
        title.performClick()
        assertFalse(FavoriteStationStore.hasStation("天安门东"))

        // After action_button, the first row's tv_origin_end reads the line's originating station
        // "西单路口东".
        activity.findViewById<View>(R.id.action_button).performClick()
        val row = activity.findViewById<RecyclerView>(R.id.station_recycler).row(0)
        assertEquals("西单路口东", row.findViewById<TextView>(R.id.tv_origin_end).text.toString())
        row.findViewById<View>(R.id.root_layout).performClick()
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RealtimeBusLineActivity::class.java.name, next.component!!.className)
        // The started screen gets the switch flag, the current stop's name and a BusLineBean whose
        // bus_staname is "1" for "1路(...)". The line is also stored exactly once in
        // ThirdBusLineDao.
        assertTrue(next.getBooleanExtra("ARGUMENT_SWITCH_FLAG", false))
        assertEquals("天安门东", next.getStringExtra("ARGUMENT_CURRENT_STATION"))
        assertEquals("1", next.getParcelableExtra<BusLineBean>("ARGUMENT_BUS_LINE")!!.bus_staname)
        assertEquals(1, runBlocking { ThirdBusLineDao.queryByStaname("1") }.size)
    }

    @Test
    fun aLineTheServerDoesNotKnowIsReported() {
        val activity = start("99路(西单路口东--北京站口东)")
        activity.findViewById<RecyclerView>(R.id.station_recycler).row(0).findViewById<View>(R.id.root_layout).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "暂未找到该线路信息" }
        // No activity is started for the unknown line, so the shadow's queue is empty.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
