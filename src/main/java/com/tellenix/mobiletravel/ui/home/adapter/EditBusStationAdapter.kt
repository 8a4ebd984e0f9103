/*
 * Lists bus stations as type 1 rows holding HomeStationBean, leaving other row types to
 * BaseAdMultiItemQuickAdapter to bind. Each row shows the station name and a two-platform distance
 * line. Edit mode shows the selection icon and hides the to view. countSelected derives the
 * all-selected flag from the beans and stores it for isAllSelected to return.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.busfy.green.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.ProjectConfig
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.ui.realtime.adapter.BaseAdMultiItemQuickAdapter
import unnamed.AdMultiItem
import unnamed.TextViewHelper

class EditBusStationAdapter(val activity: FragmentActivity, baseViewModel: BaseViewModel<*>) :
    BaseAdMultiItemQuickAdapter(baseViewModel) {

    /**
     * Changes only through countSelected or setAllSelected, never during binding, so it may differ
     * from the beans' isSelect values until countSelected runs again.
     */
    private var isAllSelected = false

    init {
        addItemType(1, R.layout.item_default_bus_station)
    }

    /**
     * Counts data rows only.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: AdMultiItem) {
        // 类型 1 为本列表内容，类型 2 由父类绑定
        when (holder.itemViewType) {
            1 -> {
                // Assumes each type 1 item wraps a HomeStationBean; any other payload fails the
                // cast at bind time.
                val homeStationBean = item.item as HomeStationBean
                val ivStatus =
                    holder.itemView.findViewById<ImageView>(R.id.iv_status)
                // The selected state is applied even outside edit mode, so the icon already
                // matches isSelect when it becomes visible.
                ivStatus.isSelected = homeStationBean.isSelect
                ivStatus.visibility = if (homeStationBean.isEditMode) View.VISIBLE else View.GONE
                holder.itemView.findViewById<TextView>(R.id.place)
                    .text = homeStationBean.stationName

                holder.itemView.findViewById<TextView>(R.id.tv_location)
                    .text =
                    "2个站台 | 距离" + homeStationBean.distance

                val to = holder.itemView
                    .findViewById<TextView>(R.id.to)
                to.visibility = if (homeStationBean.isEditMode) View.GONE else View.VISIBLE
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
        // Example: rows of types 1, 1 and 2 with one type 1 row selected give 1 of 2, so onSelect
        // receives false and 1 is returned.
        val selectedCount = data.count {
            it.itemType == 1 && (it.item as HomeStationBean).isSelect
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
