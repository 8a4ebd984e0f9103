/*
 * Lists bus lines in a multi-type list: type 1 rows hold BusLineBean items, and other rows are
 * bound by BaseAdMultiItemQuickAdapter. In edit mode a row shows its selection icon and hides the
 * to view; outside edit mode it does the reverse. countSelected recomputes and stores the
 * all-selected flag, setAllSelected can override it, and isAllSelected reads it back.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.busfy.green.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.ProjectConfig
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.ui.realtime.adapter.BaseAdMultiItemQuickAdapter
import unnamed.AdMultiItem
import unnamed.TextViewHelper

class EditBusLineAdapter(val activity: FragmentActivity, baseViewModel: BaseViewModel<*>) :
    BaseAdMultiItemQuickAdapter(baseViewModel) {

    /**
     * Binding rows never touches this flag; it changes only through countSelected or
     * setAllSelected. Between those calls it can differ from the beans' isSelect values.
     */
    private var isAllSelected = false

    init {
        addItemType(1, R.layout.item_default_bus_line)
    }

    /**
     * Counts data rows only.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    override fun convert(holder: BaseViewHolder, item: AdMultiItem) {
        // 类型 1 为本列表内容，类型 2 由父类绑定
        when (holder.itemViewType) {
            1 -> {
                // The cast assumes every type 1 item wraps a BusLineBean; any other payload throws
                // ClassCastException here.
                val busLineBean = item.item as BusLineBean
                val ivStatus =
                    holder.itemView.findViewById<ImageView>(R.id.iv_status)
                ivStatus.isSelected = busLineBean.isSelect
                ivStatus.visibility = if (busLineBean.isEditMode) View.VISIBLE else View.GONE
                holder.itemView.findViewById<TextView>(R.id.place)
                    .text = busLineBean.bus_staname
                holder.itemView.findViewById<TextView>(R.id.tv_to)
                    .text =
                    busLineBean.bus_stastan + " - " + busLineBean.bus_endstan

                val to = holder.itemView
                    .findViewById<TextView>(R.id.to)
                to.visibility = if (busLineBean.isEditMode) View.GONE else View.VISIBLE
                if (!ProjectConfig.config.isShowAdIcon) {
                    TextViewHelper.removeAdIcon(to)
                }
            }

            2 -> {
                super.convert(holder, item)
            }
        }
    }

    /**
     * All-selected holds when every type 1 row is selected; type 2 rows are not counted. An empty
     * list reports true, since 0 == 0.
     */
    fun countSelected(onSelect: (isAllSelected: Boolean) -> Unit): Int {
        // Example: three type 1 rows with two selected, plus one type 2 row, give selectedCount 2
        // and rowCount 3, so onSelect receives false and 2 is returned.
        val selectedCount = data.count {
            it.itemType == 1 && (it.item as BusLineBean).isSelect
        }
        val rowCount = data.count { it.itemType == 1 }
        onSelect(selectedCount == rowCount)
        isAllSelected = selectedCount == rowCount
        return selectedCount
    }

    fun isAllSelected(): Boolean {
        return isAllSelected
    }

    fun setAllSelected(allSelected: Boolean) {
        this.isAllSelected = allSelected
    }

}
