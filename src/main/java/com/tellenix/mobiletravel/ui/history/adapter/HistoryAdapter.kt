/*
 * Binds saved bus-line history into a multi-type list. View type 1 is a history row and type 2 is
 * passed to the base ad adapter. Each history row shows the line name and its start and end
 * stations, and has a selection toggle that appears only in edit mode. Tapping the realtime area
 * copies the stored record into a BusLineBean and passes it to the registered listener.
 */
package com.tellenix.mobiletravel.ui.history.adapter

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.busfy.green.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.ProjectConfig
import com.tellenix.mobiletravel.db.table.ThirdBusLineBean
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.ui.realtime.adapter.BaseAdMultiItemQuickAdapter
import unnamed.AdMultiItemEntity

class HistoryAdapter(val activity: FragmentActivity, baseViewModel: BaseViewModel<*>) : BaseAdMultiItemQuickAdapter(baseViewModel) {

    /**
     * When no listener is set, taps on the realtime area do nothing.
     */
    private var listener: OnBusLineClickListener? = null
    init {
        addItemType(1, R.layout.item_history)
    }

    /**
     * Only convert reads this flag, and setEditMode does not notify the adapter, so rows keep
     * their old look until they are rebound.
     */
    private var editMode: Boolean = false

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    override fun convert(holder: BaseViewHolder, item: AdMultiItemEntity) {
        when (holder.itemViewType) {
            1 -> {
                // Type 1 rows are cast to ThirdBusLineBean, so any other payload throws a
                // ClassCastException here.
                val data = item.item as ThirdBusLineBean
                holder.setText(R.id.tv_line_name, data.busStaname)
                    .setText(R.id.tv_station_start_name, data.busStastan)
                    .setText(R.id.tv_station_end_name, data.busEndstan)
                if (editMode) {
                    holder.setVisible(R.id.iv_select, true)
                } else {
                    holder.setGone(R.id.iv_select, true)
                }

                val selectView = holder.itemView.findViewById<ImageView>(R.id.iv_select)
                selectView.isSelected = data.isSelect
                // Selection is stored on the bean itself, so it survives rebinding and callers can
                // read it back from data.
                selectView.setOnClickListener {
                    data.isSelect = !data.isSelect
                    // The position is found at click time, not captured during binding, because
                    // the row may have moved since it was bound.
                    notifyItemChanged(this@HistoryAdapter.data.indexOf(item))
                }

                // The play icon depends only on the global config flag, not on the row's data.
                if(ProjectConfig.config.isShowAdIcon){
                    holder.setVisible(R.id.image_play,true)
                }else{
                    holder.setGone(R.id.image_play,true)
                }
                holder.itemView.findViewById<View>(R.id.layout_bus_realtime)
                    .setOnClickListener {
                        // Arguments are passed by position, so this order must match the
                        // BusLineBean constructor.
                        val bean = BusLineBean(
                            data.busLinestrid,
                            data.busLinenum,
                            data.busStaname,
                            data.busStastan,
                            data.busEndstan
                        )
                        listener?.onBusLineClick(bean)
                    }
            }

            2 -> {
                // Ad entries use the base adapter's binding.
                super.convert(holder, item)
            }
        }
    }

    // Counts only the list data, without header or footer views
    override fun getItemCount(): Int {
        return data.size
    }

    interface OnBusLineClickListener{
        fun onBusLineClick(bean:BusLineBean)
    }

    fun setOnBusLineClickListener(listener: OnBusLineClickListener) {
        this.listener = listener
    }
}
