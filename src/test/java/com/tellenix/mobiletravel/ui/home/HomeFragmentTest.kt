/*
 * Starts MainActivity with the agreement flag saved and AMap set up, then waits for HomeFragment
 * and its stop list. The tests drive paging, the weather line, line taps and the choice of a city.
 * stations unwraps each AdMultiItem row to its HomeStationBean. pull starts a SmartRefreshLayout
 * refresh or load-more and waits for an exact adapter count. weather reads the server's own
 * answer, so the shown text is compared without fixed values. Each test calls openHome itself,
 * after any setup that must happen before the activity starts.
 */
package com.tellenix.mobiletravel.ui.home

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssq.base.util.MMKVUtil
import com.didichuxing.doraemonkit.util.Utils
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tellenix.mobiletravel.AmapSetup
import com.tellenix.mobiletravel.App
import com.tellenix.mobiletravel.StubServerRule
import com.tellenix.mobiletravel.db.dao.ThirdBusLineDao
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.ui.awaitMain
import com.tellenix.mobiletravel.ui.home.activity.SelectCityActivity
import com.tellenix.mobiletravel.ui.main.MainActivity
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import com.tellenix.mobiletravel.ui.row
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import unnamed.AdMultiItem
import unnamed.FavoriteStationStore
import unnamed.SettingsStore
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** The Home tab of MainActivity: nearby stops with their lines, the city's weather, a line opened in real time. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule
    val server = StubServerRule()

    /**
     * Set by openHome; every test calls it before using these three fields.
     */
    private lateinit var main: MainActivity
    private lateinit var view: View
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        // Stored before any activity is built in each test, together with the Utils and AMap
        // setup.
        MMKVUtil.save(App.AGREEMENT_KEY, "1")
        Utils.init(RuntimeEnvironment.getApplication())
        AmapSetup.init(RuntimeEnvironment.getApplication())
    }

    private fun openHome() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fragment is attached after setup, so the fragment manager is polled before its view
        // is taken.
        awaitMain { main.supportFragmentManager.fragments.any { it is HomeFragment } }
        view = main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
        list = view.findViewById(R.id.recycler_view)
        // The first page of stops arrives asynchronously.
        awaitMain { list.adapter!!.itemCount > 0 }
    }

    /**
     * Every row must carry a HomeStationBean; the cast fails if any row holds something else.
     */
    private fun stations() = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as AdMultiItem).item as HomeStationBean }

    private fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Pulls the list (refresh or load more) and waits for the page to be shown. */
    private fun pull(load: SmartRefreshLayout.() -> Boolean, expected: Int = -1): Boolean {
        // Advances the main looper clock by two seconds before and after the pull, so that delayed
        // posts of the refresh layout run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // When autoLoadMore or autoRefresh returns false, the pull did not start; pull then
        // returns false without waiting, as the test after the last page expects.
        if (!view.findViewById<SmartRefreshLayout>(R.id.refresh_layout).load()) return false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // With the default of -1 this wait could never end, so callers that expect a page pass its
        // count, while a refused pull has already returned.
        awaitMain { list.adapter!!.itemCount == expected }
        return true
    }

    /** The server's current weather of [city] as the tab shows it. */
    private fun weather(city: String): String {
        // Calls the same api/weather endpoint directly. The expected text is the realtime
        // temperature, then °C, a space and info.
        val answer = JsonParser.parseString(URL(server.url + "api/weather?cityName=" + URLEncoder.encode(city, "UTF-8")).readText())
        val now = answer.asJsonObject["data"].asJsonObject["result"].asJsonObject["realtime"].asJsonObject
        return now["temperature"].asString + "°C " + now["info"].asString
    }

    private fun tapLine(station: String) {
        val row = list.row(stations().indexOfFirst { it.stationName == station })
        // Clicks root_layout in the first row of the stop's nested line list.
        row.findViewById<RecyclerView>(R.id.recyclerView).row(0).findViewById<View>(R.id.root_layout).performClick()
    }

    @Test
    fun listsNearbyStopsWithTheirLinesLoadsMoreAndRefreshes() {
        // Stored before openHome, so the first page marks 天安门东 through its collection flag.
        FavoriteStationStore.addStation(HomeStationBean("天安门东", "", false, null, arrayListOf(), false))
        openHome()
        // The first page holds these five stops; their order is not checked.
        assertEquals(setOf("西单路口东", "天安门西", "天安门东", "东单路口西", "北京站口东"), stations().map { it.stationName }.toSet())
        assertEquals(listOf("天安门东"), stations().filter { it.collection }.map { it.stationName })
        val row = list.row(stations().indexOfFirst { it.stationName == "天安门东" })
        assertTrue(row.findViewById<TextView>(R.id.station_distance).text.endsWith("共4条路线"))
        val lines = row.findViewById<RecyclerView>(R.id.recyclerView)
        // Two rows each for 1路 and 2路, compared after sorting.
        assertEquals(listOf("1路", "1路", "2路", "2路"), (0 until 4).map { lines.row(it).findViewById<TextView>(R.id.tv_line_name).text.toString() }.sorted())

        // Load more brings the list from 5 stops to 10.
        assertTrue(pull({ autoLoadMore() }, 10))
        // 前门 has six lines: five show until the row is expanded
        val at = stations().indexOfFirst { it.stationName == "前门" }
        assertEquals(5, list.row(at).findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        list.row(at).findViewById<View>(R.id.tv_more).performClick()
        assertEquals(6, list.row(at).findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // The next page adds two stops, giving 12.
        assertTrue(pull({ autoLoadMore() }, 12))
        // the 82 line is out of service, so 北海 keeps only line 5
        assertEquals(2, stations().first { it.stationName == "北海" }.busLines!!.size)
        // A further load more is refused because no pages remain.
        assertFalse(pull({ autoLoadMore() }))
        // A refresh goes back to the first page of five stops.
        assertTrue(pull({ autoRefresh() }, 5))
    }

    @Test
    fun aStartWithASavedCityAndAFixListsEachStopOnceAndThatCitysWeather() {
        // the start's search and the one the fix starts both run: only the newer one's stops show
        SettingsStore.saveCity("""{"cityid":"74","city":"上海"}""")
        // Location permission is granted before the activity is built, so the location search runs
        // alongside the saved city's search.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        openHome()
        // the fix is in Beijing; the weather stays the chosen city's
        awaitMain { text(R.id.tv_temperature) + " " + text(R.id.tv_weather) == weather("上海") }
        assertTrue(pull({ autoLoadMore() }, 10))
        // Ten distinct names across two pages of ten rows, so no stop appears twice.
        assertEquals(10, stations().map { it.stationName }.toSet().size)
    }

    @Test
    fun aRefreshThatFindsNoStopEndsWithAnEmptyList() {
        openHome()
        // The city code is changed after the first page has loaded, so only the refresh uses 020,
        // where no stop is expected.
        SettingsStore.saveCityCode("020")
        assertTrue(pull({ autoRefresh() }, 0))
        // The layout must also leave its refreshing state once the empty page is shown.
        awaitMain { view.findViewById<SmartRefreshLayout>(R.id.refresh_layout).state == RefreshState.None }
    }

    @Test
    fun showsTheWeatherAndOpensATappedLineInRealTime() {
        openHome()
        awaitMain { text(R.id.tv_weather).isNotEmpty() }
        // With no saved city, the tab shows 北京's weather.
        assertEquals(weather("北京"), text(R.id.tv_temperature) + " " + text(R.id.tv_weather))

        tapLine("天安门东")
        awaitMain { shadowOf(main).peekNextStartedActivity() != null }
        // The latest dialog, shown while the line is looked up, must be closed once the activity
        // starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(RealtimeBusLineActivity::class.java.name, started.component!!.className)
        val line = started.getParcelableExtra<BusLineBean>("ARGUMENT_BUS_LINE")!!
        assertTrue(line.bus_staname == "1" || line.bus_staname == "2")
        assertEquals("天安门东", started.getStringExtra("ARGUMENT_CURRENT_STATION"))
        // Opening the line also records it exactly once in the history table.
        assertEquals(1, runBlocking { ThirdBusLineDao.queryByStaname(line.bus_staname!!) }.size)
    }

    @Test
    fun aChosenCityReloadsTheTabAndItsLinesAreLookedUpThere() {
        openHome()
        view.findViewById<View>(R.id.city_layout).performClick()
        // The city click starts SelectCityActivity for a result, and the picker is then built from
        // that intent by hand.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(SelectCityActivity::class.java.name, pick.intent.component!!.className)
        val select = Robolectric.buildActivity(SelectCityActivity::class.java, pick.intent).setup().get()
        val hot = select.findViewById<RecyclerView>(R.id.rcv_hot)
        awaitMain { hot.adapter!!.itemCount == 3 }
        // The first cell in the grid of the third hot row is clicked; the test expects it to be
        // 上海市 and the picker to finish.
        hot.row(2).findViewById<RecyclerView>(R.id.grid_recycler).row(0).performClick()
        awaitMain { select.isFinishing }
        // The two activities are built separately, so the picker's result code and intent are
        // handed to main explicitly.
        shadowOf(main).receiveResult(pick.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        // Clears the intents started during the reload, so the final check sees only what the tap
        // starts.
        shadowOf(main).clearNextStartedActivities()
        assertEquals("上海市", text(R.id.tv_city))
        awaitMain { text(R.id.tv_temperature) + " " + text(R.id.tv_weather) == weather("上海") }

        tapLine("天安门东")
        // In 上海市 the same line is not found, so only a toast is shown and no activity is started.
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("暂未找到该线路信息", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}
