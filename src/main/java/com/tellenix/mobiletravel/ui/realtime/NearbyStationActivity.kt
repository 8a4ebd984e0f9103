/*
 * Shows the device's current position and the saved stations as markers on an AMap view. initView
 * creates the map and calls setupMap, which fixes the zoom and starts LocationHelper. When a
 * location arrives, onLocationSuccess posts the located city on EventBus, moves the camera there,
 * and adds one marker for the position. It then adds a marker for each station decoded from the
 * "station" MMKV entry. The activity passes its onResume, onPause and onDestroy on to the MapView,
 * because the map view needs those calls.
 */
package com.tellenix.mobiletravel.ui.realtime

import android.os.Bundle
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.busfy.green.R
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.MMKVUtil
import com.didichuxing.doraemonkit.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.tellenix.mobiletravel.databinding.ActivityNearbyStationBinding
import com.tellenix.mobiletravel.event.RefreshMapEvent
import com.tellenix.mobiletravel.repository.bean.CityBean
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.ui.realtime.viewmodel.RealtimeBusLineActivityViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.LocationHelper
import unnamed.MapMarkerHelper

class NearbyStationActivity : AdBaseActivity<RealtimeBusLineActivityViewModel,ActivityNearbyStationBinding>(),
    LocationHelper.OnLocationListener {

	private var map:AMap?=null

	/**
	 * Subclassing TypeToken keeps the generic List<HomeStationBean> type, so Gson builds
	 * HomeStationBean objects instead of untyped maps.
	 */
	class StationListType : TypeToken<List<HomeStationBean>>()

	override fun initView(savedInstanceState: Bundle?) {
		/**
		 * onCreate must run on the MapView, with the saved state, before its map is read on the
		 * next line.
		 */
		mDataBinding.mapView.onCreate(savedInstanceState)
		map = mDataBinding.mapView.map
		setupMap(mDataBinding.mapView)
		mDataBinding.toolbar.titleText.text = "线路"
		mDataBinding.toolbar.backButton.setOnClickListener { finish() }
		mDataBinding.mapNumberText.text = "高德软件有限公司-${mDataBinding.mapView.map.terrainApprovalNumber}-甲测资质11111093"
	}

	private fun setupMap(mapView: MapView) {
		mapView.map.uiSettings.isZoomControlsEnabled = false
		// changeLatLng in onLocationSuccess keeps this zoom of 15 and only moves the centre.
		map?.moveCamera(CameraUpdateFactory.zoomTo(15f))
		// 开启定位
		startLocation()
	}

	private fun startLocation() {
		val locationHelper = LocationHelper.instance
		// Registers this activity as the OnLocationListener, so results come back through
		// onLocationSuccess and onLocationFailed.
		locationHelper.init(requireContext(), this@NearbyStationActivity,true)
		locationHelper.startLocation()
	}
	override fun onLocationSuccess(
		latitude: Double,
		longitude: Double,
		cityName: String,
		poiName: String,
		cityCode: String,
		adCode: String
	) {
		val point = LatLng(latitude, longitude)
		// Only the code and name come from the location result; every flag is false.
		val currentCity = CityBean(cityCode, cityName, errorState = false, isServe = false, isCurrentCity = false)
		// Subscribers to RefreshMapEvent get the located city before any marker is drawn here.
		EventBus.getDefault().post(RefreshMapEvent(currentCity))
		mDataBinding.mapView.map.moveCamera(CameraUpdateFactory.changeLatLng(point))
		// 1. 添加当前位置标记（使用图标）
		MapMarkerHelper.addMarker(
			activity = this,
			mapView = mDataBinding.mapView,
			latLng = point,
			title = poiName,
			iconResId = R.drawable.icon_location
		)

		val json = MMKVUtil.get("station","")
		// An empty string is the default when nothing is stored, so no station markers are added.
		if (json.isNotEmpty()){
			val stations: List<HomeStationBean> = GsonUtils.fromJson(json, StationListType().type)

			// Stations with a null latlng are skipped, and a null stationName becomes an empty
			// marker title.
			stations.forEach { homeStationBean ->
				homeStationBean.latlng?.let {
					// 2. 添加站点标记（使用图标）
					MapMarkerHelper.addMarker(
						activity = requireContext(),
						mapView = mDataBinding.mapView,
						latLng = LatLng(it.latitude, it.longitude),
						title = homeStationBean.stationName ?: "",
						iconResId = R.drawable.icon_location
					)
				}

			}
		}

	}

	override fun onLocationFailed(errorCode: Int, errorInfo: String) {

	}

	override fun initDataObserver() {

	}

	override fun onDestroy() {
		super.onDestroy()
		// The MapView is destroyed after the activity's own teardown.
		mDataBinding.mapView.onDestroy()
	}

	override fun onPause() {
		super.onPause()
		mDataBinding.mapView.onPause()
	}

	override fun onResume() {
		super.onResume()
		mDataBinding.mapView.onResume()
	}

	override fun getLayoutId(): Int = R.layout.activity_nearby_station

	override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

	override fun enterLoadInterstitialAd(): Boolean = true


}
