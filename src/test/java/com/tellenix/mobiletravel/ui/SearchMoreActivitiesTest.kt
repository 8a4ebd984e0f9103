/*
 * Opens each of the three search-more activities with a keyword and reads the data list of its
 * BaseQuickAdapter once it has rows. Lines come back as BusLineBean, stops as HomeStationBean and
 * places as PoiItemV2. AmapSetup.init runs before every test. The place test also clicks a place
 * name and checks FavoriteStationStore.
 */
package com.tellenix.mobiletravel.ui

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItemV2
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tellenix.mobiletravel.AmapSetup
import com.tellenix.mobiletravel.StubServerRule
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.ui.home.activity.SearchBusLineMoreActivity
import com.tellenix.mobiletravel.ui.home.activity.SearchDestinationMoreActivity
import com.tellenix.mobiletravel.ui.home.activity.SearchStationMoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.FavoriteStationStore

/** The full result lists for a keyword: lines (server), stops and places (AMap search). */
@RunWith(RobolectricTestRunner::class)
class SearchMoreActivitiesTest {
    @get:Rule
    val server = StubServerRule()

    @Before
    fun setUp() = AmapSetup.init(RuntimeEnvironment.getApplication())

    /**
     * Used by the line and stop tests. The keyword travels as the ARGUMENT_KEYWORD extra, and the
     * wait ends as soon as the adapter has any row.
     */
    private fun <A : Activity> results(cls: Class<A>, keyword: String): List<*> {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls).putExtra("ARGUMENT_KEYWORD", keyword)
        val list = Robolectric.buildActivity(cls, intent).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { list.adapter!!.itemCount > 0 }
        return (list.adapter as BaseQuickAdapter<*, *>).data
    }

    @Test
    fun listsEveryLineOfTheKeyword() {
        val names = results(SearchBusLineMoreActivity::class.java, "1").map { (it as BusLineBean).bus_staname }
        // containsAll allows further matching lines besides "1" and "10".
        assertTrue(names.containsAll(listOf("1", "10")))
    }

    @Test
    fun listsTheStopsOfTheKeyword() {
        val names = results(SearchStationMoreActivity::class.java, "天安门").map { (it as HomeStationBean).stationName }
        // Compared as sets, so the order of stop names does not matter.
        assertEquals(setOf("天安门西", "天安门东"), names.toSet())
    }

    @Test
    fun listsThePlacesAndTogglesAFavourite() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchDestinationMoreActivity::class.java)
            .putExtra("ARGUMENT_KEYWORD", "天安门")
        val list = Robolectric.buildActivity(SearchDestinationMoreActivity::class.java, intent).setup().get()
            .findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { list.adapter!!.itemCount > 0 }
        // The place is found by its title, so the test does not depend on the order of results.
        val index = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as PoiItemV2).title == "天安门广场" }
        assertTrue(index >= 0)
        // The click goes to tv_destination_name inside the row, and the test expects it to add the
        // place to FavoriteStationStore.
        list.row(index).findViewById<android.view.View>(R.id.tv_destination_name).performClick()
        assertTrue(FavoriteStationStore.hasDestination("天安门广场"))
    }
}
