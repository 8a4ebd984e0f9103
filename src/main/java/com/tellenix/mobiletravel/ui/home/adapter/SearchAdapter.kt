/*
 * Lists POI search suggestions and colors the part of each title that matches the current search
 * word. Each row also shows the distance from the device's current position and an address line.
 * The word is stored on the adapter, and setSearchWord rebinds every row so the highlighting
 * follows it.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItemV2
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.databinding.ItemSearchBinding
import unnamed.DistanceFormatter
import unnamed.LocationHelper

/**
 * 搜索建议列表适配器。
 */
class SearchAdapter : BaseQuickAdapter<PoiItemV2, BaseDataBindingHolder<ItemSearchBinding>>(R.layout.item_search) {

    /**
     * Word to highlight; empty means no match is looked for.
     */
    private var searchWord = ""

    override fun convert(holder: BaseDataBindingHolder<ItemSearchBinding>, item: PoiItemV2) {
        holder.dataBinding?.let { binding ->
            val title = item.title
            var start = 0
            // start stays 0 when the word is empty or absent, and the branch below handles that
            // the same way as a match at the very front.
            if (searchWord.isNotEmpty() && title.contains(searchWord)) {
                start = title.indexOf(searchWord)
            }

            val styledTitle = SpannableString(title)
            // With no known position, distance is measured from latitude 0, longitude 0.
            val myLatlng: LatLng? = LocationHelper.instance.currentLatLng
            binding.distanceText.text = DistanceFormatter.formatDistance(
                myLatlng ?: LatLng(0.0, 0.0),
                LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude)
            )
            val colorSpan = ForegroundColorSpan(context.getColor(R.color.text_default))
            val highlightSpan = ForegroundColorSpan(context.getColor(R.color.primary))
            // Example: for title "天安门广场" and word "天安", start is 0, so 0..2 is highlighted and
            // 2..5 gets the default color below. For word "广场", start is 3, so 0..3 gets the
            // default color and 3..5 is highlighted.
            if (start <= 0) {
                if (title.startsWith(searchWord) && searchWord.length < title.length) {
                    styledTitle.setSpan(highlightSpan, 0, searchWord.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                styledTitle.setSpan(colorSpan, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                styledTitle.setSpan(highlightSpan, start, start + searchWord.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            if (start + searchWord.length < title.length) {
                styledTitle.setSpan(colorSpan, start + searchWord.length, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            binding.titleText.text = styledTitle
            // City, district and snippet are joined by hyphens in that order.
            binding.addressText.text = "${item.cityName}-${item.adName}-${item.snippet}"
        }
    }

    fun setSearchWord(searchWord: String) {
        this.searchWord = searchWord
        // Rebinds all rows so titles already on screen pick up the new highlight.
        notifyDataSetChanged()
    }
}
