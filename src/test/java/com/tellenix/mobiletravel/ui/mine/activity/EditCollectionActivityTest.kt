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
import com.tellenix.mobiletravel.ui.home.bean.AddressBean
import com.tellenix.mobiletravel.ui.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.FavoriteStationStore
import unnamed.SettingsStore

/** J14: the favourite lists in edit mode (select one, select all, delete) and home/places set through the picker. */
@RunWith(RobolectricTestRunner::class)
class EditCollectionActivityTest {
    private fun open(type: String): EditCollectionActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditCollectionActivity::class.java)
            .putExtra("title", "收藏").putExtra(EditCollectionActivity.typeKey, type)
        return Robolectric.buildActivity(EditCollectionActivity::class.java, intent).setup().get()
    }

    @Test
    fun selectsOneThenAllLinesAndDeletesThem() {
        val stations = open(EditCollectionActivity.busKey)
        assertEquals(View.VISIBLE, stations.findViewById<View>(R.id.empty_station).visibility)
        assertEquals(View.GONE, stations.findViewById<View>(R.id.tv_right).visibility)

        listOf("1", "52").forEach { FavoriteStationStore.addBusLine(BusLineBean("id$it", "${it}路", it, "天安门东", "北京站")) }
        val activity = open(EditCollectionActivity.lineKey)
        val list = activity.findViewById<RecyclerView>(R.id.rcv_content)
        val count = activity.findViewById<TextView>(R.id.tv_select_count)
        assertEquals("天安门东 - 北京站", list.row(1).findViewById<TextView>(R.id.tv_to).text.toString())
        activity.findViewById<View>(R.id.tv_right).performClick()
        list.row(0).findViewById<View>(R.id.iv_status).performClick()
        assertEquals("已选 1 个", count.text.toString())
        activity.findViewById<View>(R.id.tv_select_all).performClick()
        assertEquals("已选 2 个", count.text.toString())
        assertEquals("取消全选", activity.findViewById<TextView>(R.id.tv_select_all).text.toString())
        activity.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(FavoriteStationStore.getBusLines().isEmpty())
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun setsHomeAndReaddressesAPlaceThroughThePicker() {
        FavoriteStationStore.addDestination(SearchDestinationBean("故宫博物院", LatLng(39.9163, 116.3972)))
        val activity = open(EditCollectionActivity.locationKey)
        val list = activity.findViewById<RecyclerView>(R.id.rcv_content)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("设置家的位置", list.row(0).findViewById<TextView>(R.id.tv_location).text.toString())
        list.row(1).findViewById<View>(R.id.to).performClick()
        assertEquals("请设置地址", ShadowToast.getTextOfLatestToast())

        list.row(0).findViewById<View>(R.id.place).performClick()
        answerPicker(activity)
        assertEquals("天安门", Gson().fromJson(SettingsStore.getHomeAddressJson(), AddressBean::class.java).addressDetail)
        assertEquals("北京市", list.row(0).findViewById<TextView>(R.id.tv_location).text.toString())

        list.row(2).findViewById<View>(R.id.place).performClick()
        answerPicker(activity)
        assertEquals(listOf("北京市"), FavoriteStationStore.getDestinations().map { it.name })
        list.row(2).findViewById<View>(R.id.to).performClick()
        val route = shadowOf(activity).nextStartedActivity.getParcelableExtra<SearchDestinationBean>("ARGUMENT_DESTINATION")!!
        assertEquals(39.9075, route.latlng.latitude, 1e-6)
    }
}
