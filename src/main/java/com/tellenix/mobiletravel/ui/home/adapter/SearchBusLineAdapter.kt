/*
 * Shows bus lines from search results with the line name and, when known, the start and end
 * stations. Lines already saved as favorites get a selected state. A play icon follows the project
 * ad flag, and taps on the realtime area go to one registered listener.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cssq.base.config.ProjectConfig
import com.tellenix.mobiletravel.databinding.ItemSearchBusLineBinding
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import unnamed.FavoriteStationStore
import unnamed.gone
import unnamed.visible

/**
 * 搜索界面中展示公交线路的适配器。
 */
class SearchBusLineAdapter: BaseQuickAdapter<BusLineBean, BaseDataBindingHolder<ItemSearchBusLineBinding>>(
    R.layout.item_search_bus_line
) {

    interface ItemClickListener {
        fun onItemClick(item: BusLineBean)
    }

    private var itemClickListener: ItemClickListener? = null
    override fun convert(holder: BaseDataBindingHolder<ItemSearchBusLineBinding>, item: BusLineBean) {
        holder.dataBinding?.let { binding ->
            binding.tvBusLineName.text = item.bus_staname

            // Null station names become empty strings, so the check below treats null and empty
            // alike.
            val startName = item.bus_stastan ?: ""
            val endName = item.bus_endstan ?: ""
            // The station row is hidden only when both ends are empty; if just one is known, both
            // texts are still set and one stays blank.
            if (startName.isEmpty() && endName.isEmpty()) {
                binding.layoutStation.gone()
            } else {
                binding.layoutStation.visible()
                binding.tvStartStation.text = startName
                binding.tvEndStation.text = endName
            }
            // The selected state marks a saved line; a null line name is looked up as "".
            binding.tvBusLineName.isSelected = FavoriteStationStore.hasBusLine(item.bus_staname ?: "")

            if (ProjectConfig.config.isShowAdIcon) {
                binding.imagePlay.visible()
            } else {
                binding.imagePlay.gone()
            }

            // Only the realtime area reacts to taps, not the whole row; with no listener set the
            // tap is ignored.
            binding.layoutBusRealtime.setOnClickListener {
                itemClickListener?.onItemClick(item)
            }
        }
    }

    fun setItemClickListener(callback: ItemClickListener) {
        itemClickListener = callback
    }
}
