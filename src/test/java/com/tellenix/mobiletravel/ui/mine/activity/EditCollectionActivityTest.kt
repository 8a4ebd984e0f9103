/*
 * Drives EditCollectionActivity in its station, line and location modes, with data put straight
 * into FavoriteStationStore and SettingsStore beforehand. The line test walks the edit flow: enter
 * edit mode, tick rows one at a time, toggle select all both ways, then delete and expect the
 * store and the list to be empty. The location tests pick new addresses for home and for a saved
 * place, then check the stores and what the rows and the route intent show. One of them does this
 * with the screen recreated while the picker is open.
 */
package com.tellenix.mobiletravel.ui.mine.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.busfy.green.R
import com.google.gson.Gson
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.SearchDestinationBean
import com.tellenix.mobiletravel.ui.home.activity.answerPicker
import com.tellenix.mobiletravel.ui.home.activity.recreateAndAnswerPicker
import com.tellenix.mobiletravel.ui.home.bean.AddressBean
import com.tellenix.mobiletravel.ui.reusedRow
import com.tellenix.mobiletravel.ui.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.FavoriteStationStore
import unnamed.SettingsStore

/** The favourite lists in edit mode (select one, select all, delete) and home/places set through the picker. */
@RunWith(RobolectricTestRunner::class)
class EditCollectionActivityTest {
    /**
     * Returns the controller rather than the activity so a test can recreate the screen. The type
     * key extra chooses which list the screen builds.
     */
    private fun screen(type: String): ActivityController<EditCollectionActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditCollectionActivity::class.java)
            .putExtra("title", "收藏").putExtra(EditCollectionActivity.typeKey, type)
        return Robolectric.buildActivity(EditCollectionActivity::class.java, intent).setup()
    }

    private fun open(type: String) = screen(type).get()

    @Test
    fun selectsEachThenAllLinesAndDeletesThem() {
        // Nothing has been stored yet, so the station list shows its empty view and the edit
        // action stays hidden.
        val stations = open(EditCollectionActivity.busKey)
        assertEquals(View.VISIBLE, stations.findViewById<View>(R.id.empty_station).visibility)
        assertEquals(View.GONE, stations.findViewById<View>(R.id.tv_right).visibility)

        // The four lines are stored before the screen opens, because the list is read when the
        // activity is set up.
        listOf("1", "52", "2", "5").forEach { FavoriteStationStore.addBusLine(BusLineBean("id$it", "${it}路", it, "天安门东", "北京站")) }
        val activity = open(EditCollectionActivity.lineKey)
        val list = activity.findViewById<RecyclerView>(R.id.rcv_content)
        val count = activity.findViewById<TextView>(R.id.tv_select_count)
        val selectAll = activity.findViewById<TextView>(R.id.tv_select_all)
        assertEquals("天安门东 - 北京站", list.row(1).findViewById<TextView>(R.id.tv_to).text.toString())
        // tv_right switches the list into edit mode, and the status icons are tapped only after
        // this.
        activity.findViewById<View>(R.id.tv_right).performClick()
        list.row(0).findViewById<View>(R.id.iv_status).performClick()
        assertEquals("已选 1 个", count.text.toString())
        assertEquals("全选", selectAll.text.toString())
        // the ad row after the fourth line is no line: with each line tapped, all are selected
        (1..3).forEach { list.row(it).findViewById<View>(R.id.iv_status).performClick() }
        assertEquals("已选 4 个", count.text.toString())
        assertEquals("取消全选", selectAll.text.toString())
        // Select all toggles. With all four selected, the first tap clears the count to 0 and the
        // next selects all 4 again.
        selectAll.performClick()
        assertEquals("已选 0 个", count.text.toString())
        selectAll.performClick()
        assertEquals("已选 4 个", count.text.toString())
        // tv_ok deletes every selected line, so the store ends up empty and the empty-line view
        // shows.
        activity.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(FavoriteStationStore.getBusLines().isEmpty())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_line).visibility)
    }

    @Test
    fun setsHomeAndReaddressesAPlaceThroughThePicker() {
        FavoriteStationStore.addDestination(SearchDestinationBean("故宫博物院", LatLng(39.9163, 116.3972)))
        val activity = open(EditCollectionActivity.locationKey)
        val list = activity.findViewById<RecyclerView>(R.id.rcv_content)
        // One stored place gives three rows. Row 0 is home, row 1 answers a route tap with "请设置地址"
        // while it has no address, and row 2 is the stored place.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("设置家的位置", list.row(0).findViewById<TextView>(R.id.tv_location).text.toString())
        // a row that showed a place shows the home line when it is reused for home
        assertEquals(View.VISIBLE, list.reusedRow(2, 0).findViewById<View>(R.id.tv_location).visibility)
        list.row(1).findViewById<View>(R.id.to).performClick()
        assertEquals("请设置地址", ShadowToast.getTextOfLatestToast())

        list.row(0).findViewById<View>(R.id.place).performClick()
        answerPicker(activity)
        // The home address is kept in SettingsStore as Gson JSON, so it is read back as an
        // AddressBean. The row itself shows the picked place's name "北京市".
        assertEquals("天安门", Gson().fromJson(SettingsStore.getHomeAddressJson(), AddressBean::class.java).addressDetail)
        assertEquals("北京市", list.row(0).findViewById<TextView>(R.id.tv_location).text.toString())

        list.row(2).findViewById<View>(R.id.place).performClick()
        answerPicker(activity)
        // The place is replaced, not added: the store still holds one entry, now named after the
        // picked place instead of "故宫博物院".
        assertEquals(listOf("北京市"), FavoriteStationStore.getDestinations().map { it.name })
        list.row(2).findViewById<View>(R.id.to).performClick()
        val route = shadowOf(activity).nextStartedActivity.getParcelableExtra<SearchDestinationBean>("ARGUMENT_DESTINATION")!!
        // The route carries the picked coordinates, latitude 39.9075, instead of the stored
        // 39.9163.
        assertEquals(39.9075, route.latlng.latitude, 1e-6)
    }

    @Test
    fun aPlaceIsReaddressedWhenThePickerAnswersARecreatedScreen() {
        FavoriteStationStore.addDestination(SearchDestinationBean("故宫博物院", LatLng(39.9163, 116.3972)))
        val screen = screen(EditCollectionActivity.locationKey)
        screen.get().findViewById<RecyclerView>(R.id.rcv_content).row(2).findViewById<View>(R.id.place).performClick()
        // The screen is recreated between the tap and the picker's answer, and the answer must
        // still reach the row that asked for it.
        recreateAndAnswerPicker(screen)
        assertEquals(listOf("北京市"), FavoriteStationStore.getDestinations().map { it.name })
    }
}
