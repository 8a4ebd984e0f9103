/*
 * Plans transit routes from the current position to a destination and switches between a list of
 * plans and one plan's detail. loadData takes a cached fix or requests one through LocationHelper.
 * Both paths end in searchRoute, whose asynchronous answer arrives in onBusRouteSearched and fills
 * busPaths and the plan list. Tapping a plan, after a reward ad when ad icons are on, hands
 * busPaths and the position to the detail header and the step list; the header's page changes then
 * call showSteps. Back leaves the detail view before it leaves the screen.
 */
package com.tellenix.mobiletravel.ui.router.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusPath
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.busfy.green.R
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.ProjectConfig
import com.cssq.base.util.LoadingUtils
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.ActivityRouterDestinationBinding
import com.tellenix.mobiletravel.repository.bean.SchemeBusStep
import com.tellenix.mobiletravel.repository.bean.SearchDestinationBean
import com.tellenix.mobiletravel.ui.router.adapter.RouterPlanResultAdapter
import com.tellenix.mobiletravel.ui.router.widget.RouterDetailHeaderLayout
import unnamed.LocationHelper
import unnamed.SettingsStore
import unnamed.ViewUtils

/**
 * Transit plans from the current location to the "ARGUMENT_DESTINATION" place through AMap's bus
 * route search. A chosen plan opens in the detail view: plans pager with dots on top, its steps below.
 */
class RouterDestinationActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityRouterDestinationBinding>(),
    LocationHelper.OnLocationListener, RouteSearch.OnRouteSearchListener {

    private var destination: SearchDestinationBean? = null
    private lateinit var planAdapter: RouterPlanResultAdapter
    /**
     * Shared by the list, the detail header and showSteps; every position refers to this list.
     */
    private var busPaths: List<BusPath> = emptyList()

    override fun getLayoutId(): Int = R.layout.activity_router_destination

    override fun initView(savedInstanceState: Bundle?) {
        destination = intent.getParcelableExtra("ARGUMENT_DESTINATION")
        mDataBinding.toolbar.titleText.text = "路线规划"
        mDataBinding.toolbar.backButton.setOnClickListener { onBackClick() }
        mDataBinding.routeText.text = "我的位置 → ${destination?.name ?: ""}"
        planAdapter = RouterPlanResultAdapter(this)
        planAdapter.setItemClickListener(object : RouterPlanResultAdapter.ItemClickListener {
            override fun onItemClick(position: Int) {
                if (ProjectConfig.config.isShowAdIcon) startRewardVideoAD(onReward = { showPlan(position) })
                else showPlan(position)
            }
        })
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.adapter = planAdapter
        mDataBinding.detailHeader.setListener(object : RouterDetailHeaderLayout.PageSelectListener {
            override fun onSelected(position: Int) {
                // When the header reports a selected page, the step list switches to that plan.
                showSteps(position)
            }
        })
    }

    override fun loadData() {
        // The last fix is used when there is one; otherwise a new fix is requested first.
        val from = LocationHelper.instance.currentLatLng
        if (from != null) {
            searchRoute(from)
        } else {
            LoadingUtils.showLoadingDialog(requireContext(), "获取当前位置中~")
            // This activity receives the fix in onLocationSuccess or onLocationFailed.
            LocationHelper.instance.init(this, this, true)
            LocationHelper.instance.startLocation()
        }
    }

    private fun searchRoute(from: LatLng) {
        // Without a destination position nothing is searched and no dialog is shown.
        val to = destination?.latlng ?: return
        LoadingUtils.showLoadingDialog(requireContext(), "路线规划中...")
        // The city code falls back from the location's code to the stored code, then to 010.
        val cityCode = LocationHelper.instance.cityCode.ifEmpty { SettingsStore.getCityCode().ifEmpty { "010" } }
        val fromAndTo = RouteSearch.FromAndTo(LatLonPoint(from.latitude, from.longitude), LatLonPoint(to.latitude, to.longitude))
        // Results return to this activity's onBusRouteSearched.
        val routeSearch = RouteSearch(requireContext())
        routeSearch.setRouteSearchListener(this)
        routeSearch.calculateBusRouteAsyn(RouteSearch.BusRouteQuery(fromAndTo, RouteSearch.BUS_DEFAULT, cityCode, 0))
    }

    override fun onBusRouteSearched(result: BusRouteResult?, rCode: Int) {
        LoadingUtils.closeDialog()
        // Any non-success code is treated as no result, so it shows the same hint as an empty
        // answer.
        busPaths = if (rCode == AMapException.CODE_AMAP_SUCCESS) result?.paths ?: emptyList() else emptyList()
        planAdapter.setList(busPaths)
        if (busPaths.isEmpty()) showHint("暂无合适的公交路线") else ViewUtils.hide(mDataBinding.emptyHint)
    }

    private fun showHint(text: String) {
        mDataBinding.emptyHint.text = text
        ViewUtils.show(mDataBinding.emptyHint)
    }

    private fun showPlan(position: Int) {
        ViewUtils.hide(mDataBinding.recyclerView)
        ViewUtils.show(mDataBinding.layoutDetail)
        mDataBinding.detailHeader.showBusPaths(busPaths, position)
        showSteps(position)
    }

    private fun showSteps(position: Int) {
        // A position outside busPaths leaves the steps unchanged.
        val path = busPaths.getOrNull(position) ?: return
        mDataBinding.detailLayout.setBusStepData(SchemeBusStep.from(path))
    }

    private fun onBackClick() {
        // Back from the detail view returns to the plan list; from the list it finishes.
        if (mDataBinding.layoutDetail.visibility == View.VISIBLE) {
            ViewUtils.hide(mDataBinding.layoutDetail)
            ViewUtils.show(mDataBinding.recyclerView)
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBackClick()
    }

    override fun onLocationSuccess(latitude: Double, longitude: Double, cityName: String, poiName: String, cityCode: String, adCode: String) {
        // Closes the locating dialog before searchRoute opens the planning one.
        LoadingUtils.closeDialog()
        searchRoute(LatLng(latitude, longitude))
    }

    override fun onLocationFailed(errorCode: Int, errorInfo: String) {
        LoadingUtils.closeDialog()
        showHint("定位失败，无法规划路线")
    }

    /**
     * Required by the listener interface; only bus searches are started here.
     */
    override fun onDriveRouteSearched(result: DriveRouteResult?, rCode: Int) {
    }

    override fun onWalkRouteSearched(result: WalkRouteResult?, rCode: Int) {
    }

    override fun onRideRouteSearched(result: RideRouteResult?, rCode: Int) {
    }

    override fun initDataObserver() {
    }

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar
}
