/*
 * Renders transit steps as text rows created in code; RouterPlanResultAdapter feeds it only the
 * ride steps of each plan.
 */
package com.tellenix.mobiletravel.ui.router.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.repository.bean.SchemeBusStep

/**
 * The steps of one transit plan, one text row each: a walk, or a bus ride with its boarding and
 * alighting stops and its number of stops.
 */
class RouterPlanDetailAdapter(val activity: BusinessBaseActivity<*, *>) :
    BaseQuickAdapter<SchemeBusStep, BaseViewHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        return BaseViewHolder(TextView(parent.context).apply {
            // Rows wrap their height, so a two-line ride row grows to fit.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding + padding, padding, padding + padding, padding)
            setTextColor(Color.parseColor("#333333"))
            textSize = 14f
        })
    }

    /**
     * Walk steps show only their distance, truncated to whole meters.
     */
    override fun convert(holder: BaseViewHolder, item: SchemeBusStep) {
        (holder.itemView as TextView).text = if (item.isWalk) {
            "步行${item.busStep.walk.distance.toInt()}米"
        } else {
            // A ride step uses only its first bus line; the stop count adds one to the passed
            // stops, so 4 passed shows 5.
            val line = item.busStep.busLines[0]
            "${line.busLineName}\n${line.departureBusStation?.busStationName ?: ""} → " +
                    "${line.arrivalBusStation?.busStationName ?: ""}  ${line.passStationNum + 1}站"
        }
    }
}
