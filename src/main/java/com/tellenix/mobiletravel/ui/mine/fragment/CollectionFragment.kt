/*
 * Lists the user's saved destinations, stations, bus lines and two saved places, and sends each
 * tap to the matching detail, routing, realtime or edit screen. Every onResume calls getData,
 * which fills two text views and two adapters from FavoriteStationStore, and then
 * loadSavedAddresses, which parses two SettingsStore strings into firstSavedAddress and
 * secondSavedAddress. initView only wires layout managers and click listeners. The handlers read
 * adapter data and the two address fields when tapped, so they see whatever the latest resume
 * loaded. Opening a saved bus line waits for a rewarded video, while stations and places open
 * directly.
 */
package com.tellenix.mobiletravel.ui.mine.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.amap.api.maps.model.LatLng
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseLazyFragment
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.tellenix.mobiletravel.databinding.FragmentCollectionBinding
import com.tellenix.mobiletravel.repository.bean.SearchDestinationBean
import com.tellenix.mobiletravel.ui.home.activity.SearchActivity
import com.tellenix.mobiletravel.ui.home.adapter.BusLineTabAdapter
import com.tellenix.mobiletravel.ui.home.adapter.BusStationTabAdapter
import com.tellenix.mobiletravel.ui.home.bean.AddressBean
import com.tellenix.mobiletravel.ui.mine.activity.EditCollectionActivity
import com.tellenix.mobiletravel.ui.mine.activity.StationDetailActivity
import com.tellenix.mobiletravel.ui.mine.viewmodel.MineFragmentViewModel
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import com.tellenix.mobiletravel.ui.router.activity.RouterDestinationActivity

import unnamed.FavoriteStationStore
import unnamed.SettingsStore
import unnamed.gone
import unnamed.visible

class CollectionFragment : BaseLazyFragment<MineFragmentViewModel, FragmentCollectionBinding>() {

    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_collection

    /**
     * Both adapters are created on first use, which is the binding in initView, and are kept
     * across resumes; getData only replaces their contents.
     */
    private val busStationAdapter: BusStationTabAdapter by lazy { BusStationTabAdapter() }
    private val busLineAdapter: BusLineTabAdapter by lazy { BusLineTabAdapter() }

    private fun onEditRouteClick(view: View) {
        val intent = Intent(requireContext(), EditCollectionActivity::class.java)
        intent.putExtra("title", "收藏路线")
        intent.putExtra(EditCollectionActivity.typeKey, EditCollectionActivity.lineKey)
        startActivity(intent)
    }

    private fun onSearchClick(view: View) {
        startActivity(Intent(requireContext(), SearchActivity::class.java))
    }

    /**
     * Each section is filled from its own store call. Destinations are shown by count: with three
     * or more, only the first two names appear; with one, the second text view is hidden; with
     * none, both are hidden. The click listeners capture the list read on this pass, so a tap uses
     * that snapshot until the next resume rebinds them.
     */
    private fun getData() {
        FavoriteStationStore.getDestinations().let { locationList ->
            if (locationList.size >= 2) {
                mDataBinding.destinationOneText.visible()
                mDataBinding.destinationTwoText.visible()
                mDataBinding.destinationOneText.text = locationList[0].name
                mDataBinding.destinationOneText.setOnClickListener { view -> openFirstDestination(locationList, view) }
                mDataBinding.destinationTwoText.text = locationList[1].name
                mDataBinding.destinationTwoText.setOnClickListener { view -> openSecondDestination(locationList, view) }
            } else if (locationList.size == 1) {
                mDataBinding.destinationOneText.visible()
                mDataBinding.destinationTwoText.gone()
                mDataBinding.destinationOneText.text = locationList[0].name
                mDataBinding.destinationOneText.setOnClickListener { view -> openOnlyDestination(locationList, view) }
            } else {
                mDataBinding.destinationOneText.gone()
                mDataBinding.destinationTwoText.gone()
            }
        }
        // Stations are capped at two. For example, five saved stations give subList(0, 2), and
        // those two fill the single row of the two-column grid. A null or empty result first
        // clears the adapter and then sets the empty layout, so no stale items stay visible.
        FavoriteStationStore.getStations().let { stationList ->
            if (!stationList.isNullOrEmpty()) {
                if (stationList.size > 2) {
                    busStationAdapter.setList(stationList.subList(0, 2))
                } else {
                    busStationAdapter.setList(stationList)
                }
            } else {
                busStationAdapter.setList(arrayListOf())
                busStationAdapter.setEmptyView(R.layout.data_empty_station)
            }
        }
        // Uses the same two-item cap and empty handling as stations, with the line-specific empty
        // layout.
        FavoriteStationStore.getBusLines().let { lineList ->
            if (!lineList.isNullOrEmpty()) {
                if (lineList.size > 2) {
                    busLineAdapter.setList(lineList.subList(0, 2))
                } else {
                    busLineAdapter.setList(lineList)
                }
            } else {
                busLineAdapter.setList(arrayListOf())
                busLineAdapter.setEmptyView(R.layout.data_empty_line)
            }
        }
    }

