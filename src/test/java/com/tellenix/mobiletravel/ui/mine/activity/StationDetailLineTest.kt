package com.tellenix.mobiletravel.ui.mine.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.core.LatLonPoint
import com.busfy.green.R
import com.tellenix.mobiletravel.StubServerRule
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.ui.awaitMain
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import com.tellenix.mobiletravel.ui.row
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J4 from a stop's detail: a tapped line is found on the server and opened in real time. */
@RunWith(RobolectricTestRunner::class)
class StationDetailLineTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun opensATappedLineInRealTime() {
        val line = BusLineItem().apply {
            busLineName = "5路(宣武门--北海)"; originatingStation = "宣武门"; terminalStation = "北海"
        }
        val station = HomeStationBean("前门", "", false, LatLonPoint(39.8992, 116.3979), arrayListOf(line), false)
        val intent = Intent(RuntimeEnvironment.getApplication(), StationDetailActivity::class.java).putExtra("bean", station)
        val activity = Robolectric.buildActivity(StationDetailActivity::class.java, intent).setup().get()
        activity.findViewById<RecyclerView>(R.id.station_recycler).row(0).findViewById<View>(R.id.root_layout).performClick()
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RealtimeBusLineActivity::class.java.name, started.component!!.className)
        assertEquals("5", started.getParcelableExtra<BusLineBean>("ARGUMENT_BUS_LINE")!!.bus_staname)
        assertEquals("前门", started.getStringExtra("ARGUMENT_CURRENT_STATION"))
    }
}
