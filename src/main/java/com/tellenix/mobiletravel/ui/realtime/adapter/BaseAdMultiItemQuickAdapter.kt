/*
 * Base adapter for multi-type lists that mix feed-ad rows into their data. It registers the ad row
 * layout and loads an ad into each bound ad row through the hosting AdBaseActivity.
 */
package com.tellenix.mobiletravel.ui.realtime.adapter

import android.widget.LinearLayout
import com.busfy.green.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.ProjectConfig
import unnamed.AdMultiItem

/**
 * A list whose type-2 rows hold a feed ad; subclasses add their own row types and bind them.
 */
open class BaseAdMultiItemQuickAdapter(baseViewModel: BaseViewModel<*>) :
    BaseMultiItemQuickAdapter<AdMultiItem, BaseViewHolder>() {

    init {
        setUp()
    }

    /** Registers the ad row (type 2); done at construction, calling it again changes nothing. */
    fun setUp() {
        addItemType(2, R.layout.item_ad)
    }

    fun setData(list: List<AdMultiItem>) = setList(list)

    /** Binds an ad row: a feed ad is loaded once into its empty container, none when ads are off. */
    override fun convert(holder: BaseViewHolder, item: AdMultiItem) {
        // Loading only into an empty container keeps a recycled row from stacking a second ad; a
        // context that is not an AdBaseActivity gets no ad.
        val container = holder.getView<LinearLayout>(R.id.ll_ad_content)
        // When isBlackAd is set the container is emptied, which removes an ad loaded into this row
        // earlier.
        if (ProjectConfig.config.isBlackAd) {
            container.removeAllViews()
        } else if (container.childCount == 0) {
            (context as? AdBaseActivity<*, *>)?.adStartFeed(container)
        }
    }
}
