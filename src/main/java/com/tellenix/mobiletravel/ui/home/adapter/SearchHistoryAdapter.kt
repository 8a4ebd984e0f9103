/*
 * Shows each past search string as plain text in its own row; this adapter sets up no click
 * handling, and text is set only when the holder has a data binding.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.databinding.ItemSearchHisotryBinding

/**
 * 搜索历史记录列表适配器。
 */
class SearchHistoryAdapter: BaseQuickAdapter<String, BaseDataBindingHolder<ItemSearchHisotryBinding>>(R.layout.item_search_hisotry) {

    override fun convert(holder: BaseDataBindingHolder<ItemSearchHisotryBinding>, item: String) {
        holder.dataBinding?.let { binding ->
            binding.tvSearchHistory.text = item
        }
    }
}
