/*
 * Starts StationBusLineDetailActivity for one stop that carries one BusLineItem, clicks that line,
 * and checks that RealtimeBusLineActivity is started. The started intent must carry the stop name
 * and a BusLineBean. The item's name is the full 1路 name with its terminals, yet the started
 * line's bus_staname is plain "1". So the test expects the line to be looked up on the server
 * rather than passed on as it is.
 */
package com.tellenix.mobiletravel.ui

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.core.LatLonPoint
import com.busfy.green.R
import com.tellenix.mobiletravel.StubServerRule
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.ui.home.activity.StationBusLineDetailActivity
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A stop's lines are listed; a line is found on the server and opened in real time. */
@RunWith(RobolectricTestRunner::class)
class StationBusLineDetailActivityTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun opensALineOfTheStopInRealTime() {
        val line = BusLineItem().apply {
            busLineName = "1路(西单路口东--北京站口东)"; originatingStation = "西单路口东"; terminalStation = "北京站口东"
        }
        // The stop's list holds this single line, which gives exactly one row in the adapter.
        val station = HomeStationBean("天安门东", "", false, LatLonPoint(39.9079, 116.4018), arrayListOf(line), false)
        val intent = Intent(RuntimeEnvironment.getApplication(), StationBusLineDetailActivity::class.java)
            .putExtra("ARGUMENT_STATION_BEAN", station)
        val activity = Robolectric.buildActivity(StationBusLineDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(1, list.adapter!!.itemCount)
        // The click goes to layout_line_detail inside the row, not to the row itself.
        list.row(0).findViewById<android.view.View>(R.id.layout_line_detail).performClick()
        // The lookup is asynchronous, so the start is awaited with peek, which leaves the intent
        // in place for nextStartedActivity to take.
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RealtimeBusLineActivity::class.java.name, started.component!!.className)
        assertEquals("天安门东", started.getStringExtra("ARGUMENT_CURRENT_STATION"))
        assertEquals("1", started.getParcelableExtra<BusLineBean>("ARGUMENT_BUS_LINE")!!.bus_staname)
    }
}
