/*
 * Shows a home screen with nearby bus stations one page at a time, the weather, and entry points
 * to search, guide, history and city selection. Each page is a two-stage async chain: searchPois
 * asks the AMap POI service for up to pageSize places of type 150700, and onPoiSearched starts one
 * bus-station search per returned place. addStations counts those answers and hands the
 * accumulated items list to the adapter only when the count equals totalCount. Every searchPois
 * call bumps a generation counter, so callbacks from replaced searches are dropped before they
 * touch responseCount or items. Refresh, a returned city choice and a successful fix with a stored
 * city all clear the rows and restart at page 1, while load-more only advances pageNum.
 */
package com.tellenix.mobiletravel.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusStationQuery
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.busfy.green.R
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.util.LoadingUtils
import com.cssq.base.util.ToastUtil
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tellenix.mobiletravel.databinding.FragmentHomeBinding
import com.tellenix.mobiletravel.repository.bean.CityBean
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.ui.home.activity.SearchActivity
import com.tellenix.mobiletravel.ui.home.activity.SelectCityActivity
import com.tellenix.mobiletravel.ui.home.adapter.HomeStationAdapter
import com.tellenix.mobiletravel.ui.home.viewmodel.HomeFragmentViewModel
import com.tellenix.mobiletravel.ui.mine.activity.GuideActivity
import com.tellenix.mobiletravel.ui.mine.activity.HistoryActivity
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import unnamed.BusLineNameFormatter
import unnamed.FavoriteStationStore
import unnamed.HomeListItem
import unnamed.LocationHelper
import unnamed.PermissionHelper
import unnamed.SettingsStore

/**
 * The fragment is the POI listener, but in this code it is only reached through the per-search
 * wrapper built in searchPois.
 */
