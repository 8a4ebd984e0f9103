/*
 * Combines a map centred on the device's position with shortcuts into routing. setupMap starts
 * LocationHelper, which reports back through onLocationSuccess; that callback recentres the camera
 * and adds a marker, and failures are ignored. On each onResume, updateCollectionViews reloads two
 * saved address slots from SettingsStore and up to two destinations from FavoriteStationStore.
 * Tapping a filled slot or a destination starts RouterDestinationActivity with a
 * SearchDestinationBean under "ARGUMENT_DESTINATION"; tapping an empty slot opens
 * EditCollectionActivity in location mode. The activity's lifecycle callbacks are passed on to the
 * MapView.
 */
package com.tellenix.mobiletravel.ui.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.busfy.green.R
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.google.gson.Gson
import com.tellenix.mobiletravel.databinding.ActivityFastNavigationBinding
import com.tellenix.mobiletravel.repository.bean.SearchDestinationBean
import com.tellenix.mobiletravel.ui.home.activity.SearchActivity
import com.tellenix.mobiletravel.ui.home.bean.AddressBean
import com.tellenix.mobiletravel.ui.router.activity.RouterDestinationActivity
import unnamed.FavoriteStationStore
import unnamed.LocationHelper
import unnamed.MapMarkerHelper
import unnamed.SettingsStore
import unnamed.ViewUtils

/**
 * Implements LocationHelper.OnLocationListener so it can hand itself to
 * LocationHelper.instance.init as the callback receiver.
 */
