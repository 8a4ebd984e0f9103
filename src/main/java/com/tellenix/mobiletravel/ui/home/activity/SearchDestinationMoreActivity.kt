/*
 * Runs an AMap POI search for the keyword in the saved city and shows the places through the
 * shared search-more base. Each AMap item becomes a SearchDestinationBean only when one is needed,
 * for the favourite store or as the route screen's extra. A name tap toggles the favourite; a row
 * tap asks for location permission and then opens route planning.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.content.Intent
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.busfy.green.R
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.databinding.ActivitySearchDestinationMoreBinding
import com.tellenix.mobiletravel.repository.bean.SearchDestinationBean
import com.tellenix.mobiletravel.ui.home.adapter.SearchDestinationAdapter
import com.tellenix.mobiletravel.ui.router.activity.RouterDestinationActivity
import unnamed.FavoriteStationStore
import unnamed.PermissionHelper
import unnamed.SettingsStore

/**
 * Every place AMap finds for the search keyword (first page of 20); a place can be made a
 * favourite or planned to as on the search screen.
 */
class SearchDestinationMoreActivity :
    SearchMoreActivity<BaseViewModel<*>, ActivitySearchDestinationMoreBinding>("目的地") {

    private val destinationAdapter = SearchDestinationAdapter()
    override val toolbar get() = mDataBinding.toolbar
    override val recyclerView get() = mDataBinding.recyclerView
    override val emptyHint get() = mDataBinding.emptyHint

    override fun getLayoutId(): Int = R.layout.activity_search_destination_more

    /**
     * Only the name and position are copied; type stays 0, which the bean treats as a favourite
     * place.
     */
    private fun toBean(item: PoiItemV2) =
        SearchDestinationBean(name = item.title, latlng = LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude))

    override fun createAdapter() = destinationAdapter.apply {
        addChildClickViewIds(R.id.tv_destination_name)
        setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as PoiItemV2
            if (view.id == R.id.tv_destination_name) {
                view.isSelected = !view.isSelected
                // Presence is checked by title, while add and remove each receive a freshly built
                // bean for the same item.
                if (FavoriteStationStore.hasDestination(item.title)) FavoriteStationStore.removeDestination(toBean(item))
                else FavoriteStationStore.addDestination(toBean(item))
                adapter.notifyItemChanged(position)
            }
        }
        setItemClickListener(object : SearchDestinationAdapter.ItemClickListener {
            override fun onItemClick(item: PoiItemV2) {
                // Navigation waits for the permission answer and happens only when every requested
                // permission is granted.
                PermissionHelper.requestLocationPermission(requireActivity()) { allGranted, _, _ ->
                    if (allGranted) {
                        val intent = Intent(this@SearchDestinationMoreActivity, RouterDestinationActivity::class.java)
                        intent.putExtra("ARGUMENT_DESTINATION", toBean(item))
                        startActivity(intent)
                    }
                }
            }
        })
    }

    override fun search() {
        // An empty saved city code falls back to "010".
        val query = PoiSearchV2.Query(keyword, "", SettingsStore.getCityCode().ifEmpty { "010" })
        query.pageSize = 20
        query.pageNum = 0
        val search = PoiSearchV2(requireContext(), query)
        search.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
            override fun onPoiItemSearched(poiItem: PoiItemV2?, resultCode: Int) {
            }

            override fun onPoiSearched(result: PoiResultV2?, resultCode: Int) {
                // Always reports back so the loading dialog closes; a failed code or a null result
                // shows an empty list and the empty hint.
                showResult(
                    destinationAdapter,
                    if (resultCode == AMapException.CODE_AMAP_SUCCESS) result?.pois ?: ArrayList() else ArrayList()
                )
            }
        })
        // Returns at once; the listener above receives the result later.
        search.searchPOIAsyn()
    }
}
