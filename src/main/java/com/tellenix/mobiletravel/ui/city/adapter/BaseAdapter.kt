/*
 * Drives a RecyclerView list that mixes ad rows (view type 0) with content rows (view type 1),
 * whose layout and binding come from subclasses through getLayoutResId and bindItemContent. Ad
 * rows are filled through the hosting AdBaseActivity's feed call unless the ad-free config flag is
 * set. createSpanSizeLookup lets a GridLayoutManager give each ad row a whole line.
 */
package com.tellenix.mobiletravel.ui.city.adapter

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.busfy.green.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.ProjectConfig
import unnamed.ListItem

/**
 * 城市列表页面适配器基类
 * 管理广告项和内容项的不同布局
 */
open class BaseAdapter<B> : BaseMultiItemQuickAdapter<ListItem, BaseViewHolder>(null) {
    
    init {
        initItemTypes()
    }
    
    /**
     * This runs from the base init, before any subclass initializer, so an override of
     * getLayoutResId must not depend on subclass fields. Subclasses call it again, registering the
     * same two types.
     */
    protected fun initItemTypes() {
        // 广告项类型
        addItemType(0, R.layout.item_ad)
        // 内容项类型（由子类指定布局）
        addItemType(1, getLayoutResId())
    }

    override fun convert(holder: BaseViewHolder, item: ListItem) {
        when (item.itemType) {
            0 -> { // 广告项
                if (ProjectConfig.config.isBlackAd) {
                    // 去广告模式
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_ad_content).removeAllViews()
                    } else {
                    val activity = context as? AdBaseActivity<*, *>
                    if (activity != null) {
                        val contentContainer = holder.itemView.findViewById<LinearLayout>(R.id.ll_ad_content)
                        // A recycled holder that already shows a visible ad keeps it. Only an
                        // empty or hidden container starts a new feed request.
                        if(contentContainer.childCount <= 0 || contentContainer.visibility == View.GONE){
                            // 只在容器为空或不可见时才调用 adStartFeed
                            activity.adStartFeed(contentContainer)
                            // 确保广告容器可见
                            contentContainer.visibility = View.VISIBLE
                        }
                }
            }
        }
            1 -> { // 内容项
                // Content rows must carry data of type B. B is erased, so this cast is not checked
                // at runtime.
                bindItemContent(holder, item.data as B)
            }
        }
    }
    
    // 子类实现此方法以绑定内容项数据
    open fun bindItemContent(holder: BaseViewHolder, item: B) {
        // 由子类实现
    }
    
    // 子类实现此方法以指定内容项布局
    open fun getLayoutResId(): Int {
        return R.layout.item_ad // 默认为广告布局
    }
    
    // 创建 SpanSizeLookup 用于 GridLayoutManager
    fun createSpanSizeLookup(spanCount: Int): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With spanCount 3 and items ad, city, city, city, city, the ad fills row one,
                // three cities share row two and the last city sits alone.
                return when (getItemViewType(position)) {
                    0 -> spanCount // 广告占满一行
                    else -> 1 // 内容项占一列
                }
            }
        }
    }
    
    // 城市列表项点击回调接口
    fun interface OnItemClickListener<B> {
        fun onItemClick(
            view: View,
            data: B,
            position: Int,
            clickAction: Int
        )
    }
}
