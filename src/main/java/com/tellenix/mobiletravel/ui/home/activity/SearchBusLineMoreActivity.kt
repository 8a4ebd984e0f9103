package com.tellenix.mobiletravel.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.busfy.green.R
import com.cssq.base.config.ProjectConfig
import com.cssq.base.util.LoadingUtils
import com.google.gson.Gson
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.ActivitySearchBuslineMoreBinding
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.CityBean
import com.tellenix.mobiletravel.ui.home.adapter.SearchBusLineAdapter
import com.tellenix.mobiletravel.ui.home.viewmodel.SearchActivityViewModel
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import unnamed.FavoriteStationStore
import unnamed.SettingsStore
import unnamed.ViewUtils

/**
 * Every bus line the server finds for the search keyword, with the search screen's favourite toggle
 * and line opening.
 */
class SearchBusLineMoreActivity : BusinessBaseActivity<SearchActivityViewModel, ActivitySearchBuslineMoreBinding>() {

    private val busLineAdapter = SearchBusLineAdapter()
    private var keyword = ""

    override fun getLayoutId(): Int = R.layout.activity_search_busline_more

    override fun initView(savedInstanceState: Bundle?) {
        keyword = intent.getStringExtra("ARGUMENT_KEYWORD") ?: ""
        mDataBinding.toolbar.titleText.text = "公交线路"
        mDataBinding.toolbar.backButton.setOnClickListener { finish() }
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        busLineAdapter.addChildClickViewIds(R.id.tv_line_name)
        busLineAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as BusLineBean
            if (view.id == R.id.tv_line_name) {
                view.isSelected = !view.isSelected
                if (FavoriteStationStore.hasBusLine(item.bus_staname ?: "")) FavoriteStationStore.removeBusLine(item)
                else FavoriteStationStore.addBusLine(item)
                adapter.notifyItemChanged(position)
            }
        }
        busLineAdapter.setItemClickListener(object : SearchBusLineAdapter.ItemClickListener {
            override fun onItemClick(item: BusLineBean) {
                if (ProjectConfig.config.isShowAdIcon) startRewardVideoAD(onReward = { openBusLine(item) })
                else openBusLine(item)
            }
        })
        mDataBinding.recyclerView.adapter = busLineAdapter
    }

    private fun openBusLine(item: BusLineBean) {
        mViewModel.insert(item) {
            val intent = Intent(requireContext(), RealtimeBusLineActivity::class.java)
            intent.putExtra("ARGUMENT_BUS_LINE", item)
            startActivity(intent)
        }
    }

    override fun initDataObserver() {
        mViewModel.busLines.observe(this) {
            LoadingUtils.closeDialog()
            busLineAdapter.setList(it)
            if (it.isEmpty()) ViewUtils.show(mDataBinding.emptyHint) else ViewUtils.hide(mDataBinding.emptyHint)
        }
    }

    override fun loadData() {
        val json = SettingsStore.getCityInfo()
        val cityId = if (json.isNotEmpty()) Gson().fromJson(json, CityBean::class.java).cityid?.toInt() ?: 73 else 73
        LoadingUtils.showLoadingDialog(requireContext(), "数据加载中...")
        mViewModel.queryBusLines(cityId, keyword) {}
    }

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar
}
