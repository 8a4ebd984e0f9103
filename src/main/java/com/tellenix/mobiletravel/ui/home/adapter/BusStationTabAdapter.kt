package com.tellenix.mobiletravel.ui.home.adapter

import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellenix.mobiletravel.repository.bean.HomeStationBean

class BusStationTabAdapter: BaseQuickAdapter<HomeStationBean, BaseViewHolder>(R.layout.item_default_bus_station_tab) {

    override fun convert(holder: BaseViewHolder, item: HomeStationBean) {
        // A null busLines list shows as "null" before 条路线, because the template prints the
        // nullable size as it is.
        holder.setText(R.id.place, item.stationName).setText(
            R.id.tv_size,
            "${item.busLines?.size}条路线"
        )
            .setText(
                R.id.tv_location,
                "2个站台 | 距离" + item.distance
            )
    }
}
