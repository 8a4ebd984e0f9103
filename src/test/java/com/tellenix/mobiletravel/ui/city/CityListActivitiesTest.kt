/*
 * Drives two screens. In CityListActivity, the top level lists provinces, and clicking a province
 * starts another instance that shows its cities. SubwayCityListActivity stores the chosen city's
 * name and code in MMKV when submitted. cells unwraps the BaseQuickAdapter data into the value
 * each ListItem carries.
 */
package com.tellenix.mobiletravel.ui.city

import android.content.Intent
import android.graphics.Rect
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssq.base.util.MMKVUtil
import com.tellenix.mobiletravel.ui.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CityBean
import unnamed.ListItem

/** The two-level city list and the subway city choice. */
@RunWith(RobolectricTestRunner::class)
class CityListActivitiesTest {
    /**
     * Each adapter item is a ListItem. Its data is a CityBean in the city list and a city name
     * string in the subway list.
     */
    private fun RecyclerView.cells() = (adapter as BaseQuickAdapter<*, *>).data.map { (it as ListItem).data }

    @Test
    fun aProvinceOpensItsCities() {
        val top = Robolectric.buildActivity(CityListActivity::class.java).setup().get()
        assertEquals("城市列表查询", top.findViewById<TextView>(R.id.title_text).text.toString())
        val list = top.findViewById<RecyclerView>(R.id.city_recycler)
        // The row is found by name in the data, so its index need not be known.
        val at = list.cells().indexOfFirst { (it as? CityBean)?.name == "河北省" }
        val cell = list.row(at)
        assertTrue(cell.findViewById<TextView>(R.id.tvName).text.startsWith("河北省("))
        cell.performClick()
        // Under Robolectric the click only records the intent, so the sub-list activity is built
        // from it explicitly.
        val next = shadowOf(top).nextStartedActivity
        val sub = Robolectric.buildActivity(CityListActivity::class.java, next).setup().get()
        assertEquals("河北省", sub.findViewById<TextView>(R.id.title_text).text.toString())
        assertTrue(sub.findViewById<RecyclerView>(R.id.city_recycler).cells().any { (it as? CityBean)?.name == "石家庄市" })
    }

    @Test
    fun aSubwayCityIsChosenAndStored() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SubwayCityListActivity::class.java).putExtra("data", "上海市")
        val activity = Robolectric.buildActivity(SubwayCityListActivity::class.java, intent).setup().get()
        assertEquals("当前城市：上海市", activity.findViewById<TextView>(R.id.now_select_text).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val cell = list.row(list.cells().indexOf("广州市"))
        // each cell keeps its column's and row's spacing however often it is laid out
        fun offsets(position: Int) = Rect().also {
            list.getItemDecorationAt(0).getItemOffsets(it, list.findViewHolderForAdapterPosition(position)!!.itemView, list, RecyclerView.State())
        }
        // Rects are left, top, right, bottom. Position 0 gets 0 on the left and 10 on the right,
        // position 1 gets 5 on both sides, and position 4 has no top. The same values must come
        // back for each call with a new RecyclerView.State.
        assertEquals(listOf(Rect(0, 15, 10, 15), Rect(5, 15, 5, 15), Rect(5, 0, 5, 15)), listOf(0, 1, 4).map(::offsets))
        cell.performClick()
        // Submitting after 广州市 is chosen finishes the activity and writes both subway_city_name
        // and subway_city_code.
        activity.findViewById<TextView>(R.id.stv_submit).performClick()
        assertTrue(activity.isFinishing)
        assertEquals("广州市", MMKVUtil["subway_city_name", ""])
        assertEquals("4401", MMKVUtil["subway_city_code", ""])
    }

    @Test
    fun aSubwayCityWithoutACodeIsNotSubmitted() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SubwayCityListActivity::class.java).putExtra("data", "拉萨市")
        val activity = Robolectric.buildActivity(SubwayCityListActivity::class.java, intent).setup().get()
        // 拉萨市 is the current city and no cell is clicked. Submit then neither finishes the
        // activity nor writes a code, which is still read as the "" default.
        activity.findViewById<TextView>(R.id.stv_submit).performClick()
        assertFalse(activity.isFinishing)
        assertEquals("", MMKVUtil["subway_city_code", ""])
    }
}
