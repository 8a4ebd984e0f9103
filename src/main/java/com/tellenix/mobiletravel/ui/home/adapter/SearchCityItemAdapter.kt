/*
 * Lists cities that match a search and colors the matched part of each name in the primary color,
 * with the other parts in the default color. The search key is kept in a companion object, so
 * every instance of this adapter reads the same key.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.databinding.ItemCitySearchBinding
import com.tellenix.mobiletravel.repository.bean.CityBean

/**
 * 城市搜索列表适配器。
 */
class SearchCityItemAdapter: BaseQuickAdapter<CityBean, BaseDataBindingHolder<ItemCitySearchBinding>>(R.layout.item_city_search) {

    companion object {
        /**
         * One value for every instance: setting it through any adapter changes highlighting in all
         * of them.
         */
        private var searchKey: String = ""
    }

    override fun convert(holder: BaseDataBindingHolder<ItemCitySearchBinding>, item: CityBean) {
        holder.dataBinding?.let { binding ->
            val cityName = item.city ?: return@let
            var start = 0
            if (searchKey.isNotEmpty() && cityName.contains(searchKey)) {
                start = cityName.indexOf(searchKey)
            }

            val spannableString = SpannableString(cityName)
            val colorSpan = ForegroundColorSpan(context.getColor(R.color.text_default))
            val highlightSpan = ForegroundColorSpan(context.getColor(R.color.primary))
            // Example: key "广" on "广州市" gives start 0, so 0..1 is highlighted and 1..3 gets the
            // default color below. Key "州市" gives start 1, so 0..1 is default and 1..3 is
            // highlighted.
            if (start <= 0) {
                if (cityName.startsWith(searchKey) && searchKey.length < cityName.length) {
                    spannableString.setSpan(highlightSpan, 0, searchKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                spannableString.setSpan(colorSpan, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(highlightSpan, start, start + searchKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            if (start + searchKey.length < cityName.length) {
                spannableString.setSpan(colorSpan, start + searchKey.length, cityName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            binding.tvCity.text = spannableString
        }
    }

    /**
     * Only stores the key; rows use it the next time they are bound, so the caller has to refresh
     * the list for visible rows to change.
     */
    fun setSearchKey(key: String) {
        searchKey = key
    }
}
