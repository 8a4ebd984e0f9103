/*
 * Drives SearchActivity, where one keyword fills three sections at once (bus lines, stops and AMap
 * places), and a section with nothing to show is hidden. Every search goes through the search
 * helper, which types the keyword, taps search and waits until LoadingUtils has dropped its
 * dialog, which signals that results are in. Taps on rows or their parts then toggle favourites in
 * FavoriteStationStore or start the next screens, which the tests read from Robolectric's queue of
 * started intents. The same keywords feed a search history in SettingsStore, shown newest first as
 * chips on the next start.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItemV2
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssq.base.util.LoadingUtils
import com.tellenix.mobiletravel.AmapSetup
import com.tellenix.mobiletravel.StubServerRule
import com.tellenix.mobiletravel.db.dao.ThirdBusLineDao
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.repository.bean.SearchDestinationBean
import com.tellenix.mobiletravel.ui.awaitMain
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import com.tellenix.mobiletravel.ui.router.activity.RouterDestinationActivity
import com.tellenix.mobiletravel.ui.row
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.FavoriteStationStore
import unnamed.SettingsStore

/** "去哪" lists lines, stops and places for a keyword, keeps history chips, toggles favourites, opens the next screens. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @get:Rule
    val server = StubServerRule()

    @Before
    fun setUp() {
        // Every test needs AMap search initialised and location granted, since places and route
        // starts depend on them.
        AmapSetup.init(RuntimeEnvironment.getApplication())
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun start() = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

    private fun SearchActivity.search(keyword: String) {
        findViewById<EditText>(R.id.edit_search).setText(keyword)
        findViewById<View>(R.id.search_button).performClick()
        // Results arrive asynchronously, and LoadingUtils.dialog turning null marks the end of the
        // search, so assertions made after search see the final lists.
        awaitMain { LoadingUtils.dialog == null }
    }

    private fun SearchActivity.list(id: Int) = findViewById<RecyclerView>(id)

    /**
     * Returns the adapter's backing list, so tests compare beans rather than views.
     */
    private fun SearchActivity.data(id: Int) = (list(id).adapter as BaseQuickAdapter<*, *>).data

    /**
     * Each call takes the next queued intent off the queue, so a later check reads the intent that
     * follows.
     */
    private fun SearchActivity.started() = shadowOf(this).nextStartedActivity

    @Test
    fun listsStopsPlacesAndLinesTogglesFavouritesAndOpensEach() {
        val activity = start()
        activity.search("天安门")
        assertEquals("搜索结果", activity.findViewById<TextView>(R.id.search_title).text.toString())
        // A set compares the two stops without depending on their order.
        assertEquals(setOf("天安门西", "天安门东"), activity.data(R.id.station_recycler).map { (it as HomeStationBean).stationName }.toSet())
        val places = activity.data(R.id.destination_recycler).map { (it as PoiItemV2).title }
        // Between one and three places are expected here; the more button leads on to further
        // results.
        assertTrue(places.size in 1..3 && "天安门广场" in places)
        // No line matched this keyword, so the lines section is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_lines).visibility)

        val stop = activity.data(R.id.station_recycler)[0] as HomeStationBean
        val stopRow = activity.list(R.id.station_recycler).row(0)
        // Tapping the name toggles the stop's favourite, tapping the row opens the stop detail,
        // and the go button opens routing to the stop.
        stopRow.findViewById<View>(R.id.tv_line_name).performClick()
        assertTrue(FavoriteStationStore.hasStation(stop.stationName!!))
        stopRow.performClick()
        assertEquals(stop.stationName, activity.started().getParcelableExtra<HomeStationBean>("ARGUMENT_STATION_BEAN")!!.stationName)
        stopRow.findViewById<View>(R.id.layout_go).performClick()
        var next = activity.started()
        assertEquals(RouterDestinationActivity::class.java.name, next.component!!.className)
        assertEquals(stop.stationName, next.getParcelableExtra<SearchDestinationBean>("ARGUMENT_DESTINATION")!!.name)

        // The row index comes from the data list, so it follows whatever order the places arrived
        // in.
        val placeRow = activity.list(R.id.destination_recycler).row(places.indexOf("天安门广场"))
        placeRow.findViewById<View>(R.id.tv_destination_name).performClick()
        assertTrue(FavoriteStationStore.hasDestination("天安门广场"))
        placeRow.findViewById<View>(R.id.layout_go).performClick()
        assertEquals("天安门广场", activity.started().getParcelableExtra<SearchDestinationBean>("ARGUMENT_DESTINATION")!!.name)
        activity.findViewById<View>(R.id.destination_more).performClick()
        next = activity.started()
        assertEquals(SearchDestinationMoreActivity::class.java.name, next.component!!.className)
        // The more button passes the keyword on to the next screen.
        assertEquals("天安门", next.getStringExtra("ARGUMENT_KEYWORD"))

        activity.search("1")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_station).visibility)
        // For keyword 1, no stop matched, so that section is gone, while lines named 1 appear
        // twice and 10 once, in that order.
        assertEquals(listOf("1", "1", "10"), activity.data(R.id.lines_recycler).map { (it as BusLineBean).bus_staname })
        val lineRow = activity.list(R.id.lines_recycler).row(0)
        lineRow.findViewById<View>(R.id.tv_line_name).performClick()
        assertTrue(FavoriteStationStore.hasBusLine("1"))
        lineRow.findViewById<View>(R.id.layout_bus_realtime).performClick()
        // Realtime opens only after asynchronous work, so the test waits until an intent is queued
        // instead of reading it at once.
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        next = activity.started()
        assertEquals(RealtimeBusLineActivity::class.java.name, next.component!!.className)
        assertEquals("1", next.getParcelableExtra<BusLineBean>("ARGUMENT_BUS_LINE")!!.bus_staname)
        // The opened line ends up stored once under its name in ThirdBusLineDao.
        assertEquals(1, runBlocking { ThirdBusLineDao.queryByStaname("1") }.size)
        // lines_more passes the keyword on in the same way, and station_more opens
        // SearchStationMoreActivity.
        activity.findViewById<View>(R.id.lines_more).performClick()
        assertEquals("1", activity.started().getStringExtra("ARGUMENT_KEYWORD"))
        activity.findViewById<View>(R.id.station_more).performClick()
        assertEquals(SearchStationMoreActivity::class.java.name, activity.started().component!!.className)
    }

    @Test
    fun historyChipsAreKeptReusedAndClearedOnConfirm() {
        val first = start()
        // With no history, the empty hint reports that there are no search records.
        assertEquals("暂无搜索记录", first.findViewById<TextView>(R.id.empty_hint).text.toString())
        first.search("北海")
        first.search("天安门")

        val activity = start()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_history).visibility)
        // History chips show the newest keyword first.
        assertEquals(listOf("天安门", "北海"), activity.data(R.id.history_recycler))
        // Tapping a chip reruns its search, as the loading wait shows, and moves it to the front
        // of the stored history.
        activity.list(R.id.history_recycler).row(1).performClick()
        awaitMain { LoadingUtils.dialog == null }
        assertEquals(listOf("北海"), activity.data(R.id.station_recycler).map { (it as HomeStationBean).stationName })
        // The stored JSON array now holds 北海 before 天安门.
        assertEquals("[\"北海\",\"天安门\"]", SettingsStore.getSearchHistory())

        activity.findViewById<View>(R.id.delete_history_button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        // Confirming the dialog clears the store to an empty string and brings back the empty view
        // with its no-records hint.
        assertEquals("", SettingsStore.getSearchHistory())
        assertEquals("暂无搜索记录", activity.findViewById<TextView>(R.id.empty_hint).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_empty).visibility)
    }

    @Test
    fun anEmptyKeywordIsRefusedAndNoHitShowsTheEmptyView() {
        val activity = start()
        activity.findViewById<View>(R.id.search_button).performClick()
        // An empty keyword is stopped with a toast, so no search starts.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        activity.search("不存在的地方")
        // With no hits, the scroll view hides and the empty view shows its no-data hint rather
        // than the no-history hint.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_empty).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.scroll_view).visibility)
        assertEquals("暂无数据", activity.findViewById<TextView>(R.id.empty_hint).text.toString())
    }

    @Test
    fun aFailedFixForARouteDestinationClosesTheLoadingDialog() {
        // An empty location_fix property makes the fix fail, as the toast below shows; clearing it
        // in finally keeps later tests locating normally.
        System.setProperty("location_fix", "")
        try {
            // With the flag extra set, the go button first asks for a location fix, and the
            // failure of that fix is what this test follows.
            val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("flag", true)
            val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
            activity.search("天安门")
            activity.list(R.id.destination_recycler).row(0).findViewById<View>(R.id.layout_go).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The loading dialog must be dismissed on failure too, or it would be left showing.
            assertEquals(null, LoadingUtils.dialog)
            assertEquals("定位失败，无法规划路线", ShadowToast.getTextOfLatestToast())
        } finally {
            System.clearProperty("location_fix")
        }
    }
}
