/*
 * Starts the realtime line screen through its three intent extras, with StubServerRule in place,
 * and reads the header, the stop list and the AMap markers. The first test sets the stub_now
 * system property before each answer it depends on. It also advances the main looper's clock to
 * trigger the next refresh. That test walks one screen through a running bus, a refresh with no
 * bus and a favourite toggle; the other two cover the reversed direction and an unknown line id.
 */
package com.tellenix.mobiletravel.ui.realtime

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.maps.MapView
import com.busfy.green.R
import com.tellenix.mobiletravel.StubServerRule
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.ui.awaitMain
import com.tellenix.mobiletravel.ui.realtime.widget.BusLineContentLayout
import com.tellenix.mobiletravel.ui.row
import org.junit.After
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
import java.time.Duration

/** A line's real-time answer on the map, in the header and the stop list; refresh, reverse, favourite, error. */
@RunWith(RobolectricTestRunner::class)
class RealtimeBusLineActivityTest {
    @get:Rule
    val server = StubServerRule()

    @After
    fun clearTime() {
        // stub_now is a JVM-wide system property, so clearing it keeps one test's time out of the
        // next.
        System.clearProperty("stub_now")
    }

    private fun start(lineId: String, reverse: Boolean = false): RealtimeBusLineActivity {
        // Only the id varies between tests; the third field, "1", is the value
        // FavoriteStationStore.hasBusLine finds later.
        val line = BusLineBean(lineId, "1路", "1", "西单路口东", "北京站口东")
        val intent = Intent(RuntimeEnvironment.getApplication(), RealtimeBusLineActivity::class.java)
            .putExtra("ARGUMENT_BUS_LINE", line).putExtra("ARGUMENT_CURRENT_STATION", "天安门东")
            .putExtra("ARGUMENT_SWITCH_FLAG", reverse)
        return Robolectric.buildActivity(RealtimeBusLineActivity::class.java, intent).setup().get()
    }

    /** The header's lines: name, direction, times and fare, waiting stop with the nearest bus. */
    private fun RealtimeBusLineActivity.header(i: Int) =
        (findViewById<ViewGroup>(R.id.bus_line_header).getChildAt(i) as TextView).text.toString()

    @Test
    fun showsTheLineAndItsBusRefreshesAndTogglesTheFavourite() {
        // 05:04 is four minutes after the 05:00 first bus the header shows, and the answers at
        // this time include a running bus.
        System.setProperty("stub_now", "2024-05-06T05:04:00")
        val activity = start("110100013110")
        val stops = activity.findViewById<BusLineContentLayout>(R.id.bus_line_content).recyclerView
        awaitMain { stops.adapter!!.itemCount > 0 }
        assertEquals("1路", activity.header(0))
        assertEquals("西单路口东 → 北京站口东", activity.header(1))
        assertEquals("首 05:00  末 23:00  票价 2元", activity.header(2))
        // Row 0 shows the bus has left stop 1, and the waiting stop 天安门东 is stop 3, so the bus is
        // 3 - 1 = 2 stops away.
        assertEquals("候车站：天安门东  最近一辆还有 2 站", activity.header(3))
        assertEquals(5, stops.adapter!!.itemCount)
        assertTrue((stops.row(0) as TextView).text.startsWith("1  西单路口东  ● 驶离本站，距下站"))
        val map = activity.findViewById<MapView>(R.id.map_view).map
        // The five stop markers come in line order, then one bus marker titled with the line id
        // and index 0.
        assertEquals(listOf("西单路口东", "天安门西", "天安门东", "东单路口西", "北京站口东", "110100013110-0"),
            map.mapScreenMarkers.map { it.title })

        // 02:00 is before the first bus, so the refresh that 30 seconds of looper time trigger
        // finds no bus and drops the bus marker, leaving five.
        System.setProperty("stub_now", "2024-05-06T02:00:00")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        awaitMain { activity.header(3).endsWith("暂无车辆运行") }
        assertEquals(5, map.mapScreenMarkers.size)
        // No task is left on the main looper: once no bus runs, no further refresh is scheduled.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)

        val info = activity.findViewById<TextView>(R.id.info_text)
        assertEquals("添加为常用路线", info.text.toString())
        // The bottom bar toggles the favourite: the first click adds line "1" and relabels the
        // bar, and the second removes the line.
        activity.findViewById<View>(R.id.bottom_layout).performClick()
        assertTrue(FavoriteStationStore.hasBusLine("1"))
        assertEquals("已添加为常用路线", info.text.toString())
        activity.findViewById<View>(R.id.bottom_layout).performClick()
        assertFalse(FavoriteStationStore.hasBusLine("1"))
    }

    @Test
    fun theSwitchFlagShowsTheOtherDirection() {
        val activity = start("110100013110", reverse = true)
        awaitMain { activity.header(1) == "北京站口东 → 西单路口东" }
        val stops = activity.findViewById<BusLineContentLayout>(R.id.bus_line_content).recyclerView
        assertTrue((stops.row(0) as TextView).text.startsWith("1  北京站口东"))
    }

    @Test
    fun anUnknownLineShowsTheErrorAndHidesThePanel() {
        val activity = start("0")
        // The unknown id produces a toast asynchronously, so the test waits for it before checking
        // that the sliding panel is gone.
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("缺少该公交线路信息", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_slide).visibility)
    }
}