    /**
     * Builds a new SearchDestinationBean from the stored name and a new LatLng copied from the
     * stored coordinates, and passes it under "ARGUMENT_DESTINATION".
     */
    private fun openFirstDestination(
        locationList: List<SearchDestinationBean>, view: View
    ) {
        val intent = Intent(requireContext(), RouterDestinationActivity::class.java)
        intent.putExtra(
            "ARGUMENT_DESTINATION", SearchDestinationBean(
                locationList[0].name, LatLng(locationList[0].latlng.latitude, locationList[0].latlng.longitude)
            )
        )
        startActivity(intent)
    }

    /**
     * Reads index 1 of the captured list. It is bound only when that list held at least two
     * entries, so the index exists.
     */
    private fun openSecondDestination(
        locationList: List<SearchDestinationBean>, view: View
    ) {
        val intent = Intent(requireContext(), RouterDestinationActivity::class.java)
        intent.putExtra(
            "ARGUMENT_DESTINATION", SearchDestinationBean(
                locationList[1].name, LatLng(locationList[1].latlng.latitude, locationList[1].latlng.longitude)
            )
        )
        startActivity(intent)
    }

    /**
     * Bound only when the list had exactly one entry, so it reads index 0.
     */
    private fun openOnlyDestination(
        locationList: List<SearchDestinationBean>, view: View
    ) {
        val intent = Intent(requireContext(), RouterDestinationActivity::class.java)
        intent.putExtra(
            "ARGUMENT_DESTINATION", SearchDestinationBean(
                locationList[0].name, LatLng(locationList[0].latlng.latitude, locationList[0].latlng.longitude)
            )
        )
        startActivity(intent)
    }

