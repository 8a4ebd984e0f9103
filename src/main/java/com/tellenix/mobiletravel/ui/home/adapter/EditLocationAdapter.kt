/*
 * Lists destinations as type 1 rows holding SearchDestinationBean, with other row types bound by
 * BaseAdMultiItemQuickAdapter. The bean's type sets the content: type 1 is the home entry and type
 * 2 the company entry, each showing its saved name or a prompt to set it, while any other type
 * shows only its name. Edit mode swaps the to view for a selection icon, and countSelected derives
 * the stored all-selected flag.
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
import com.tellenix.mobiletravel.repository.bean.SearchDestinationBean
import com.tellenix.mobiletravel.ui.realtime.adapter.BaseAdMultiItemQuickAdapter
import unnamed.AdMultiItem
import unnamed.TextViewHelper
import unnamed.ViewUtils

class EditLocationAdapter(val activity: FragmentActivity, baseViewModel: BaseViewModel<*>) :
    BaseAdMultiItemQuickAdapter(baseViewModel) {

    /**
     * Set only by countSelected or setAllSelected; binding never updates it.
     */
    private var isAllSelected = false

    init {
        addItemType(1, R.layout.item_default_location)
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
                // The cast assumes type 1 items wrap SearchDestinationBean.
                val searchDestinationBean = item.item as SearchDestinationBean

                holder.itemView
                    .findViewById<TextView>(R.id.place)
                    .text=when (searchDestinationBean.type) {
                        1->{
                            "家"
                        }
                        2->{
                            "公司"
                        }
                        else->{
                            searchDestinationBean.name
                        }
                    }
                val tvLocation = holder.itemView
                    .findViewById<TextView>(R.id.tv_location)
                // Shown first on every bind because a recycled view may arrive hidden from an
                // earlier row of another type.
                ViewUtils.show(tvLocation)

                when (searchDestinationBean.type) {
                    1->{
                        // A null or empty name makes the subtitle a prompt to set the home
                        // location instead.
                        tvLocation.text=if (searchDestinationBean.name.isNullOrEmpty()) "设置家的位置" else searchDestinationBean.name
                    }
                    2->{
                        tvLocation.text=if (searchDestinationBean.name.isNullOrEmpty()) "设置公司的位置" else searchDestinationBean.name
                    }
                    else->{
                        ViewUtils.hide(tvLocation)
                    }
                }

                holder.itemView
                    .findViewById<ImageView>(R.id.flag).apply {
                        // Only types 1 and 2 set an icon; other types keep whatever drawable the
                        // recycled view or the layout already holds.
                        when (searchDestinationBean.type) {
                            1 -> {
                                setImageResource(R.drawable.icon_home)
                            }

                            2 -> {
                                setImageResource(R.drawable.icon_company)
                            }
                        }
                    }
                val ivStatus =
                    holder.itemView.findViewById<ImageView>(R.id.iv_status)
                ivStatus.isSelected = searchDestinationBean.isSelect
                ivStatus.visibility = if (searchDestinationBean.isEditMode) View.VISIBLE else View.GONE
                val toValue = holder.itemView
                    .findViewById<TextView>(R.id.to)
                toValue.visibility = if (searchDestinationBean.isEditMode) View.GONE else View.VISIBLE
                if (!ProjectConfig.config.isShowAdIcon) {
                    TextViewHelper.removeAdIcon(toValue)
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
        val selectedCount = data.count {
            // Example: a selected home row and an unselected company row give selectedCount 1
            // against rowCount 2, so onSelect receives false.
            it.itemType == 1 && (it.item as SearchDestinationBean).isSelect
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
