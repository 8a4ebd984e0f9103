/*
 * Fills each bus line tab row with the station name and a start-end range built from bus_stastan
 * and bus_endstan. Whenever the project config turns ad icons off, it also calls
 * TextViewHelper.removeAdIcon on the row's to view.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.widget.TextView
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.config.ProjectConfig
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import unnamed.TextViewHelper

class BusLineTabAdapter: BaseQuickAdapter<BusLineBean, BaseViewHolder>(R.layout.item_default_bus_line_tab) {
    override fun convert(holder: BaseViewHolder, item: BusLineBean) {
        holder.setText(R.id.place, item.bus_staname).setText(
            R.id.tv_size,
            "${item.bus_stastan}-${item.bus_endstan}"
        )
        if (!ProjectConfig.config.isShowAdIcon) {
            val to = holder.itemView
                .findViewById<TextView>(R.id.to)
            TextViewHelper.removeAdIcon(to)
        }
    }
}
