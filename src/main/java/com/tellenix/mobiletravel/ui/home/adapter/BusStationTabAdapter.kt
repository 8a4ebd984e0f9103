/*
 * Shows one HomeStationBean per tab row: its stationName, its busLines count as a route label, and
 * a location line that joins a fixed two-platform text with the bean's distance.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellenix.mobiletravel.repository.bean.HomeStationBean

class BusStationTabAdapter: BaseQuickAdapter<HomeStationBean, BaseViewHolder>(R.layout.item_default_bus_station_tab) {

    override fun convert(holder: BaseViewHolder, item: HomeStationBean) {
        // A null busLines list counts as no lines.
        holder.setText(R.id.place, item.stationName).setText(
            R.id.tv_size,
            "${item.busLines?.size ?: 0}条路线"
        )
            .setText(
                R.id.tv_location,
                "2个站台 | 距离" + item.distance
            )
    }
}
