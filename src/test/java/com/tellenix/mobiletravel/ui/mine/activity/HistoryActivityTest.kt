/*
 * Fills ThirdBusLineDao with twelve lines and checks HistoryActivity's paging: the first page,
 * load more, and refresh back to one page. It also opens a line, then selects all and deletes.
 * Rows are read from the BaseQuickAdapter's data, where line rows carry a ThirdBusLineBean and ad
 * rows have item type 2.
 */
package com.tellenix.mobiletravel.ui.mine.activity

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tellenix.mobiletravel.db.dao.ThirdBusLineDao
import com.tellenix.mobiletravel.db.table.ThirdBusLineBean
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.ui.awaitMain
import com.tellenix.mobiletravel.ui.row
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AdMultiItem

/** The history pages (newest first, ad rows), refresh and load more, a line opened, select all and delete. */
@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {
    @Test
    fun pagesOpensALineAndDeletesTheSelected() {
        runBlocking { (1..12).forEach { ThirdBusLineDao.insert(ThirdBusLineBean("id$it", "$it", "$it", "天安门东", "北京站")) } }
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST") val rows = (list.adapter as BaseQuickAdapter<AdMultiItem, *>).data
        // Keeps only the line rows, so ad rows never count in the sizes checked below.
        fun lines() = rows.mapNotNull { (it.item as? ThirdBusLineBean)?.busStaname }
        awaitMain { rows.isNotEmpty() }
        // The first page holds the ten newest lines, 12 down to 3. With ten lines the ad rows sit
        // at 4, 8 and 12, thirteen rows in all.
        assertEquals((12 downTo 3).map { "$it" }, lines())
        assertEquals(listOf(4, 8, 12), rows.indices.filter { rows[it].itemType == 2 })

        list.row(0).findViewById<View>(R.id.layout_bus_realtime).performClick()
        assertEquals("id12", shadowOf(activity).nextStartedActivity.getParcelableExtra<BusLineBean>("ARGUMENT_BUS_LINE")!!.bus_linestrid)

        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refresh.autoLoadMore()
        // Advancing the looper clock by two seconds lets delayed work from the refresh layout run
        // before the list is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        awaitMain { lines().size > 10 }
        assertEquals((12 downTo 1).map { "$it" }, lines())
        refresh.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // A refresh drops the list back to a single page of ten lines.
        awaitMain { lines().size == 10 }

        activity.findViewById<View>(R.id.ll_edit).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_editing).visibility)
        activity.findViewById<View>(R.id.tv_select_all).performClick()
        activity.findViewById<View>(R.id.tv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        // Select all covers only the ten loaded lines. Of the twelve stored, two remain, "2" and
        // "1", and the list shows them once it reloads.
        awaitMain { runBlocking { ThirdBusLineDao.queryPage(0, 20).size } == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        awaitMain { lines() == listOf("2", "1") }
    }
}
