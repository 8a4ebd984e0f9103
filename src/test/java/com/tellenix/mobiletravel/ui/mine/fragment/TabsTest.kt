/*
 * Runs CollectionFragment, CommonlyUsedFragment and BusTipsFragment inside MainActivity, each
 * reached through switchTab after the agreement flag is stored. Data goes into
 * FavoriteStationStore and SettingsStore either before the tab opens or before a pause and resume
 * that makes the tab read it again. Each tap is checked through the intent it starts. Routes carry
 * ARGUMENT_DESTINATION, stops carry a HomeStationBean under "bean", lines carry a BusLineBean, and
 * unset home or company slots open EditCollectionActivity. The frequent-lines test also checks
 * that opening a line records it in the history read through BusLineRepository.
 */
package com.tellenix.mobiletravel.ui.mine.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssq.base.util.MMKVUtil
import com.google.gson.Gson
import com.tellenix.mobiletravel.AmapSetup
import com.tellenix.mobiletravel.App
import com.tellenix.mobiletravel.StubServerRule
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.repository.bean.SearchDestinationBean
import com.tellenix.mobiletravel.ui.awaitMain
import com.tellenix.mobiletravel.ui.home.activity.SearchActivity
import com.tellenix.mobiletravel.ui.home.bean.AddressBean
import com.tellenix.mobiletravel.ui.main.MainActivity
import com.tellenix.mobiletravel.ui.mine.activity.BusTipsDetailActivity
import com.tellenix.mobiletravel.ui.mine.activity.EditCollectionActivity
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import com.tellenix.mobiletravel.ui.row
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.AdMultiItem
import unnamed.BusLineRepository
import unnamed.FavoriteStationStore
import unnamed.SettingsStore

