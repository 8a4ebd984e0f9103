/*
 * Shows City items by name, appending the child count when a city has children, and forwards each
 * row click with the holder position and action 0.
 */
package com.tellenix.mobiletravel.ui.city.adapter

import android.widget.TextView

import com.busfy.green.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.City

class CityAdapter(private val itemClickListener: BaseAdapter.OnItemClickListener<City>) :
    BaseAdapter<City>() {
    init {
        initItemTypes()
    }
    
    override fun getLayoutResId(): Int {
        return R.layout.item_city_list
    }
    
    override fun bindItemContent(holder: BaseViewHolder, item: City) {
        val itemView = holder.itemView
        itemView.setOnClickListener {
            itemClickListener.onItemClick(
                itemView, item, holder.layoutPosition, 0
            )
        }
          
        // 绑定城市名称
        val tvTitle = itemView.findViewById<TextView>(R.id.tvName)
        tvTitle.text = item.name

        // A city with three children reads as its name followed by "(3)". An empty but non-null
        // list shows "(0)".
        if(item.children!= null){
            tvTitle.text = "${item.name}(${item.children.size})"
        }
    }
}
