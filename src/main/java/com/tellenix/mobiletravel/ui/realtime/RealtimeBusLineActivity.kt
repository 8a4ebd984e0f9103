/*
 * Shows one bus line's real-time details on an AMap view and in header and content views,
 * refreshing every 30 seconds. loadData posts refreshTask, which requests the details and
 * schedules itself again. Each response reaches initDataObserver, which calls showBusLine to
 * rebind the views and redraw a fresh LineOverlay. In reverse mode, the first response supplies
 * other_lineid, and the loop restarts so that later requests use that id. The loop stops on a
 * response with an empty bus list, on an error, or on destroy. A bottom button adds or removes the
 * line in FavoriteStationStore.
 */
package com.tellenix.mobiletravel.ui.realtime

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.busfy.green.R
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.ToastUtil
import com.google.gson.Gson
import com.hideapp.privacy.view.SlideLayout2
import com.tellenix.mobiletravel.databinding.ActivityRealtimeBuslineBinding
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.BusRealtimeInfoResp
import com.tellenix.mobiletravel.repository.bean.CityBean
import com.tellenix.mobiletravel.ui.realtime.viewmodel.RealtimeBusLineActivityViewModel
import unnamed.ColorUtils
import unnamed.FavoriteStationStore
import unnamed.LineOverlay
import unnamed.SettingsStore
import unnamed.ViewUtils

class RealtimeBusLineActivity : AdBaseActivity<RealtimeBusLineActivityViewModel,ActivityRealtimeBuslineBinding>(),AMap.OnMapLoadedListener{

    private var map: AMap? = null
    private var busLine: BusLineBean? = null
    private var reverseDirection: Boolean = false // 反向线路
    /**
     * Empty until a reverse-mode response supplies other_lineid; once set, loadBusLineDetail
     * requests this id instead of the line's own.
     */
    private  var lineId:String = ""

    private var lineOverlay: LineOverlay? = null

