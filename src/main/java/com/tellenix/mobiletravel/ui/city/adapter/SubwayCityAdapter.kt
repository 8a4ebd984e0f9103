/*
 * Lists subway city names and highlights the one equal to selectedCity with white text on an
 * orange gradient, drawing the rest in grey on white. Clicks report the name, the position and
 * action 0.
 */
package com.tellenix.mobiletravel.ui.city.adapter

import android.graphics.Color
import android.widget.TextView

import com.allen.library.shape.ShapeLinearLayout
import com.busfy.green.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 地铁城市适配器
 */
class SubwayCityAdapter(private val itemClickListener: BaseAdapter.OnItemClickListener<String>) :
    BaseAdapter<String>() {
    /**
     * Changing this only affects rows bound afterwards, so visible rows keep their old colours
     * until they are rebound.
     */
    var selectedCity: String = "北京市"

    init {
        initItemTypes()
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_subway_city_list
    }

    override fun bindItemContent(holder: BaseViewHolder, item: String) {
        val itemView = holder.itemView
        itemView.setOnClickListener {
            itemClickListener.onItemClick(itemView, item, holder.layoutPosition, 0)
        }

        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val clContent = itemView.findViewById<ShapeLinearLayout>(R.id.clContent)

        tvName.text = item
        if (item == selectedCity) {
            tvName.setTextColor(Color.WHITE)
            // If shapeBuilder is null, the chained calls are skipped and only the text colour
            // changes.
            clContent.shapeBuilder?.setShapeGradientStartColor(Color.parseColor("#FF5D08"))
                ?.setShapeGradientEndColor(Color.parseColor("#FFA977"))?.into(clContent)
        } else {
            tvName.setTextColor(Color.parseColor("#FF9E9E9E"))
            clContent.shapeBuilder?.setShapeGradientStartColor(Color.WHITE)
                ?.setShapeGradientEndColor(Color.WHITE)?.into(clContent)
        }
    }
}
