/*
 * Binds each PoiItemV2 to a data-bound row showing its title, and passes a tap on that title to
 * the one registered DestinationSelectListener.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.annotation.SuppressLint
import com.amap.api.services.core.PoiItemV2
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.databinding.ItemAddDestinationBinding

class AddDestinationAdapter :
    BaseQuickAdapter<PoiItemV2, BaseDataBindingHolder<ItemAddDestinationBinding>>(
        R.layout.item_add_destination
    ) {

    /**
     * Null until setListener is called, so taps made before then do nothing because of the safe
     * call.
     */
    private var listener: DestinationSelectListener? = null

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemAddDestinationBinding>,
        item: PoiItemV2
    ) {
        holder.dataBinding?.apply {
            destinationNameText.text=item.title
            // The lambda captures this row's item, so when a recycled holder rebinds, its listener
            // is replaced with one for the new item.
            destinationNameText.setOnClickListener { listener?.onDestinationSelected(item) }
        }
    }

    fun setListener(callback: DestinationSelectListener) {
        this.listener = callback
    }

    interface DestinationSelectListener {
        fun onDestinationSelected(item: PoiItemV2)
    }

}
