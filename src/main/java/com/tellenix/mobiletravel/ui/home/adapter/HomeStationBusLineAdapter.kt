/*
 * Binds each bus line item to a row that shows its formatted line name and its terminal station.
 * It also shows or hides a play icon from a project-wide flag, and passes taps on the row to the
 * one listener set through setItemClickListener.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import com.amap.api.services.busline.BusLineItem
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cssq.base.config.ProjectConfig
import com.tellenix.mobiletravel.databinding.ItemHomeStationBuslineBinding
import unnamed.BusLineNameFormatter
import unnamed.gone
import unnamed.visible

/**
 * 首页列表中公交线路展示适配器。
 */
class HomeStationBusLineAdapter : BaseQuickAdapter<BusLineItem, BaseDataBindingHolder<ItemHomeStationBuslineBinding>>(
    R.layout.item_home_station_busline
) {

    interface ItemClickListener {
        fun onItemClick(item: BusLineItem)
    }

    private var itemClickListener: ItemClickListener? = null

    override fun convert(holder: BaseDataBindingHolder<ItemHomeStationBuslineBinding>, item: BusLineItem) {
        // Rows whose holder has no data binding are left unfilled.
        holder.dataBinding?.let { binding ->
            binding.tvLineName.text = BusLineNameFormatter.formatName(item.busLineName)
            binding.tvOriginEnd.text = "${item.terminalStation}"

            // The flag is read from the shared config each time a row is bound, so a change shows
            // up on rows bound after it.
            if (ProjectConfig.config.isShowAdIcon) {
                binding.imagePlay.visible()
            } else {
                binding.imagePlay.gone()
            }

            // The listener is read when the tap happens, so one set after binding still receives
            // taps; with no listener a tap does nothing.
            binding.rootLayout.setOnClickListener {
                itemClickListener?.onItemClick(item)
            }
        }
    }

    fun setItemClickListener(callback: ItemClickListener) {
        itemClickListener = callback
    }
}
