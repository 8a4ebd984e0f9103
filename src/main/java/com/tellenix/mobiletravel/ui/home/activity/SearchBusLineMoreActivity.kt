/*
 * Shows the bus lines the shared view model finds for the keyword in the saved city, using the
 * search-more base for layout and loading. A tap on a line's name toggles it as a favourite keyed
 * by bus_staname. A tap on the row records the line in history and opens the real-time screen,
 * behind a reward video when the ad icon is enabled.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.content.Intent
import com.busfy.green.R
import com.cssq.base.config.ProjectConfig
import com.google.gson.Gson
import com.tellenix.mobiletravel.databinding.ActivitySearchBuslineMoreBinding
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.CityBean
import com.tellenix.mobiletravel.ui.home.adapter.SearchBusLineAdapter
import com.tellenix.mobiletravel.ui.home.viewmodel.HomeFragmentViewModel
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import unnamed.FavoriteStationStore
import unnamed.SettingsStore

/**
 * Every bus line the server finds for the search keyword, with the search screen's favourite toggle
 * and line opening.
 */
class SearchBusLineMoreActivity :
    SearchMoreActivity<HomeFragmentViewModel, ActivitySearchBuslineMoreBinding>("公交线路") {

    private val busLineAdapter = SearchBusLineAdapter()
    override val toolbar get() = mDataBinding.toolbar
    override val recyclerView get() = mDataBinding.recyclerView
    override val emptyHint get() = mDataBinding.emptyHint

    override fun getLayoutId(): Int = R.layout.activity_search_busline_more

    override fun createAdapter() = busLineAdapter.apply {
        addChildClickViewIds(R.id.tv_line_name)
        setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as BusLineBean
            if (view.id == R.id.tv_line_name) {
                // The view flips at once; notifyItemChanged then rebinds the row from the adapter.
                view.isSelected = !view.isSelected
                if (FavoriteStationStore.hasBusLine(item.bus_staname ?: "")) FavoriteStationStore.removeBusLine(item)
                else FavoriteStationStore.addBusLine(item)
                adapter.notifyItemChanged(position)
            }
        }
        setItemClickListener(object : SearchBusLineAdapter.ItemClickListener {
            override fun onItemClick(item: BusLineBean) {
                // With the flag on, the line opens only from the onReward callback, so no reward
                // means no navigation.
                if (ProjectConfig.config.isShowAdIcon) startRewardVideoAD(onReward = { openBusLine(item) })
                else openBusLine(item)
            }
        })
    }

    private fun openBusLine(item: BusLineBean) {
        // The screen starts from the callback given to insert, so the history write is requested
        // first.
        mViewModel.insert(item) {
            val intent = Intent(requireContext(), RealtimeBusLineActivity::class.java)
            intent.putExtra("ARGUMENT_BUS_LINE", item)
            startActivity(intent)
        }
    }

    override fun search() {
        val json = SettingsStore.getCityInfo()
        // A saved city with cityid "12" searches city 12. No saved city, or a null cityid, falls
        // back to 73, and a non-numeric cityid throws from toInt.
        val cityId = if (json.isNotEmpty()) Gson().fromJson(json, CityBean::class.java).cityid?.toInt() ?: 73 else 73
        mViewModel.getBusLines(cityId, keyword) { showResult(busLineAdapter, it) }
    }
}
