/*
 * Fills each entry of the nested line list inside a station search row with the line name, after
 * BusLineNameFormatter has formatted it. Taps on these entries are handled by the station adapter
 * that creates this one.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import com.amap.api.services.busline.BusLineItem
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.databinding.ItemSearchStationBuslineBinding
import unnamed.BusLineNameFormatter

/**
 * 搜索结果中站点下线路列表的适配器。
 */
class SearchStationBusLineAdapter: BaseQuickAdapter<BusLineItem, BaseDataBindingHolder<ItemSearchStationBuslineBinding>>(
    R.layout.item_search_station_busline
) {

    override fun convert(holder: BaseDataBindingHolder<ItemSearchStationBuslineBinding>, item: BusLineItem) {
        // Rows whose holder has no data binding are left empty.
        holder.dataBinding?.let { binding ->
            binding.tvLineName.text = BusLineNameFormatter.formatName(item.busLineName)
        }
    }
}