class FastNavigationActivity : AdBaseActivity<BaseViewModel<*>, ActivityFastNavigationBinding>(),
    LocationHelper.OnLocationListener {

    /**
     * Each slot is null while updateCollectionViews finds no stored JSON for it. While a slot is
     * null, tapping it opens the editor instead of starting a route.
     */
    private var collectionAddressOne: AddressBean? = null
    /**
     * Second slot, loaded from SettingsStore.collectionAddressTwo by the same null-when-empty rule
     * as the first.
     */
    private var collectionAddressTwo: AddressBean? = null

    override fun getLayoutId() = R.layout.activity_fast_navigation

    override fun initDataObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.toolbar.titleText.text = "快捷导航"
        mDataBinding.toolbar.backButton.setOnClickListener {
            onBackClick()
        }
        // MapView must get onCreate with the saved state before setupMap touches its map;
        // onResume, onPause and onDestroy below pass on the remaining lifecycle events.
        mDataBinding.mapView.onCreate(savedInstanceState)
        setupMap(mDataBinding.mapView)
        mDataBinding.collectionOneText.setOnClickListener { onCollectionOneClick() }
        mDataBinding.searchTextView.setOnClickListener { onSearchClick() }
        mDataBinding.collectionTwoText.setOnClickListener { onCollectionTwoClick() }
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    private fun setupMap(mapView: MapView) {
        // Hides the built-in zoom buttons and starts at zoom 15; onLocationSuccess later changes
        // only the centre, so this zoom level is kept.
        mapView.map.uiSettings.isZoomControlsEnabled = false
        mapView.map.moveCamera(CameraUpdateFactory.zoomTo(15f))
        startLocating()
    }

    private fun startLocating() {
        // init must run before startLocation, because init is the call that registers this
        // activity as the listener.
        LocationHelper.instance.init(requireContext(), this@FastNavigationActivity, true)
        LocationHelper.instance.startLocation()
    }

    /**
     * On failure the camera stays where setupMap left it, at zoom 15, and the user is not told.
     */
    override fun onLocationFailed(errorCode: Int, errorInfo: String) {

    }

    override fun onLocationSuccess(
        latitude: Double,
        longitude: Double,
        cityName: String,
        poiName: String,
        cityCode: String,
        adCode: String
    ) {
        val center = LatLng(latitude, longitude)
        mDataBinding.mapView.map.moveCamera(CameraUpdateFactory.changeLatLng(center))
        // Each successful callback adds a marker at the fix, titled with poiName and drawn with
        // R.drawable.sssd.
        MapMarkerHelper.addMarker(
            this,
            mDataBinding.mapView,
            center,
            poiName,
            R.drawable.sssd
        )
    }

    private fun onBackClick() {
        finish()
    }

    private fun onCollectionOneClick() {
        // An empty slot opens the editor with a title and the location type. After returning,
        // onResume rereads SettingsStore so that a saved slot can take effect.
        if (collectionAddressOne == null) {
            val intent = Intent(requireContext(), EditCollectionActivity::class.java)
            intent.putExtra("title", "收藏地点")
            intent.putExtra(EditCollectionActivity.typeKey, EditCollectionActivity.locationKey)
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), RouterDestinationActivity::class.java)
            // The stored AddressBean is turned into a SearchDestinationBean, the type this file
            // always sends under "ARGUMENT_DESTINATION".
            val destination = collectionAddressOne!!
            intent.putExtra(
                "ARGUMENT_DESTINATION",
                SearchDestinationBean(destination.addressName, LatLng(destination.lat!!, destination.lng!!))
            )
            startActivity(intent)
        }
    }

    private fun onSearchClick() {
        startActivity(Intent(requireContext(), SearchActivity::class.java))
    }

    /**
     * Same flow as onCollectionOneClick but reads collectionAddressTwo; the editor opens with the
     * same extras for either slot.
     */
    private fun onCollectionTwoClick() {
        if (collectionAddressTwo == null) {
            val intent = Intent(requireContext(), EditCollectionActivity::class.java)
            intent.putExtra("title", "收藏地点")
            intent.putExtra(EditCollectionActivity.typeKey, EditCollectionActivity.locationKey)
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), RouterDestinationActivity::class.java)
            val destination = collectionAddressTwo!!
            intent.putExtra(
                "ARGUMENT_DESTINATION",
                SearchDestinationBean(destination.addressName, LatLng(destination.lat!!, destination.lng!!))
            )
            startActivity(intent)
        }
    }

    /**
     * Called from onResume, so both slot fields and the destination views are rebuilt from storage
     * each time the screen comes back.
     */
    fun updateCollectionViews() {
        val gson = Gson()
        val collectionOne = SettingsStore.collectionAddressOne
        // An empty string means the slot is not set (or was cleared), so the field is cleared too.
        collectionAddressOne = if (collectionOne.length > 0) {
            // Gson parses the stored JSON into a new AddressBean on every call, so the field
            // matches whatever is stored at that moment.
            gson.fromJson(collectionOne, AddressBean::class.java)
        } else null
        val collectionTwo = SettingsStore.collectionAddressTwo
        collectionAddressTwo = if (collectionTwo.length > 0) {
            gson.fromJson(collectionTwo, AddressBean::class.java)
        } else null
        // Only the first two destinations are shown. With none, both views are hidden.
        val destinations = FavoriteStationStore.getDestinations()
        // For example, a list of 3 shows entries 0 and 1 and ignores entry 2. The click listeners
        // capture this list, so taps use the copy read here until the next onResume.
        if (destinations.size >= 2) {
            ViewUtils.show(mDataBinding.destinationOneText)
            ViewUtils.show(mDataBinding.destinationTwoText)
            mDataBinding.destinationOneText.text = destinations[0].name
            mDataBinding.destinationOneText.setOnClickListener {
                onFirstRouteClick(destinations, it)
            }
            mDataBinding.destinationTwoText.text = destinations[1].name
            mDataBinding.destinationTwoText.setOnClickListener {
                onSecondRouteClick(destinations, it)
            }
        } else if (destinations.size == 1) {
            ViewUtils.show(mDataBinding.destinationOneText)
            ViewUtils.hide(mDataBinding.destinationTwoText)
            mDataBinding.destinationOneText.text = destinations[0].name
            mDataBinding.destinationOneText.setOnClickListener {
                onOnlyRouteClick(destinations, it)
            }
        } else {
            ViewUtils.hide(mDataBinding.destinationOneText)
            ViewUtils.hide(mDataBinding.destinationTwoText)
        }
    }

    /**
     * Builds the same intent as onFirstRouteClick from index 0, which exists because this handler
     * is attached only when the list has exactly one entry.
     */
    private fun onOnlyRouteClick(
        locationList: List<SearchDestinationBean>,
        view: View
    ) {
        val intent = Intent(requireContext(), RouterDestinationActivity::class.java)
        // A new SearchDestinationBean is built from the stored name and coordinates instead of
        // passing the list element itself.
        intent.putExtra(
            "ARGUMENT_DESTINATION",
            SearchDestinationBean(
                locationList[0].name,
                LatLng(locationList[0].latlng.latitude, locationList[0].latlng.longitude)
            )
        )
        startActivity(intent)
    }

    private fun onFirstRouteClick(
        locationList: List<SearchDestinationBean>,
        view: View
    ) {
        val intent = Intent(requireContext(), RouterDestinationActivity::class.java)
        intent.putExtra(
            "ARGUMENT_DESTINATION",
            SearchDestinationBean(
                locationList[0].name,
                LatLng(locationList[0].latlng.latitude, locationList[0].latlng.longitude)
            )
        )
        startActivity(intent)
    }

    /**
     * Reads index 1, which exists because this handler is attached only when the list has at least
     * two entries.
     */
    private fun onSecondRouteClick(
        locationList: List<SearchDestinationBean>,
        view: View
    ) {
        val intent = Intent(requireContext(), RouterDestinationActivity::class.java)
        intent.putExtra(
            "ARGUMENT_DESTINATION",
            SearchDestinationBean(
                locationList[1].name,
                LatLng(locationList[1].latlng.latitude, locationList[1].latlng.longitude)
            )
        )
        startActivity(intent)
    }

    /**
     * The AMap MapView has to be told of each lifecycle event; these three overrides and the
     * onCreate call in initView do that.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDataBinding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mDataBinding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.mapView.onResume()
        // Runs at the start and again on return, so slots and places saved in the editor show.
        updateCollectionViews()
    }
}