    /**
     * Each run schedules the next one on mHandler. Posting it again without removing it first
     * would start a second, parallel loop.
     */
    private val refreshTask: Runnable = object : Runnable {
        override fun run() {
            // 每30秒刷新详情
            loadBusLineDetail()
            mHandler.postDelayed(this, 30 * 1000L)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Extras come from the launching screen; a missing line leaves busLine null, so refreshes
        // send no request.
        busLine = intent.getParcelableExtra<BusLineBean>("ARGUMENT_BUS_LINE")
        reverseDirection = intent.getBooleanExtra("ARGUMENT_SWITCH_FLAG", false)
        val currentStation = intent.getStringExtra("ARGUMENT_CURRENT_STATION") ?: ""

        mDataBinding.mapView.onCreate(savedInstanceState)
        map = mDataBinding.mapView.map
        setupMap(mDataBinding.mapView)
        mDataBinding.toolbar.titleText.text = "公交线路"
        mDataBinding.toolbar.backButton.setOnClickListener { finish() }

        updateFavoriteButton()
        mDataBinding.busLineHeader.setCurStation(currentStation)
        mDataBinding.busLineHeader.setMapNumber("高德软件有限公司-${mDataBinding.mapView.map.terrainApprovalNumber}-甲测资质11111093")
        mDataBinding.busLineContent.setCurStation(currentStation)
        mDataBinding.layoutSlide.setListener(SlideClickListener(mDataBinding))

        initListener()

    }

    /**
     * If a response was drawn before the map finished loading, this fits the camera to it again.
     * If none has arrived, lineOverlay is null and nothing happens.
     */
    override fun onMapLoaded() {
        lineOverlay?.fitCamera()
        lineOverlay?.update()
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDataBinding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending refresh so no request or redraw runs after the map is destroyed.
        mHandler.removeCallbacks(refreshTask)
        mDataBinding.mapView.onDestroy()
    }

    override fun loadData() {
        mHandler.post(refreshTask)
    }

    override fun initDataObserver() {
        // Refreshing stops only when buses is an empty list; a null buses keeps the loop running.
        // The response is drawn either way.
        mViewModel.getBusLineDetailResp().observe(this, Observer { realTimeInfo ->
            if (realTimeInfo.buses?.isEmpty() == true){
                //移除刷新
                mHandler.removeCallbacks(refreshTask)
            }
            // 将线路详情显示在地图上并刷新UI
            showBusLine(realTimeInfo)

        })

        // Any error message ends the refresh loop and hides the slide layout holding the line
        // details.
        mViewModel.getErrorMessage().observe(this, Observer {
            ToastUtil.showShort("缺少该公交线路信息")
            mHandler.removeCallbacks(refreshTask)
            ViewUtils.hide(mDataBinding.layoutSlide)
        })
    }

    private fun loadBusLineDetail(){
        val json  = SettingsStore.getCityJson()

        val cityBean =
            if (json.isNotEmpty()) Gson().fromJson(json, CityBean::class.java) else null

        val cityIdText = cityBean?.cityid ?: ""
        // Falls back to 73 when no city is stored or its cityid is empty. A stored cityid of "12"
        // gives 12.
        val cityId = if (cityIdText.isEmpty()) 73 else cityIdText.toInt()

        busLine?.let {
            // 优先使用其它方向的线路
            val busLineId = if (reverseDirection && lineId.isNotEmpty()) lineId else it.bus_linestrid ?: ""
            mViewModel.loadBusLineDetail(cityId, busLineId, it.bus_linenum ?: "", it.bus_staname ?: "")
        }
    }

    private fun setupMap(mapView: MapView) {
        mapView.map.uiSettings.isZoomControlsEnabled = false
    }

    private fun initListener(){
        map?.setOnMapLoadedListener(this@RealtimeBusLineActivity)
    }

    private fun showBusLine(busLineDetail: BusRealtimeInfoResp) {

        // 第一次加载时，需要切换反向线路
        if (reverseDirection && lineId.isEmpty()){
            // If other_lineid is null, lineId stays empty, so this branch runs again on the next
            // response.
            lineId = busLineDetail.lineinfo?.other_lineid ?: ""
            // 重新开始刷新循环，避免出现重复的定时刷新
            mHandler.removeCallbacks(refreshTask)
            // Posting at once loads the other direction now instead of 30 seconds later.
            mHandler.post(refreshTask)
        }

        // 绑定其它数据
        mDataBinding.busLineHeader.bind(busLineDetail)
        mDataBinding.busLineContent.bind(busLineDetail)
        // Clears the previous overlay's drawings; without this, each 30-second refresh would stack
        // another copy of the line.
        map?.clear()
        lineOverlay  = LineOverlay(this, map, busLineDetail)
        lineOverlay?.draw()
        // Only the first drawing waits 800 ms before fitting the camera. onMapLoaded also fits it
        // if the map finishes loading later.
        if (firstLoad) {
            firstLoad = false
            mHandler.postDelayed({
                lineOverlay?.fitCamera()
                lineOverlay?.update()
            }, 800L)
        } else {
            lineOverlay?.fitCamera()
            lineOverlay?.update()

        }
    }

    private var firstLoad = true

    /**
     * The favourite state is read from the store by bus_staname, so the button reflects what is
     * stored, not the earlier isFavorite value.
     */
    fun updateFavoriteButton() {
        busLine?.let { currentBean ->
            isFavorite = FavoriteStationStore.hasBusLine(currentBean.bus_staname ?: "")

            // If shapeBuilder is null, the background colour is left unchanged.
            mDataBinding.bottomLayout.shapeBuilder?.setShapeSolidColor(
                    if (!isFavorite) ColorUtils.parseColor("#4693FF") else ColorUtils.parseColor("#EDF5FF")
            )?.into(mDataBinding.bottomLayout)

            mDataBinding.ivAdd.visibility = if (!isFavorite) View.VISIBLE else View.GONE
            mDataBinding.infoText.text = if (!isFavorite) "添加为常用路线" else "已添加为常用路线"
            mDataBinding.infoText.setTextColor(
                ColorUtils.parseColor(
                    if (!isFavorite) {
                        "#FFFFFF"
                    } else {
                        "#4693FF"
                    }
                )
            )

            // Each call replaces the previous click listener. After the store changes, the
            // recursive call rereads the store and redraws the button.
            mDataBinding.bottomLayout.setOnClickListener {
                // 切换收藏状态
                isFavorite = !isFavorite
                if (isFavorite) {
                    FavoriteStationStore.addBusLine(currentBean)

                } else {
                    FavoriteStationStore.removeBusLine(currentBean)

                }
                // 重新绘制底部的“取消收藏/收藏”UI
                updateFavoriteButton()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_realtime_busline

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar
    override fun enterLoadInterstitialAd(): Boolean = true

    private var isFavorite = false

    /**
     * A tap opens the slide layout if it is closed and closes it if it is open; slide start and
     * end are ignored.
     */
    class SlideClickListener(
        private val binding: ActivityRealtimeBuslineBinding
    ) : SlideLayout2.Listener {
        override fun onClick() {
            if (binding.layoutSlide.isOpen()) {
                binding.layoutSlide.close()
            } else {
                binding.layoutSlide.open()
            }
        }

        override fun onSlideStart() = Unit
        override fun onSlideEnd() = Unit
    }
}
