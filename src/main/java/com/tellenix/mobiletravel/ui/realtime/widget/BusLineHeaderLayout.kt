/*
 * Builds its five text lines in code and fills them from a real-time response. setCurStation must
 * be called before bind for the arrival text to use the waiting stop, because bind looks that stop
 * up by name in the response's stations.
 */
package com.tellenix.mobiletravel.ui.realtime.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.tellenix.mobiletravel.repository.bean.BusRealtimeInfoResp

/**
 * Top of the real-time panel: line name, direction, service times and fare, the waiting stop with
 * the nearest bus coming to it, and the map approval number.
 */
class BusLineHeaderLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers add the views in this order, which is their order on screen.
     */
    private val nameText = addText(20f, "#333333").apply { setTypeface(typeface, Typeface.BOLD) }
    private val directionText = addText(14f, "#333333")
    private val timeText = addText(13f, "#999999")
    private val stationText = addText(15f, "#4693FF")
    private val numberText = addText(10f, "#999999")
    private var curStation = ""

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
    }

    private fun addText(size: Float, color: String) = TextView(context).also {
        it.textSize = size
        it.setTextColor(Color.parseColor(color))
        addView(it)
    }

    fun setCurStation(name: String) {
        curStation = name
        stationText.text = if (name.isEmpty()) "" else "候车站：$name"
    }

    fun setMapNumber(number: String) {
        numberText.text = number
    }

    fun bind(resp: BusRealtimeInfoResp) {
        val info = resp.lineinfo
        nameText.text = info?.line_name ?: ""
        directionText.text = "${info?.start_stan ?: ""} → ${info?.end_stan ?: ""}"
        timeText.text = "首 ${info?.first_time ?: "--"}  末 ${info?.last_time ?: "--"}  票价 ${info?.price ?: "--"}元"
        val buses = resp.buses ?: emptyList()
        val order = resp.stations?.firstOrNull { it.station_name == curStation }?.order
        // Cases are checked in order: no buses, waiting stop not found, a bus arrived there, else
        // the nearest bus before it. Waiting at order 8 with buses at 3, 6 and 9 gives 8 − 6 = 2
        // stops.
        val arrival = when {
            buses.isEmpty() -> "暂无车辆运行"
            order == null -> "运行车辆 ${buses.size} 辆"
            buses.any { it.order == order && it.arrived } -> "车辆已到站"
            else -> buses.filter { it.order < order }.maxOfOrNull { it.order }
                ?.let { "最近一辆还有 ${order - it} 站" } ?: "暂无车辆驶来"
        }
        // Replaces what setCurStation wrote, adding the arrival text after the stop name.
        stationText.text = if (curStation.isEmpty()) arrival else "候车站：$curStation  $arrival"
    }
}
