/*
 * Shows one station passed in the launching intent under the key "bean". The map is centred on the
 * station with a marker, the title works as a favourite toggle, and a list shows the bus lines
 * that pass through the station. Current location is requested on start, and the callback writes
 * the distance to the station into the subtitle. Tapping a line turns its name into a search key,
 * resolves a city id, and asks the view model for matching lines. The first match is stored and
 * opens the realtime screen with the current direction flag, either straight away or after a
 * reward video's reward callback when the ad icon is enabled.
 */
package com.tellenix.mobiletravel.ui.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.services.busline.BusLineItem
import com.busfy.green.R
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.ProjectConfig
import com.cssq.base.util.LoadingUtils
import com.cssq.base.util.ToastUtil
import com.google.gson.Gson
import com.tellenix.mobiletravel.databinding.ActivityStationDetailBinding
import com.tellenix.mobiletravel.repository.bean.CityBean
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.ui.home.adapter.HomeStationBusLineAdapter
import com.tellenix.mobiletravel.ui.home.viewmodel.HomeFragmentViewModel
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import unnamed.BusLineNameFormatter
import unnamed.DistanceFormatter
import unnamed.FavoriteStationStore
import unnamed.LocationHelper
import unnamed.MapMarkerHelper
import unnamed.SettingsStore

class StationDetailActivity : AdBaseActivity<HomeFragmentViewModel, ActivityStationDetailBinding>(), LocationHelper.OnLocationListener {

    //-----------------------------------------------------------------------------------
    // 站点信息
    //-----------------------------------------------------------------------------------
    var station: HomeStationBean? = null
        /**
         * Nullable because the intent extra may be missing, so every later use goes through a safe
         * call.
         */
        private set

    //-----------------------------------------------------------------------------------
    // 翻转标志位
    //-----------------------------------------------------------------------------------
    var reversed: Boolean = false
        /**
         * Flipped by actionButton and sent as ARGUMENT_SWITCH_FLAG, so the realtime screen knows
         * which direction the list is currently showing.
         */
        private set

    //-----------------------------------------------------------------------------------
    // 公交线路适配器
    //-----------------------------------------------------------------------------------
    private val busLineAdapter = HomeStationBusLineAdapter()

    //-----------------------------------------------------------------------------------
    // 实现布局文件
    //-----------------------------------------------------------------------------------
    override fun getLayoutId() = R.layout.activity_station_detail

