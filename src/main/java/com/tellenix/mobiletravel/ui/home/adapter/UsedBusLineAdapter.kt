/*
 * Lists bus lines in rows of two view types, each carried by an AdMultiItem. Type 1 holds a
 * BusLineBean and is bound here into item_search_bus_line. Type 2 is handed to the convert of
 * BaseAdMultiItemQuickAdapter. Tapping a line's realtime area passes its BusLineBean to the
 * listener set through setListener.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.busfy.green.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.ProjectConfig
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.ui.realtime.adapter.BaseAdMultiItemQuickAdapter
import unnamed.AdMultiItem

class UsedBusLineAdapter(
    val activity: FragmentActivity,
    baseViewModel: BaseViewModel<*>,
) :
    BaseAdMultiItemQuickAdapter(baseViewModel) {

    /**
     * Type 1 is the only layout registered in this class.
     */
    init {
        addItemType(
            1,
            R.layout.item_search_bus_line
        )
    }

    private var listener: OnBusLineSelectedListener? = null

    /**
     * Counts only the data list, so there is one row per AdMultiItem entry.
     */
    override fun getItemCount(): Int = data.size

    override fun convert(helper: BaseViewHolder, item: AdMultiItem) {
        when (helper.itemViewType) {
            1 -> {
                // A type 1 item must carry a BusLineBean; otherwise this cast throws
                // ClassCastException.
                val busLineBean = item.item as BusLineBean
                helper.setText(R.id.tv_line_name, busLineBean.bus_staname)
                // Null endpoints become empty strings, so missing and blank stops are treated
                // alike. The station row is hidden only when both are empty: a start of "A" with a
                // null end still shows the row, with an empty end.
                val start = busLineBean.bus_stastan ?: ""
                val end = busLineBean.bus_endstan ?: ""
                if (start.isEmpty() && end.isEmpty()) {
                    helper.setGone(R.id.layout_station, true)
                } else {
                    helper.setVisible(R.id.layout_station, true)
                    helper.setText(com.cssq.ad.R.id.start, start).setText(com.cssq.ad.R.id.end, end)
                }
                // The same global flag decides the play icon on every row bound.
                if (ProjectConfig.config.isShowAdIcon) {
                    helper.setVisible(R.id.image_play, true)
                } else {
                    helper.setGone(R.id.image_play, true)
                }
                helper.itemView.findViewById<View>(R.id.layout_bus_realtime).setOnClickListener {
                    listener?.onBusLineSelected(busLineBean)
                }
            }

            2 -> {
                super.convert(helper, item)
            }
        }
    }

    interface OnBusLineSelectedListener {
        fun onBusLineSelected(bus: BusLineBean)
    }

    fun setListener(listener: OnBusLineSelectedListener) {
        this.listener = listener
    }

}
