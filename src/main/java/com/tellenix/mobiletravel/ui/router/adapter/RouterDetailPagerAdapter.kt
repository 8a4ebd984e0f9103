/*
 * Formats transit plans for the detail header's pages. Its three companion formatters are shared
 * with RouterPlanResultAdapter, so list rows and pages show identical figures.
 */
package com.tellenix.mobiletravel.ui.router.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.route.BusPath
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellenix.mobiletravel.base.BusinessBaseActivity

/**
 * One page per transit plan in the detail header: time, walking distance, lines, stops and fare.
 */
class RouterDetailPagerAdapter(val activity: BusinessBaseActivity<*, *>) :
    BaseQuickAdapter<BusPath, BaseViewHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        return BaseViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, 0, padding, 0)
            setTextColor(Color.parseColor("#333333"))
            textSize = 15f
        })
    }

    override fun convert(holder: BaseViewHolder, item: BusPath) {
        (holder.itemView as TextView).text = "${durationText(item)}  ${distanceText(item)}\n${lineInfoText(item)}"
    }

    companion object {
        fun durationText(path: BusPath): String {
            // Seconds round up to whole minutes: 125 s gives 3 minutes, and 3661 s gives 62, shown
            // as 1 hour 2 minutes.
            val minutes = (path.duration + 59) / 60
            return if (minutes >= 60) "${minutes / 60}小时${minutes % 60}分钟" else "${minutes}分钟"
        }

        fun distanceText(path: BusPath): String = "步行${path.walkDistance.toInt()}米"

        fun lineInfoText(path: BusPath): String {
            // Each step contributes its first bus line; steps without any bus line add nothing.
            val lines = path.steps.orEmpty().mapNotNull { it.busLines?.firstOrNull() }
            val names = lines.joinToString(" → ") { it.busLineName.substringBefore("(") }
            // Each ride counts its passed stops plus one, so rides passing 4 and 6 give 5 + 7 =
            // 12.
            val stops = lines.sumOf { it.passStationNum + 1 }
            // The fare is truncated, so 2.5 shows as 2.
            return "$names  ${stops}站  ${path.cost.toInt()}元"
        }
    }
}
