/*
 * Shows the bus lines at a station, one BusLineItem per row, with the line name and the direction
 * both taken from the item's busLineName through BusLineNameFormatter. A play icon is shown or
 * hidden on each row by a global config flag. Taps on a row's click area go to the listener set
 * through setListener.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.annotation.SuppressLint
import com.amap.api.services.busline.BusLineItem
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cssq.base.config.ProjectConfig
import com.tellenix.mobiletravel.databinding.ItemStationBuslineDetailBinding
import unnamed.BusLineNameFormatter
import unnamed.ViewUtils

class StationBusLineDetailAdapter :
    BaseQuickAdapter<BusLineItem, BaseDataBindingHolder<ItemStationBuslineDetailBinding>>(
        R.layout.item_station_busline_detail
    ) {

    private var listener: OnBusLineClickListener? = null


    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemStationBuslineDetailBinding>,
        item: BusLineItem
    ) {
        holder.dataBinding?.let { binding ->
            binding.busLineName.text = BusLineNameFormatter.formatName(item.busLineName)
            // The formatter's result is wrapped between a "方向 " prefix and a "方向" suffix.
            binding.direction.text =
                "方向 " + BusLineNameFormatter.formatDirection(item.busLineName) + "方向"
            // The flag is read on every bind, so a config change shows up on rows as they are
            // rebound.
            if (ProjectConfig.config.isShowAdIcon) {
                ViewUtils.show(binding.imagePlay)
            } else {
                ViewUtils.hide(binding.imagePlay)
            }
            binding.clickArea.setOnClickListener {
                // The listener is looked up at tap time, so setting it after binding still works;
                // with none set, the tap does nothing.
                listener?.onBusLineClick(item)
            }
        }
    }


    interface OnBusLineClickListener {
        fun onBusLineClick(item: BusLineItem)
    }

    fun setListener(listener: OnBusLineClickListener) {
        this.listener = listener
    }
}