    //-----------------------------------------------------------------------------------
    override fun initView(savedInstanceState: Bundle?) {
        // The AMap MapView has to receive onCreate with the saved state before its map is used
        // below, and the lifecycle overrides further down forward the remaining calls.
        mDataBinding.mapView.onCreate(savedInstanceState)
        station = intent.getParcelableExtra("bean")
        // 地图放大功能
        mDataBinding.mapView.map.uiSettings.isZoomControlsEnabled = false
        // 请求定位信息
        LocationHelper.instance.init(this, this, true)
        // Results arrive through onLocationSuccess or onLocationFailed on this activity, which
        // registered itself as the listener on the line above.
        LocationHelper.instance.startLocation()
        // 标题栏选中状态
        mDataBinding.titleText.isSelected = FavoriteStationStore.hasStation(station?.stationName ?: "")
        mDataBinding.titleText.setOnClickListener {
            // The selection is flipped first, and the new state then decides the action: selected
            // adds the station, unselected removes it. With no station only the view state
            // changes.
            it.isSelected = !it.isSelected
            station?.let { item ->
                if (!it.isSelected) {
                    FavoriteStationStore.removeStation(item)
                } else {
                    FavoriteStationStore.addStation(item)
                }
            }
        }
        mDataBinding.actionButton.setOnClickListener {
            // Each tap swaps the two end stations of every line in place on the station's own
            // list, so a second tap restores the original order.
            reversed = !reversed
            station?.run {
                busLines?.forEach {
                    val originatingStation = it.originatingStation
                    it.originatingStation = it.terminalStation
                    it.terminalStation = originatingStation
                }
            }
            // The same list is handed back to the adapter so the rows are redrawn with the swapped
            // ends.
            busLineAdapter.setList(station?.busLines)
        }
        mDataBinding.stationRecycler.adapter = busLineAdapter
        busLineAdapter.setList(station?.busLines)
        busLineAdapter.setItemClickListener(object : HomeStationBusLineAdapter.ItemClickListener {
            override fun onItemClick(item: BusLineItem) {
                LoadingUtils.showLoadingDialog(requireContext(), "数据加载中...")
                //-----------------------------------------------------------------------
                var formattedLineName = BusLineNameFormatter.formatName(item.busLineName)
                // 截取“路”之前的部分作为线路名
                formattedLineName.indexOf("路").apply {
                    if (this != -1) {
                        // Only the text before the first "路" is kept, so a formatted name "12路快线"
                        // becomes "12", and a name without "路" stays as it is.
                        formattedLineName = formattedLineName.substring(0, this)
                    }
                }
                // 无城市信息时使用默认城市编号
                val cityId = SettingsStore.cityInfoJson().run {
                    if (this.isNotEmpty()) {
                        val bean = Gson().fromJson(this, CityBean::class.java)
                        // Falls back to 73 both when no city JSON is saved and when the parsed
                        // bean has no cityid.
                        bean.cityid?.toInt() ?: 73
                    } else {
                        73
                    }
                }
                mViewModel.getBusLines(cityId = cityId, lineName = formattedLineName) {
                    if (it.isNotEmpty()) {
                        // A line matches only when its non-empty bus_staname appears inside the
                        // shortened name. The first such line wins, so with several results their
                        // order decides the pick.
                        val line = it.firstOrNull { line -> !line.bus_staname.isNullOrEmpty() && formattedLineName.contains(line.bus_staname!!) }
                        line?.let {
                            // The loading dialog is closed before any ad or navigation starts.
                            LoadingUtils.closeDialog()
                            // 此处添加广告,回调中完成跳转
                            if (ProjectConfig.config.isShowAdIcon) {
                                // With the ad icon enabled, the line is stored and the screen
                                // opened only from the reward video's reward callback.
                                startRewardVideoAD(
                                    onReward = {
                                        mViewModel.insert(it) {
                                            // The line is stored through the view model first, and
                                            // the realtime screen opens only from the insert
                                            // callback.
                                            val intent = Intent(requireContext(), RealtimeBusLineActivity::class.java)
                                            intent.putExtra("ARGUMENT_SWITCH_FLAG", reversed)
                                            intent.putExtra("ARGUMENT_BUS_LINE", it)
                                            // The current station name goes along so the realtime
                                            // screen can refer to it; a null name is sent as an
                                            // empty string.
                                            intent.putExtra("ARGUMENT_CURRENT_STATION", station?.stationName ?: "")
                                            startActivity(intent)
                                        }
                                    }
                                )
                            } else {
                                mViewModel.insert(it) {
                                    val intent = Intent(requireContext(), RealtimeBusLineActivity::class.java)
                                    intent.putExtra("ARGUMENT_SWITCH_FLAG", reversed)
                                    intent.putExtra("ARGUMENT_BUS_LINE", it)
                                    intent.putExtra("ARGUMENT_CURRENT_STATION", station?.stationName ?: "")
                                    startActivity(intent)
                                }
                            }
                        }?.apply {
                            // Reached only when a line matched and the let block gave a non-null
                            // result. If no line matched, let is skipped and control falls through
                            // to the not-found toast.
                            return@getBusLines
                        }
                        // 找不到线路
                        LoadingUtils.closeDialog()
                        ToastUtil.showShort(requireContext().resources.getString(R.string.cannot_find_line))
                    } else {
                        // 找不到线路
                        LoadingUtils.closeDialog()
                        // An empty result list ends the same way as a list with no matching line:
                        // the dialog closes and the not-found toast is shown.
                        ToastUtil.showShort(requireContext().resources.getString(R.string.cannot_find_line))
                    }
                }
            }
        })
        // 按钮点击事件
        mDataBinding.toolbar.backButton.setOnClickListener {
            onBackClick()
        }
        station?.run {
            // Both the toolbar and the favourite title show the station name, with the same
            // fallback text when it is null.
            mDataBinding.toolbar.titleText.text = stationName ?: "未知站点"
            mDataBinding.titleText.text = stationName ?: "未知站点"
            latlng?.run {
                val position = LatLng(this.latitude, this.longitude)
                mDataBinding.mapView.map.moveCamera(CameraUpdateFactory.zoomTo(15f))
                // The zoom is set first and the camera is then moved to the station, so the view
                // ends at zoom 15 centred on the station. With no latlng the map keeps its default
                // view and no marker is added.
                mDataBinding.mapView.map.moveCamera(CameraUpdateFactory.changeLatLng(position))
                // add MarkerView
                MapMarkerHelper.addMarker(
                    activity = requireContext(),
                    mapView = mDataBinding.mapView,
                    latLng = position,
                    title = station?.stationName ?: "",
                    iconResId = R.drawable.icon_location
                )
            }
        }
    }

    //-----------------------------------------------------------------------------------
    // 观察数据
    //-----------------------------------------------------------------------------------
    override fun initDataObserver() {
    }

    //-----------------------------------------------------------------------------------
    override fun onDestroy() {
        super.onDestroy()
        // The map view is destroyed after the activity's own teardown, which keeps its lifecycle
        // in step with the activity.
        mDataBinding.mapView.onDestroy()
    }

    //-----------------------------------------------------------------------------------
    override fun onResume() {
        super.onResume()
        mDataBinding.mapView.onResume()
    }

    //-----------------------------------------------------------------------------------
    override fun onPause() {
        super.onPause()
        mDataBinding.mapView.onPause()
    }

    //-----------------------------------------------------------------------------------
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view writes its own state into the same bundle that initView later passes back
        // to mapView.onCreate.
        mDataBinding.mapView.onSaveInstanceState(outState)
    }

    //-----------------------------------------------------------------------------------
    // 状态栏
    //-----------------------------------------------------------------------------------
    override fun statusBarView(): View? {
        // 状态栏
        return mDataBinding.toolbar.vStatusBar
    }

    //-----------------------------------------------------------------------------------
    override fun onLocationFailed(errorCode: Int, errorInfo: String) {
    }

    //-----------------------------------------------------------------------------------
    // 后退事件
    //-----------------------------------------------------------------------------------
    private fun onBackClick() {
        finish()
    }

    //-----------------------------------------------------------------------------------
    override fun onLocationSuccess(latitude: Double, longitude: Double, cityName: String, poiName: String, cityCode: String, adCode: String) {
        // A distance is shown only when both the station and its latlng exist. Otherwise the
        // subtitle keeps whatever text it already had.
        station?.run {
            this.latlng?.run {
                //计算距离
                mDataBinding.subtitleText.text = DistanceFormatter.formatDistance(
                    startPoint = LatLng(this.latitude, this.longitude),
                    endPoint = LatLng(latitude, longitude)
                )
            }
        }
    }
}
