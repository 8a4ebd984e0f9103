/*
 * Shows destination POIs with the title, a selected state for saved destinations, and the distance
 * from the current position when one is known. Taps on the go area are passed to one listener set
 * through setItemClickListener.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItemV2
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.databinding.ItemSearchDestinationBinding
import unnamed.DistanceFormatter
import unnamed.FavoriteStationStore
import unnamed.LocationHelper
import unnamed.invisible
import unnamed.visible

/**
 * 在搜索界面展示目的地的列表适配器。
 */
class SearchDestinationAdapter: BaseQuickAdapter<PoiItemV2, BaseDataBindingHolder<ItemSearchDestinationBinding>>(
    R.layout.item_search_destination
) {

    interface ItemClickListener {
        fun onItemClick(item: PoiItemV2)
    }

    private var itemClickListener: ItemClickListener? = null
    override fun convert(holder: BaseDataBindingHolder<ItemSearchDestinationBinding>, item: PoiItemV2) {
        holder.dataBinding?.let { binding ->
            binding.destinationNameText.text = item.title
            // The favorite lookup is keyed by the POI title.
            binding.destinationNameText.isSelected = FavoriteStationStore.hasDestination(item.title)
            val myPosition = LocationHelper.instance.currentLatLng
            // With no known position the distance is hidden through invisible; otherwise it is
            // shown and recomputed for this item.
            if (myPosition == null) {
                binding.distanceText.invisible()
            } else {
                binding.distanceText.visible()
                val endPosition = LatLng(
                    item.latLonPoint.latitude,
                    item.latLonPoint.longitude
                )
                binding.distanceText.text = DistanceFormatter.formatDistance(myPosition, endPosition)
            }

            // The listener is read at tap time; if none is set the tap is ignored.
            binding.goLayout.setOnClickListener {
                itemClickListener?.onItemClick(item)
            }
        }
    }

    fun setItemClickListener(callback: ItemClickListener) {
        itemClickListener = callback
    }
}
