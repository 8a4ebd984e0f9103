/*
 * Runs an AMap bus-stop search for the keyword in the saved city, keeps only stops with usable
 * lines, and shows them through the shared search-more base. Each stop becomes a HomeStationBean,
 * which the favourite store, the station detail screen and route planning all take. A name tap
 * toggles the favourite. One station callback opens the stop's lines; the other asks for location
 * permission before planning a route there.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.content.Intent
import com.amap.api.maps.model.LatLng
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusStationQuery
import com.amap.api.services.busline.BusStationResult
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.AMapException
import com.busfy.green.R
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.databinding.ActivitySearchStationMoreBinding
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.repository.bean.SearchDestinationBean
import com.tellenix.mobiletravel.ui.home.adapter.SearchStationAdapter
import com.tellenix.mobiletravel.ui.router.activity.RouterDestinationActivity
import unnamed.FavoriteStationStore
import unnamed.PermissionHelper
import unnamed.SettingsStore

/**
 * Every bus stop AMap finds for the search keyword (first page of 20), filtered and clickable as on
 * the search screen.
 */
class SearchStationMoreActivity :
    SearchMoreActivity<BaseViewModel<*>, ActivitySearchStationMoreBinding>("公交站点") {

    private val stationAdapter = SearchStationAdapter(activity = this)
    override val toolbar get() = mDataBinding.toolbar
    override val recyclerView get() = mDataBinding.recyclerView
    override val emptyHint get() = mDataBinding.emptyHint

    override fun getLayoutId(): Int = R.layout.activity_search_station_more

    override fun createAdapter() = stationAdapter.apply {
        addChildClickViewIds(R.id.tv_line_name)
        setOnItemChildClickListener { adapter, view, position ->
            val stationBean = adapter.data[position] as HomeStationBean
            if (view.id == R.id.tv_line_name) {
                view.isSelected = !view.isSelected
                // Favourites are keyed by stationName, and a missing name is looked up as the
                // empty string.
                if (FavoriteStationStore.hasStation(stationBean.stationName ?: "")) FavoriteStationStore.removeStation(stationBean)
                else FavoriteStationStore.addStation(stationBean)
                adapter.notifyItemChanged(position)
            }
        }
        setStationClickListener(object : SearchStationAdapter.StationClickListener {
            override fun onStationClick(bean: HomeStationBean) {
                // The whole bean, lines included, travels as a parcelable extra.
                val intent = Intent(this@SearchStationMoreActivity, StationBusLineDetailActivity::class.java)
                intent.putExtra("ARGUMENT_STATION_BEAN", bean)
                startActivity(intent)
            }

            override fun onStationDetailClick(bean: HomeStationBean) {
                PermissionHelper.requestLocationPermission(requireActivity()) { allGranted, _, _ ->
                    if (allGranted) {
                        val intent = Intent(this@SearchStationMoreActivity, RouterDestinationActivity::class.java)
                        // A stop without coordinates is routed to 0,0.
                        val latlng = LatLng(bean.latlng?.latitude ?: 0.0, bean.latlng?.longitude ?: 0.0)
                        intent.putExtra("ARGUMENT_DESTINATION", SearchDestinationBean(name = bean.stationName, latlng = latlng))
                        startActivity(intent)
                    }
                }
            }
        })
    }

    override fun search() {
        // An empty saved city code falls back to "010"; only the first 20 stops are requested.
        val query = BusStationQuery(keyword, SettingsStore.getCityCode().ifEmpty { "010" })
        query.pageSize = 20
        query.pageNumber = 0
        val search = BusStationSearch(requireContext(), query)
        search.setOnBusStationSearchListener { result: BusStationResult?, rCode: Int ->
            val stations = ArrayList<HomeStationBean>()
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                for (item in result?.busStations ?: emptyList()) {
                    // Only lines with both end stops and not out of service ("停运") are kept.
                    val lines = ArrayList<BusLineItem>(item.busLineItems.filter {
                        // A stop with three lines, one whose name holds the marker and one with an
                        // empty terminal, keeps one line.
                        !it.busLineName.contains("停运") && it.terminalStation.isNotEmpty() && it.originatingStation.isNotEmpty()
                    })
                    // Stops left with no line are dropped entirely rather than shown empty.
                    if (lines.isEmpty()) continue
                    // Distance is left empty, and loadStatus and isExpand start false.
                    stations.add(HomeStationBean(item.busStationName, "", false, item.latLonPoint, lines, false))
                }
            }
            // Reached on every result code, so the loading dialog always closes; a failure shows
            // the empty hint.
            showResult(stationAdapter, stations)
        }
        // Returns at once; the listener receives the answer later.
        search.searchBusStationAsyn()
    }
}