/** Favourites, frequent lines and bus articles: the tabs as MainActivity hosts them. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {
    @get:Rule
    val server = StubServerRule()
    /**
     * This is set by tab, so tap and the pause and resume calls work only after a test has opened
     * its tab.
     */
    private lateinit var main: ActivityController<MainActivity>

    /**
     * Stores the agreement flag and runs AmapSetup before MainActivity is built, so startup takes
     * the agreed path. The started-activity queue is then cleared so the first tap's intent is not
     * mixed with any started while the tab loaded. The single fragment of type F must exist, or
     * single throws.
     */
    private inline fun <reified F : Fragment> tab(index: Int): View {
        MMKVUtil.save(App.AGREEMENT_KEY, "1")
        AmapSetup.init(RuntimeEnvironment.getApplication()) // as App does at a start after the agreement
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().switchTab(index, false)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(main.get()).clearNextStartedActivities()
        return main.get().supportFragmentManager.fragments.single { it is F }.requireView()
    }

    /**
     * Returns and consumes the intent started by the tap; a tap that starts nothing gives null.
     */
    private fun View.tap(id: Int): Intent {
        findViewById<View>(id).performClick()
        return shadowOf(main.get()).nextStartedActivity
    }

    private fun line(name: String) = BusLineBean("id$name", "${name}路", name, "天安门东", "北京站")

    @Test
    fun favouritesShowTwoOfEachAndOpenThem() {
        SettingsStore.setHomeAddressJson(Gson().toJson(AddressBean("王府井百货大楼", "王府井大街255号", 39.914, 116.4105, "B1")))
        listOf("天安门广场", "故宫博物院", "北京站").forEach { FavoriteStationStore.addDestination(SearchDestinationBean(it, LatLng(39.9, 116.4))) }
        listOf("天安门东", "天安门西", "王府井").forEach {
            FavoriteStationStore.addStation(HomeStationBean(it, "120m", false, LatLonPoint(39.9, 116.4), arrayListOf(), false))
        }
        listOf("1", "2", "52").forEach { FavoriteStationStore.addBusLine(line(it)) }
        val view = tab<CollectionFragment>(1)
        val stations = view.findViewById<RecyclerView>(R.id.rcv_station)
        val lines = view.findViewById<RecyclerView>(R.id.rcv_road)
        // Three stops and three lines are stored, but each list shows only the first two stored,
        // as the row checks below confirm with "天安门西" and line "2".
        assertEquals(2, stations.adapter!!.itemCount)
        assertEquals(2, lines.adapter!!.itemCount)
        assertEquals("天安门东-北京站", lines.row(1).findViewById<TextView>(R.id.tv_size).text.toString())

        fun destination(intent: Intent) = intent.getParcelableExtra<SearchDestinationBean>("ARGUMENT_DESTINATION")!!.name
        assertEquals("故宫博物院", destination(view.tap(R.id.destination_two_text)))
        assertEquals("王府井百货大楼", destination(view.tap(R.id.home)))
        // home deleted on another screen: back here, its card opens the editor
        SettingsStore.setHomeAddressJson("")
        main.pause().resume()
        assertEquals(EditCollectionActivity.locationKey, view.tap(R.id.home).getStringExtra(EditCollectionActivity.typeKey))
        // The company slot was never stored, so its card opens the location editor as well.
        assertEquals(EditCollectionActivity.locationKey, view.tap(R.id.company).getStringExtra(EditCollectionActivity.typeKey))
        assertEquals(EditCollectionActivity.busKey, view.tap(R.id.tv_edit_station).getStringExtra(EditCollectionActivity.typeKey))
        assertEquals(SearchActivity::class.java.name, view.tap(R.id.layout_search).component!!.className)
        stations.row(1).performClick()
        assertEquals("天安门西", shadowOf(main.get()).nextStartedActivity.getParcelableExtra<HomeStationBean>("bean")!!.stationName)
        lines.row(1).performClick()
        assertEquals("2", shadowOf(main.get()).nextStartedActivity.getParcelableExtra<BusLineBean>("ARGUMENT_BUS_LINE")!!.bus_staname)
    }

    @Test
    fun frequentLinesGetAdRowsAndOpenInRealTimeIntoHistory() {
        val view = tab<CommonlyUsedFragment>(2)
        // With no lines stored the empty view shows; the lines added next appear only after the
        // pause and resume.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ll_empty).visibility)
        listOf("1", "2", "52", "10").forEach { FavoriteStationStore.addBusLine(line(it)) }
        main.pause().resume()
        assertEquals(View.GONE, view.findViewById<View>(R.id.ll_empty).visibility)
        val list = view.findViewById<RecyclerView>(R.id.used_recycler)
        @Suppress("UNCHECKED_CAST") val rows = (list.adapter as BaseQuickAdapter<AdMultiItem, *>).data
        // Four line rows come first, then one ad row of type 2 after the fourth.
        assertEquals(listOf(1, 1, 1, 1, 2), rows.map { it.itemType })
        list.row(1).findViewById<View>(R.id.layout_bus_realtime).performClick()
        awaitMain { shadowOf(main.get()).peekNextStartedActivity() != null }
        val started = shadowOf(main.get()).nextStartedActivity
        assertEquals(RealtimeBusLineActivity::class.java.name, started.component!!.className)
        assertEquals("2", started.getParcelableExtra<BusLineBean>("ARGUMENT_BUS_LINE")!!.bus_staname)
        // Afterwards the repository's history holds only the opened line "2".
        assertEquals(listOf("2"), runBlocking { BusLineRepository.queryBusLines(0, 10) }!!.map { it.busStaname })
    }

    @Test
    fun aTipOpensTheArticleOfItsType() {
        val intent = tab<BusTipsFragment>(3).tap(R.id.tips_ic_card)
        // The ic-card tip passes "3" as its type, and the detail screen built from that same
        // intent shows the matching article title.
        assertEquals("3", intent.getStringExtra("type"))
        val detail = Robolectric.buildActivity(BusTipsDetailActivity::class.java, intent).setup().get()
        assertEquals("IC卡与一卡通时代", detail.findViewById<TextView>(R.id.title_text).text.toString())
    }
}