class HomeFragment : BaseLazyFragment<HomeFragmentViewModel, FragmentHomeBinding>(),
    PoiSearchV2.OnPoiSearchListener {

    private val binding get() = mDataBinding
    private val homeViewModel get() = mViewModel

    /**
     * Assigned in initView after the first searchPois call; being lateinit, any use before that
     * assignment throws, so the result handlers rely on arriving after initView returns.
     */
    private lateinit var mListAdapter: HomeStationAdapter
    /**
     * Number of POIs on the page being loaded, which is how many station answers addStations waits
     * for; searchPois does not reset it, so an empty or failed POI page leaves the previous value.
     */
    private var totalCount = 0
    /**
     * Station-search answers received for the current page; reset at the start of every
     * searchPois.
     */
    private var responseCount = 0
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    /**
     * Page number of the POI query, starting at 1; reset to 1 whenever the list is rebuilt and
     * advanced by load-more.
     */
    private var pageNum = 1
    /**
     * POIs requested per page; a page that returns fewer marks the end of data in addStations.
     */
    private var pageSize = 5
    // Counts searchPois calls; the answers of a search that a newer one replaced add nothing.
    private var searchGeneration = 0
    private val stations = arrayListOf<HomeStationBean>()
    /**
     * Rows accumulated over all loaded pages; each page's stations are appended, and the whole
     * list goes to the adapter once the page completes.
     */
    private val items = mutableListOf<HomeListItem>()
    /**
     * Registered while the fragment is constructed, because result launchers must be registered
     * before it starts. The chosen city is read back from SettingsStore, not from the result
     * Intent.
     */
    private val cityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val cityJson = SettingsStore.getSelectedCity()
            if (cityJson.isNotEmpty()) {
                val city = Gson().fromJson(cityJson, CityBean::class.java)
                binding.tvCity.text = city.city
                // Paging and rows are reset so the new city's stations replace the old list
                // instead of being appended to it.
                pageNum = 1
                stations.clear()
                items.clear()
                searchPois()
                loadWeather(city.city.orEmpty(), city.cityid.orEmpty())
                // Restarting location triggers onLocated, which reloads the chosen city's weather
                // and runs the station search again.
                if (PermissionHelper.hasLocationPermission()) {
                    locationClient?.startLocation()
                }
            }
        }
    }
    /**
     * Last city name and code stored by loadWeather after its defaults are applied.
     */
    private var city: String = ""
    private var cityCode: String = ""

    override fun initView(savedInstanceState: Bundle?) {

        // titleBar pads the title bar so it sits below the transparent status bar.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).titleBar(binding.titleBar).init()

        // searchPois does not wait for the fix started here; a later fix can search again through
        // onLocated.
        initLocation()
        searchPois()
        (requireActivity() as AdBaseActivity<*, *>).adStartFeed(binding.adContainer)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { loadNextPage(it) }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mListAdapter = HomeStationAdapter(requireActivity(), homeViewModel)
        binding.recyclerView.adapter = mListAdapter
        mListAdapter.setUp()

        // Only the label comes from the stored city here; the search reads
        // SettingsStore.getCityCode separately.
        val cityJson = SettingsStore.getSelectedCity()
        if (cityJson.isNotEmpty()) {
            val city = Gson().fromJson(cityJson, CityBean::class.java)
            binding.tvCity.text = city.city
        } else {
            binding.tvCity.text = "北京"
        }

        setupListeners()
    }

    /**
     * Pull-to-refresh rebuilds the list from page 1; the search callbacks close the indicator
     * later.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        stations.clear()
        items.clear()
        searchPois()
    }

    /**
     * Load-more keeps the existing rows and appends the next page. For example, after page 1
     * pageNum becomes 2, and items grows by the stations of the next 5 POIs.
     */
    private fun loadNextPage(refreshLayout: RefreshLayout) {
        pageNum += 1
        searchPois()
    }

    /**
     * Creates the client only once but rebuilds the option on every call. The option asks for a
     * one-shot, high-accuracy fix with an address, which supplies city and cityCode to onLocated,
     * a 30 s timeout, and the cache turned off.
     */
    private fun initLocation() {
        if (locationClient == null) {
            locationClient = AMapLocationClient(context)
        }
        locationOption = AMapLocationClientOption()
        val option = locationOption
        if (option != null) {
            option.isOnceLocation = true
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            option.isOnceLocationLatest = true
            option.isNeedAddress = true
            option.httpTimeOut = 30000
            option.isLocationCacheEnable = false
        }
        locationClient?.setLocationOption(locationOption)
        locationClient?.setLocationListener { location -> onLocated(location) }

        // Without permission no fix will arrive, so weather loads at once with empty values, which
        // loadWeather replaces with its defaults.
        if (PermissionHelper.hasLocationPermission()) {
            locationClient?.startLocation()
        } else {
            loadWeather("", "")
        }
    }

    /**
     * Only errorCode 0 counts as a fix; any other code, or a null location, leaves both the
     * weather and the list untouched.
     */
    private fun onLocated(location: AMapLocation?) {
        if (location?.errorCode == 0) {
            val cityName = location.city
            val cityCode = location.cityCode

            // The weather is the chosen city's when one is chosen, else the located city's.
            val cityJson = SettingsStore.getSelectedCity()
            // A stored city wins over the located one, and its list is rebuilt from page 1. With
            // no stored city only the weather changes, and the list started in initView stays.
            if (cityJson.isNotEmpty()) {
                val city = Gson().fromJson(cityJson, CityBean::class.java)
                if (city != null) {
                    loadWeather(city.city.orEmpty(), city.cityid.orEmpty())
                    pageNum = 1
                    stations.clear()
                    items.clear()
                    searchPois()
                }
            } else {
                loadWeather(cityName, cityCode)
            }
        }
    }

    /**
     * An empty name or code falls back to 北京市 or 110100 before being stored in city and cityCode,
     * and only the name is sent to getWeatherInfo. For example, loadWeather("", "") from
     * initLocation without permission requests the weather for 北京市.
     */
    private fun loadWeather(cityName: String, code: String) {
        city = cityName.ifEmpty { "北京市" }
        cityCode = code.ifEmpty { "110100" }
        homeViewModel.getWeatherInfo(city) { weather ->
            binding.tvTemperature.text = "${weather.result?.realtime?.temperature}°C"
            binding.tvWeather.text = weather.result?.realtime?.info
        }
    }

    /**
     * Starts a new page load. It resets the answer count and takes a new generation, so every
     * callback of earlier searches is ignored. Falls back to city code 010 when none is stored.
     */
    private fun searchPois() {
        responseCount = 0
        val generation = ++searchGeneration
        var currentCity = SettingsStore.getCityCode()
        if (currentCity.isEmpty()) {
            currentCity = "010"
        }
        // Empty keyword, type 150700, limited to currentCity and sorted by distance.
        val query = PoiSearchV2.Query("", "150700", currentCity)
        query.pageSize = pageSize
        query.pageNum = pageNum
        query.isDistanceSort = true

        val poiSearch = PoiSearchV2(requireContext(), query)
        // The 10000 m circle around the current position applies only when the searched city is
        // LocationHelper's city and permission is granted. Otherwise no bound is set.
        if (currentCity == LocationHelper.instance.cityCode) {
            if (PermissionHelper.hasLocationPermission()) {
                poiSearch.bound = PoiSearchV2.SearchBound(LocationHelper.instance.latLonPoint, 10000, true)
            }
        }
        // Delegation forwards onPoiItemSearched to the fragment; only onPoiSearched is overridden,
        // so it can check the generation. For example, if a refresh (generation 4) starts while
        // page 2 (generation 3) is still loading, the page-2 answer is dropped.
        poiSearch.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener by this {
            override fun onPoiSearched(result: PoiResultV2?, rCode: Int) {
                if (generation == searchGeneration) this@HomeFragment.onPoiSearched(result, rCode)
            }
        })
        poiSearch.searchPOIAsyn()
    }

    /**
     * Fans out: each POI title becomes one station search, and totalCount is set to the POI count
     * so addStations knows when the page is complete. For example, 5 POIs start 5 searches, and
     * the page appears after the 5th answer.
     */
    override fun onPoiSearched(result: PoiResultV2?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result?.query != null) {
                val poiList = result.pois
                if (poiList.isNotEmpty()) {
                    totalCount = poiList.size
                    for (poi in poiList) {
                        searchBusStations(poi.title)
                    }
                } else {
                    // An empty page starts no station searches: it ends the list, so the
                    // indicators close and what is loaded so far is shown.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    mListAdapter.setList(items)
                    binding.refreshLayout.setNoMoreData(true)
                }
            } else {
                // A success without a query object only closes the indicators; the list and the
                // no-more state stay unchanged.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        } else {
            // A failed search starts no station searches either.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Looks up to 20 stations named like the POI title, in the same city code as searchPois. Each
     * answer that is not stale reaches addStations exactly once, even when nothing usable was
     * found, so responseCount can reach totalCount.
     */
    private fun searchBusStations(name: String) {
        var currentCity = SettingsStore.getCityCode()
        if (currentCity.isEmpty()) {
            currentCity = "010"
        }
        val query = BusStationQuery(name, currentCity)
        query.pageSize = 20
        query.pageNumber = 0

        val searchStation = BusStationSearch(requireContext(), query)
        // Captured now, so it holds the generation of the POI search whose answer started this
        // lookup; any later searchPois makes it stale.
        val generation = searchGeneration
        searchStation.setOnBusStationSearchListener { result, rCode ->
            if (generation != searchGeneration) return@setOnBusStationSearchListener
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null) {
                    if (result.pageCount > 0 && result.busStations != null) {
                        val busStations = result.busStations
                        if (busStations != null && busStations.size > 0) {
                            val list = arrayListOf<HomeStationBean>()
                            for (item in busStations) {
                                // Stations without lines are skipped. Lines whose name contains
                                // 停运, or that lack an origin or terminal, are dropped, and a
                                // station left with no lines is skipped too.
                                if (item.busLineItems.isEmpty()) {
                                    continue
                                }
                                val busLineList = arrayListOf<BusLineItem>()
                                for (busLineItem in item.busLineItems) {
                                    val busLineName = busLineItem.busLineName
                                    if (busLineName.contains("停运")) {
                                        continue
                                    }
                                    if (busLineItem.terminalStation.isNotEmpty() && busLineItem.originatingStation.isNotEmpty()) {
                                        busLineList.add(busLineItem)
                                    }
                                }
                                if (busLineList.isEmpty()) {
                                    continue
                                }
                                // The kept lines are already copied into busLineList, and the
                                // station's own list is emptied afterwards.
                                item.busLineItems.clear()

                                val bean = HomeStationBean(
                                    item.busStationName, "",
                                    false, item.latLonPoint, busLineList, false
                                )
                                list.add(bean)
                            }

                            // Even when every station was filtered out, this still counts as one
                            // answer, with an empty list.
                            addStations(list)

                            return@setOnBusStationSearchListener
                        }
                    }
                }
                // A success with no stations counts as an answer with nothing to add.
                addStations(arrayListOf())
            } else {
                addStations(arrayListOf())

                // The indicators close at once on a failed answer, but the list is still published
                // only after the last expected answer.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
        searchStation.query = query
        searchStation.searchBusStationAsyn()
    }

    /**
     * Marks favourites by station name and appends one row per station, with 1 as the second
     * argument. On the last expected answer it publishes the whole accumulated items list.
     */
    private fun addStations(list: List<HomeStationBean>) {
        responseCount += 1
        for (bean in list) {
            bean.collection = FavoriteStationStore.hasStation(bean.stationName.orEmpty())
        }
        for (bean in list) items.add(HomeListItem(bean, 1))
        // Show the page once every station search for it has answered
        if (responseCount == totalCount) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()

            mListAdapter.setList(items)
            mListAdapter.addData(stations)

            // No more data when the page held fewer POIs than requested: 3 of 5 ends paging, while
            // 5 of 5 keeps load-more enabled.
            binding.refreshLayout.setNoMoreData(totalCount < pageSize)
        }
    }

    private fun setupListeners() {
        // A tapped line is resolved through getBusLines into a stored line and then opens the
        // realtime screen; the loading dialog is closed when the lookup answers.
        mListAdapter.setListener(object : HomeStationAdapter.BusLineClickListener {
            override fun onBusLineClick(busLineItem: BusLineItem?, currentStation: String) {
                LoadingUtils.showLoadingDialog(requireContext(), "数据加载中...")
                var line = BusLineNameFormatter.formatName(busLineItem?.busLineName)
                // Keeps only the text before the first 路, so a formatted name "15路" becomes "15".
                val i = line.indexOf("路")
                if (i != -1) {
                    line = line.substring(0, i)
                }
                val cityJson = SettingsStore.getSelectedCity()
                // City id 73 is used when no city is stored or the stored city has no cityid.
                var cityId = 73
                if (cityJson.isNotEmpty()) {
                    val city = Gson().fromJson(cityJson, CityBean::class.java)
                    cityId = city.cityid?.toInt() ?: 73
                }
                homeViewModel.getBusLines(cityId, line) { list ->
                    val matchItem = list.firstOrNull {
                        !it.bus_staname.isNullOrEmpty() && line.contains(it.bus_staname!!)
                    }
                    LoadingUtils.closeDialog()
                    if (matchItem != null) {
                        // The match is stored first, and the realtime screen opens only in
                        // insert's callback, with the line and the tapped station as extras.
                        homeViewModel.insert(matchItem) {
                            startActivity(
                                Intent(requireContext(), RealtimeBusLineActivity::class.java)
                                    .putExtra(
                                        "ARGUMENT_BUS_LINE",
                                        matchItem
                                    )
                                    .putExtra("ARGUMENT_CURRENT_STATION", currentStation)
                            )
                        }
                    } else {
                        ToastUtil.showShort(
                            requireContext().resources.getString(R.string.cannot_find_line)
                        )
                    }
                }
            }
        })
        binding.headerSearch.setOnClickListener { openSearchFromHeader() }
        binding.guideEntry.setOnClickListener { openGuide() }
        binding.historyEntry.setOnClickListener { openHistory() }
        binding.cityLayout.setOnClickListener { openCitySelect() }
        binding.searchEntry.setOnClickListener { openSearch() }
        binding.searchBar.setOnClickListener { openSearchFromBar() }
    }

    /**
     * Data loading starts from initView and the listeners instead of these hooks.
     */
    override fun loadData() {
    }

    override fun lazyLoadData() {
    }

    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onDestroy() {
        super.onDestroy()
        // Releases the location client created in initLocation.
        locationClient?.onDestroy()
    }

    /**
     * Required by the listener interface; single-item lookups are not used here.
     */
    override fun onPoiItemSearched(item: PoiItemV2?, rCode: Int) {
    }

    /**
     * The header, search entry and search bar all open the same search screen.
     */
    private fun openSearch() {
        startActivity(Intent(requireContext(), SearchActivity::class.java))
    }

    private fun openSearchFromHeader() {
        startActivity(Intent(requireContext(), SearchActivity::class.java))
    }

    private fun openSearchFromBar() {
        startActivity(Intent(requireContext(), SearchActivity::class.java))
    }

    /**
     * Goes through cityLauncher so its result handler can rebuild the list for the new city.
     */
    private fun openCitySelect() {
        cityLauncher.launch(Intent(requireContext(), SelectCityActivity::class.java))
    }

    private fun openGuide() {
        startActivity(Intent(requireContext(), GuideActivity::class.java))
    }

    private fun openHistory() {
        startActivity(Intent(requireContext(), HistoryActivity::class.java))
    }
}
