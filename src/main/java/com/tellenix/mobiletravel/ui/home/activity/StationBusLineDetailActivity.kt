/*
 * Lists the bus lines serving one stop and, on a tap, resolves the tapped line against the server
 * before opening its real-time view. initView reads the stop from the intent and fills the
 * adapter. A tap runs openBusLine, which asks HomeFragmentViewModel.getBusLines for the city's
 * matches and picks one. It then calls startRealtime, which records the line through the view
 * model's insert and only then starts RealtimeBusLineActivity. The stop read in initView is passed
 * on as the waiting stop.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.busline.BusLineItem
import com.busfy.green.R
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.ProjectConfig
import com.cssq.base.util.LoadingUtils
import com.cssq.base.util.ToastUtil
import com.google.gson.Gson
import com.tellenix.mobiletravel.databinding.ActivityStationBuslineDetailBinding
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.CityBean
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.ui.home.adapter.StationBusLineDetailAdapter
import com.tellenix.mobiletravel.ui.home.viewmodel.HomeFragmentViewModel
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import unnamed.BusLineNameFormatter
import unnamed.SettingsStore
import unnamed.ViewUtils

/**
 * The lines of one stop. A line is looked up on the server by its short name, stored in the
 * history and opened in real time with this stop as the waiting stop.
 */
class StationBusLineDetailActivity : AdBaseActivity<HomeFragmentViewModel, ActivityStationBuslineDetailBinding>() {

    /**
     * Set once in initView and null when the extra is absent; the title then shows placeholder
     * text and an empty waiting-stop name is passed on.
     */
    private var station: HomeStationBean? = null
    private val busLineAdapter = StationBusLineDetailAdapter()

    override fun getLayoutId(): Int = R.layout.activity_station_busline_detail

    override fun initView(savedInstanceState: Bundle?) {
        station = intent.getParcelableExtra("ARGUMENT_STATION_BEAN")
        mDataBinding.toolbar.titleText.text = station?.stationName ?: "未知站点"
        mDataBinding.toolbar.backButton.setOnClickListener { finish() }
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.adapter = busLineAdapter
        busLineAdapter.setListener(object : StationBusLineDetailAdapter.OnBusLineClickListener {
            override fun onBusLineClick(item: BusLineItem) {
                openBusLine(item)
            }
        })
        busLineAdapter.setList(station?.busLines)
        // Checked after setList, so a null or empty line list shows the empty hint.
        if (busLineAdapter.itemCount <= 0) ViewUtils.show(mDataBinding.emptyHint)
    }

    private fun openBusLine(item: BusLineItem) {
        LoadingUtils.showLoadingDialog(requireContext(), "数据加载中...")
        // The formatted name is cut at its first 路, so a formatted 15路 becomes 15; a name without
        // 路 is kept whole.
        val lineName = BusLineNameFormatter.formatName(item.busLineName).substringBefore("路")
        val json = SettingsStore.getCityInfo()
        // The city id comes from the stored city JSON; with nothing stored, or a null cityid, it
        // is 73.
        val cityId = if (json.isNotEmpty()) Gson().fromJson(json, CityBean::class.java).cityid?.toInt() ?: 73 else 73
        mViewModel.getBusLines(cityId, lineName) { list ->
            LoadingUtils.closeDialog()
            // The first result whose bus_staname is non-empty and appears inside lineName is
            // taken; the empty list from a failed lookup ends in the not-found toast.
            val line = list.firstOrNull { !it.bus_staname.isNullOrEmpty() && lineName.contains(it.bus_staname!!) }
            if (line == null) {
                ToastUtil.showShort(resources.getString(R.string.cannot_find_line))
            } else if (ProjectConfig.config.isShowAdIcon) {
                // When ad icons are on, the real-time view opens only from the reward callback.
                startRewardVideoAD(onReward = { startRealtime(line) })
            } else {
                startRealtime(line)
            }
        }
    }

    private fun startRealtime(line: BusLineBean) {
        // The line is recorded first, and the screen opens only from insert's callback.
        mViewModel.insert(line) {
            val intent = Intent(requireContext(), RealtimeBusLineActivity::class.java)
            intent.putExtra("ARGUMENT_BUS_LINE", line)
            intent.putExtra("ARGUMENT_CURRENT_STATION", station?.stationName ?: "")
            startActivity(intent)
        }
    }

    override fun initDataObserver() {
    }

    override fun statusBarView(): View? = mDataBinding.toolbar.vStatusBar
}