    /**
     * 打开收藏站点详情
     */
    private fun onStationItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // The whole station bean goes under "bean", so its type must fit one of putExtra's
        // Serializable or Parcelable overloads.
        val intent = Intent(requireContext(), StationDetailActivity::class.java)
        // The position indexes adapter data, which never holds more than two items.
        intent.putExtra("bean", busStationAdapter.data[position])
        startActivity(intent)
    }

    /**
     * Null while loadSavedAddresses reads an empty stored string. While null, tapping the
     * matching button opens the place editor instead of routing.
     */
    private var firstSavedAddress: AddressBean? = null
    /**
     * Holds the second saved place, filled from collectTwo the same way the first is filled from
     * collectOne.
     */
    private var secondSavedAddress: AddressBean? = null

    /**
     * 看完激励视频后打开收藏线路的实时公交
     */
    private fun onLineItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        (requireActivity() as AdBaseActivity<*, *>).startRewardVideoAD(
                onReward = {
                    val intent = Intent(requireContext(), RealtimeBusLineActivity::class.java)
                    intent.putExtra(
                        "ARGUMENT_BUS_LINE", busLineAdapter.data[position]
                    )
                    startActivity(intent)
                }
        )
    }

    /**
     * With no saved place, the tap opens the place editor; otherwise it routes to the saved place.
     * lat and lng are force-unwrapped, so stored JSON that lacks either field throws
     * NullPointerException on tap.
     */
    private fun onFirstAddressClick(view: View) {
        if (firstSavedAddress == null) {
            val intent = Intent(requireContext(), EditCollectionActivity::class.java)
            intent.putExtra("title", "收藏地点")
            intent.putExtra(EditCollectionActivity.typeKey, EditCollectionActivity.locationKey)
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), RouterDestinationActivity::class.java)
            intent.putExtra(
                "ARGUMENT_DESTINATION", SearchDestinationBean(
                    firstSavedAddress!!.addressName, LatLng(firstSavedAddress!!.lat!!, firstSavedAddress!!.lng!!)
                )
            )
            startActivity(intent)
        }
    }

    /**
     * Works like onFirstAddressClick for the second slot, using secondSavedAddress.
     */
    private fun onSecondAddressClick(view: View) {
        if (secondSavedAddress == null) {
            val intent = Intent(requireContext(), EditCollectionActivity::class.java)
            intent.putExtra("title", "收藏地点")
            intent.putExtra(EditCollectionActivity.typeKey, EditCollectionActivity.locationKey)
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), RouterDestinationActivity::class.java)
            intent.putExtra(
                "ARGUMENT_DESTINATION", SearchDestinationBean(
                    secondSavedAddress!!.addressName, LatLng(secondSavedAddress!!.lat!!, secondSavedAddress!!.lng!!)
                )
            )
            startActivity(intent)
        }
    }

    /**
     * Always opens the place editor, with the same extras as the empty-slot path of the two
     * address handlers.
     */
    private fun onEditAddressClick(view: View) {
        val intent = Intent(requireContext(), EditCollectionActivity::class.java)
        intent.putExtra("title", "收藏地点")
        intent.putExtra(EditCollectionActivity.typeKey, EditCollectionActivity.locationKey)
        startActivity(intent)
    }

    /**
     * Differs from the route and place editors only in its title and in passing busKey as the
     * type.
     */
    private fun onEditStationClick(view: View) {
        val intent = Intent(requireContext(), EditCollectionActivity::class.java)
        intent.putExtra("title", "收藏站点")
        intent.putExtra(EditCollectionActivity.typeKey, EditCollectionActivity.busKey)
        startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // Sets a transparent status bar with dark icons and registers v_status_bar as the title
        // bar view with ImmersionBar.
        ImmersionBar.with(this).transparentStatusBar().titleBar(R.id.v_status_bar).statusBarDarkFont(true).init()

        mDataBinding.let {
            // Two columns match the two-item cap in getData, so each list shows as one row.
            it.rcvStation.layoutManager = GridLayoutManager(requireContext(), 2)
            it.rcvStation.adapter = busStationAdapter
            // Listeners are set once here. Because position indexes the adapter's current data, a
            // tap after a later getData resolves against the refreshed list.
            busStationAdapter.setOnItemClickListener { adapter, view, position ->
                onStationItemClick(adapter, view, position)
            }

            it.rcvRoad.layoutManager = GridLayoutManager(requireContext(), 2)
            it.rcvRoad.adapter = busLineAdapter
            busLineAdapter.setOnItemClickListener { adapter, view, position ->
                onLineItemClick(adapter, view, position)
            }

            // home and company are the two saved-place slots, handled by the first and second
            // address handlers.
            it.home.setOnClickListener { view -> onFirstAddressClick(view) }
            it.company.setOnClickListener { view -> onSecondAddressClick(view) }

            it.tvEditAddress.setOnClickListener { view -> onEditAddressClick(view) }
            it.tvEditStation.setOnClickListener { view -> onEditStationClick(view) }

            it.tvEditRoute.setOnClickListener { view -> onEditRouteClick(view) }

            it.layoutSearch.setOnClickListener { view -> onSearchClick(view) }
        }

    }

    /**
     * The cast assumes the host context is an AdBaseActivity; any other host throws
     * ClassCastException before the feed ad fills flAd.
     */
    override fun lazyLoadData() {
        (requireContext() as AdBaseActivity<*, *>).adStartFeed(mDataBinding.flAd)
    }

    override fun onResume() {
        super.onResume()
        // Running both loads on every resume picks up changes made in the edit, search or detail
        // screens once they return. The two loads touch separate state, so their order does not
        // matter.
        getData()
        loadSavedAddresses()
    }

    /**
     * An empty string means nothing is saved for that slot, so a place deleted elsewhere is
     * dropped here too. A non-empty value must be valid AddressBean JSON; otherwise Gson throws
     * JsonSyntaxException.
     */
    fun loadSavedAddresses() {
        val gson = Gson()
        val first = SettingsStore.collectOne()
        firstSavedAddress = if (first.isNotEmpty()) gson.fromJson(first, AddressBean::class.java) else null
        val second = SettingsStore.collectTwo()
        secondSavedAddress = if (second.isNotEmpty()) gson.fromJson(second, AddressBean::class.java) else null
    }
}
