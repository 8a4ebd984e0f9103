/*
 * Shows each HomeStationBean as a type 1 row with the station name, distance and route count, plus
 * a nested five-column grid of its AMap BusLineItem entries. Other row types are bound by
 * BaseAdMultiItemQuickAdapter. Stations with more than five lines start collapsed to the first
 * five, and a tap on the more label flips the bean's isExpand and rebinds the list. A tap on a
 * grid line goes to the registered BusLineClickListener with the line and the normalized station
 * name.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.busline.BusLineItem
import com.busfy.green.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.ui.realtime.adapter.BaseAdMultiItemQuickAdapter
import unnamed.AdMultiItem
import unnamed.StringHelper
import unnamed.TextViewHelper

class HomeStationAdapter(
    val activity: FragmentActivity,
    baseViewModel: BaseViewModel<*>
) :
    BaseAdMultiItemQuickAdapter(baseViewModel) {

    private var listener: BusLineClickListener? = null
    private val stationBeans = ArrayList<HomeStationBean>()

    init {
        addItemType(1, R.layout.item_home_station)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun convert(holder: BaseViewHolder, item: AdMultiItem) {

        // 类型 1 为本列表内容，类型 2 由父类绑定
        when (holder.itemViewType) {
            1 -> {
                val homeStationBean = item.item as HomeStationBean
                val more = holder.getView<TextView>(R.id.tv_more)
                // A null stationName becomes an empty string, so neither the title nor the value
                // passed to StringHelper.normalize is null.
                val nameValue = homeStationBean.stationName ?: ""
                holder.itemView.findViewById<TextView>(R.id.station_name)
                    .text =
                    nameValue

                val list = homeStationBean.busLines ?: ArrayList()
                var isCanExpand = true
                // Example: four lines give isCanExpand false, so all four show. Seven lines give
                // true, so five show when collapsed and all seven when expanded.
                if (list.size <= 5) {
                    isCanExpand = false
                }
                val isExpanded: Boolean = homeStationBean.isExpand ?: false
                if (isExpanded) {
                    more.text = "收起"
                    TextViewHelper.setDrawableEnd(
                        more,
                        R.drawable.up
                    )
                } else {
                    more.text = "展开"
                    TextViewHelper.setDrawableEnd(
                        more,
                        R.drawable.down
                    )
                }
                // The new state is stored on the bean rather than on the view, so it survives
                // recycling; notifyDataSetChanged then rebinds every row to apply it.
                more.setOnClickListener { v ->
                    homeStationBean.isExpand = !isExpanded
                    notifyDataSetChanged()
                }
                val shownLines: MutableList<BusLineItem> =
                    ArrayList<BusLineItem>()
                if (!isCanExpand) {
                    shownLines.addAll(list)
                } else {
                    if (isExpanded) {
                        shownLines.addAll(list)
                    } else {
                        shownLines.addAll(list.subList(0, 5))
                    }
                }

                holder.itemView.findViewById<TextView>(R.id.station_distance)
                    .text =
                    homeStationBean.distance + " | " + "共" + (homeStationBean.busLines?.size
                        ?: 0) + "条路线"
                val recyclerView = holder.itemView
                    .findViewById<RecyclerView>(R.id.recyclerView)
                // A new inner adapter and layout manager are created on each bind, so no grid
                // state from a recycled row carries over.
                val adapter = HomeStationBusLineAdapter()
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 5)
                recyclerView.adapter = adapter
                adapter.setList(shownLines)
                adapter.setItemClickListener(object : HomeStationBusLineAdapter.ItemClickListener {
                    override fun onItemClick(item: BusLineItem) {
                        listener?.onBusLineClick(item, StringHelper.normalize(nameValue))
                    }
                })
            }

            2 -> {
                super.convert(holder, item)
            }
        }
    }

    fun addData(list: List<HomeStationBean>) {
        stationBeans.clear()
        stationBeans.addAll(list)
        // Wraps each bean as a type 1 AdMultiItem and passes the list to the base adapter's
        // collection overload of addData.
        addData(list.map { AdMultiItem(it, 1) })
    }

    fun setListener(callback: BusLineClickListener) {
        this.listener = callback
    }

    interface BusLineClickListener {
        fun onBusLineClick(busLine: BusLineItem?, stationName: String)
    }
}
