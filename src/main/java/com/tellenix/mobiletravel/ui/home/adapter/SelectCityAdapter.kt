/*
 * Binds each row of a city picker, where a row is a list of CityBean entries shown under one
 * heading, into a nested RecyclerView with its own item adapter. The first city in the row sets
 * the heading: for hot cities it is hidden, and for the others it shows the uppercased first
 * letter of the pinyin. The hotMode flag picks both the inner adapter and its layout. Taps on an
 * inner city are passed to the single listener stored by setListener.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.databinding.ItemSelectCityBinding
import com.tellenix.mobiletravel.repository.bean.CityBean
import unnamed.ViewUtils
import java.util.Locale

/**
 * hotMode is fixed when the adapter is built, so every row it binds uses the same inner adapter
 * type and layout.
 */
class SelectCityAdapter(
    val activity: FragmentActivity,
    private val hotMode: Boolean = false, //是否热城模式
) :
    BaseQuickAdapter<List<CityBean>, BaseDataBindingHolder<ItemSelectCityBinding>>(
        R.layout.item_select_city
    ) {

    private var listener: OnCitySelectedListener? = null


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemSelectCityBinding>, item: List<CityBean>) {
        holder.dataBinding?.let { binding ->
            val isHot = item[0].isHot
            val title = if (isHot == true) {
                "热门城市"
            } else {
                // For example, a first pinyin of "beijing" gives "b", which is shown as "B" below.
                item[0].pinyin.substring(0, 1)
            }
            if (isHot == true) {
                ViewUtils.hide(binding.titleView)
            } else {
                ViewUtils.show(binding.titleView)
            }

            binding.titleView.text = title.uppercase(Locale.getDefault())
            val recyclerView = binding.gridRecycler
            // A new inner adapter and layout manager are built on every bind, so a recycled row
            // does not keep the state of the row it showed before.
            val itemAdapter = if (hotMode) HotCityItemAdapter() else CityItemAdapter()
            recyclerView.adapter = itemAdapter
            // Hot mode lays the cities out in one vertical column; otherwise they fill a grid four
            // cells wide.
            recyclerView.layoutManager =
                if (hotMode) LinearLayoutManager(
                    activity,
                    LinearLayoutManager.VERTICAL,
                    false
                ) else GridLayoutManager(
                    activity,
                    4
                )
            itemAdapter.setList(item)
            itemAdapter.setOnItemClickListener { adapter, _, position ->
                val itemData = adapter.data[position] as CityBean
                listener?.onCitySelected(itemData)
            }
        }
    }

    interface OnCitySelectedListener {
        fun onCitySelected(city: CityBean)
    }

    fun setListener(listener: OnCitySelectedListener) {
        this.listener = listener
    }
}
