/*
 * Shows station search results. Each row has the station name, a selected state for saved
 * stations, up to three of its bus lines in a nested horizontal list, and the distance from the
 * current position. Taps on the row or on any nested line call onStationClick, and the go area
 * calls onStationDetailClick, both on the one listener set through setStationClickListener.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.busline.BusLineItem
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.databinding.ItemSearchStationBinding
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import unnamed.DistanceFormatter
import unnamed.FavoriteStationStore
import unnamed.LocationHelper
import unnamed.gone
import unnamed.visible

/**
 * 搜索结果中站点列表的适配器。
 */
class SearchStationAdapter(val activity: FragmentActivity) : BaseQuickAdapter<HomeStationBean, BaseDataBindingHolder<ItemSearchStationBinding>>(
    R.layout.item_search_station
) {

    /**
     * onStationClick serves the whole row and its nested lines; onStationDetailClick serves only
     * the go area.
     */
    interface StationClickListener {
        fun onStationClick(bean: HomeStationBean)
        fun onStationDetailClick(bean: HomeStationBean)
    }

    private var stationClickListener: StationClickListener? = null

    override fun convert(holder: BaseDataBindingHolder<ItemSearchStationBinding>, item: HomeStationBean) {
        holder.dataBinding?.let { binding ->
            binding.lineNameText.text = item.stationName
            // A station with no line list shows an empty nested list.
            val buslines: ArrayList<BusLineItem> = item.busLines ?: ArrayList()
            val recyclerView = binding.recyclerView
            // A new nested adapter and layout manager are created on every bind, so a reused row
            // never keeps the lines of the station it showed before.
            val subAdapter = SearchStationBusLineAdapter()
            recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            binding.lineNameText.isSelected = FavoriteStationStore.hasStation(item.stationName ?: "")
            recyclerView.adapter = subAdapter

            // At most three lines are shown; for example, a station with five lines lists only the
            // first three, at indices 0, 1 and 2.
            if (buslines.size > 3) {
                subAdapter.setList(buslines.subList(0, 3))
            } else {
                subAdapter.setList(buslines)
            }

            // Tapping any nested line opens the station as a whole, the same as tapping the row.
            subAdapter.setOnItemClickListener { adapter, _, position ->
                stationClickListener?.onStationClick(item)
            }

            binding.rootLayout.setOnClickListener {
                stationClickListener?.onStationClick(item)
            }

            val myPosition = LocationHelper.instance.currentLatLng
            if (myPosition == null) {
                // Without a known position the distance view is removed with gone.
                binding.distanceText.gone()
            } else {
                binding.distanceText.visible()
                // A station without coordinates is measured to latitude 0, longitude 0.
                val location = item.latlng
                val endPosition = LatLng(
                    location?.latitude ?: 0.0,
                    location?.longitude ?: 0.0,
                )
                binding.distanceText.text = DistanceFormatter.formatDistance(myPosition, endPosition)
            }

            binding.goLayout.setOnClickListener {
                stationClickListener?.onStationDetailClick(item)
            }
        }
    }

    fun setStationClickListener(callback: StationClickListener) {
        stationClickListener = callback
    }
}
