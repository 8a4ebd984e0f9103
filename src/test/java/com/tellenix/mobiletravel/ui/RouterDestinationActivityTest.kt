/*
 * Runs RouterDestinationActivity with a preset location and a destination, waits for the transit
 * plans, opens the first one and checks its step list. The location comes from the location_fix
 * system property. That property is set before AmapSetup.init and before the activity is built,
 * and clearFix removes it after each test so that later tests run without it.
 */
package com.tellenix.mobiletravel.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.busfy.green.R
import com.tellenix.mobiletravel.AmapSetup
import com.tellenix.mobiletravel.StubServerRule
import com.tellenix.mobiletravel.repository.bean.SearchDestinationBean
import com.tellenix.mobiletravel.ui.router.activity.RouterDestinationActivity
import com.tellenix.mobiletravel.ui.router.widget.RouterDetailLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Transit plans from the location fix to a place; a chosen plan shows its steps. */
@RunWith(RobolectricTestRunner::class)
class RouterDestinationActivityTest {
    @get:Rule
    val server = StubServerRule()

    @After
    fun clearFix() {
        System.clearProperty("location_fix")
    }

    @Test
    fun plansARouteAndShowsAPlansSteps() {
        System.setProperty("location_fix", "39.9075,116.3915,北京市,010,110102,天安门西")
        AmapSetup.init(RuntimeEnvironment.getApplication())
        // The destination travels as a parcelable extra under ARGUMENT_DESTINATION, with a name
        // and a LatLng.
        val destination = SearchDestinationBean(name = "王府井百货大楼", latlng = LatLng(39.914, 116.4105))
        val intent = Intent(RuntimeEnvironment.getApplication(), RouterDestinationActivity::class.java)
            .putExtra("ARGUMENT_DESTINATION", destination)
        val activity = Robolectric.buildActivity(RouterDestinationActivity::class.java, intent).setup().get()
        val plans = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Plans arrive asynchronously, so the main looper is drained until the adapter has rows.
        awaitMain { plans.adapter!!.itemCount > 0 }
        // row lays the list out first, so the holder at position 0 exists to be clicked.
        plans.row(0).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_detail).visibility)
        // The step list is the RecyclerView inside detail_layout, which is taken once and read
        // again after the second click.
        val steps = activity.findViewById<RouterDetailLayout>(R.id.detail_layout).getRecyclerView()!!
        val stepCount = steps.adapter!!.itemCount
        assertTrue(stepCount > 0)
        // back to the plans and the same plan again: its steps replace the shown ones
        activity.onBackPressed()
        plans.row(0).performClick()
        // If the steps were appended rather than replaced, the count would have grown past
        // stepCount here.
        assertEquals(stepCount, steps.adapter!!.itemCount)
    }
}
