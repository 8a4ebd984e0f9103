/*
 * Draws a line's stops as plain text rows built in code, with bus markers taken from the latest
 * real-time response. bind stores the response's buses, which StationAdapter.convert reads, then
 * replaces the stop list. setCurStation stores the waiting stop's name, and both convert and
 * bind's first scroll compare station_name against it.
 */
package com.tellenix.mobiletravel.ui.realtime.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellenix.mobiletravel.repository.bean.BusRealtimeInfoResp

/**
 * The line's stops in order, each with the buses at it or just past it; the waiting stop is
 * highlighted and scrolled into view.
 */
class BusLineContentLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var curStation = ""
    private var buses: List<BusRealtimeInfoResp.BusInfo> = emptyList()
    private val stationAdapter = StationAdapter()
    val recyclerView = RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context)
        it.adapter = stationAdapter
        it.setBackgroundColor(Color.WHITE)
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setCurStation(name: String) {
        curStation = name
        // All rows are rebound so the highlight moves to the new stop.
        stationAdapter.notifyDataSetChanged()
    }

    fun bind(resp: BusRealtimeInfoResp) {
        buses = resp.buses ?: emptyList()
        // Captured before setList: only a bind into an empty list scrolls, so later refreshes keep
        // the user's scroll position.
        val first = stationAdapter.data.isEmpty()
        stationAdapter.setList(resp.stations)
        val index = stationAdapter.data.indexOfFirst { it.station_name == curStation }
        // A waiting stop that is not in the list leaves the scroll where it is.
        if (first && index >= 0) recyclerView.scrollToPosition(index)
    }

    private inner class StationAdapter :
        BaseQuickAdapter<BusRealtimeInfoResp.StationInfo, BaseViewHolder>(0) {

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val padding = (12 * parent.resources.displayMetrics.density).toInt()
            return BaseViewHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                setPadding(padding + padding, padding, padding, padding)
                textSize = 15f
            })
        }

        override fun convert(holder: BaseViewHolder, item: BusRealtimeInfoResp.StationInfo) {
            // Buses are matched to a stop by equal order.
            val here = buses.filter { it.order == item.order }
            // An arrived bus wins; otherwise the smallest distance is shown, so buses at this
            // order 300 and 120 away show 120.
            val state = when {
                here.any { it.arrived } -> "  ● 车辆到站"
                here.isNotEmpty() -> "  ● 驶离本站，距下站${here.minOf { it.distance }}米"
                else -> ""
            }
            val cur = item.station_name == curStation
            (holder.itemView as TextView).apply {
                text = "${item.order}  ${item.station_name ?: ""}$state"
                // Blue marks the waiting stop or any stop with a bus; bold marks only the waiting
                // stop.
                setTextColor(Color.parseColor(if (cur || state.isNotEmpty()) "#4693FF" else "#333333"))
                setTypeface(null, if (cur) Typeface.BOLD else Typeface.NORMAL)
            }
        }
    }
}
