/*
 * Drives a search screen that runs three lookups for one keyword and shows up to three hits of
 * each. Bus lines come through the view model, and bus stations and places come through the AMap
 * search SDK. A search starts from the search button or a history chip: the keyword moves to the
 * front of a history list saved as JSON, then startSearch zeroes finishedSearchCount and fires all
 * three requests. Each callback bumps the counter in onSearchStepDone, so the loading dialog
 * closes and the result or empty view appears only once all three have answered. When opened with
 * the flag extra, picking a place saves it as the destination and requests a location fix, and a
 * fix returns RESULT_OK; otherwise taps open route, station, line or "more" screens.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusStationItem
import com.amap.api.services.busline.BusStationQuery
import com.amap.api.services.busline.BusStationResult
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.busfy.green.R
import com.cssq.base.config.ProjectConfig
import com.cssq.base.util.LoadingUtils
import com.cssq.base.util.ToastUtil
import com.didichuxing.doraemonkit.util.GsonUtils
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.ActivitySearchBinding
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.CityBean
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.repository.bean.SearchDestinationBean
import com.tellenix.mobiletravel.ui.home.adapter.SearchBusLineAdapter
import com.tellenix.mobiletravel.ui.home.adapter.SearchDestinationAdapter
import com.tellenix.mobiletravel.ui.home.adapter.SearchHistoryAdapter
import com.tellenix.mobiletravel.ui.home.adapter.SearchStationAdapter
import com.tellenix.mobiletravel.ui.home.viewmodel.SearchActivityViewModel
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import com.tellenix.mobiletravel.ui.router.activity.RouterDestinationActivity
import unnamed.DialogHelper
import unnamed.FavoriteStationStore
import unnamed.LocationHelper
import unnamed.PermissionHelper
import unnamed.SettingsStore
import unnamed.ViewUtils

/**
 * Registers itself as the location listener, so fixes started from this screen arrive in
 * onLocationFailed and onLocationSuccess.
 */
class SearchActivity : BusinessBaseActivity<SearchActivityViewModel, ActivitySearchBinding>(), LocationHelper.OnLocationListener {

    /**
     * Shows the clear button while the search box holds any text and hides it when the box is
     * empty; it keeps no state of its own, only the binding.
     */
    class SearchTextWatcher(
        private val binding: ActivitySearchBinding
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (!TextUtils.isEmpty(s)) ViewUtils.show(binding.clear)
            else ViewUtils.hide(binding.clear)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * All four adapters are created in initView; any method that touches them before initView has
     * run would throw UninitializedPropertyAccessException.
     */
    private lateinit var destinationAdapter: SearchDestinationAdapter
    private lateinit var stationAdapter: SearchStationAdapter
    private lateinit var busLineAdapter: SearchBusLineAdapter
    private lateinit var historyAdapter: SearchHistoryAdapter
    /**
     * Counts the search callbacks that have answered since the last startSearch; the result or
     * empty view is chosen only when it reaches exactly 3.
     */
    private var finishedSearchCount = 0

    /**
     * Set from the "flag" extra; when true, a destination tap requests a location fix and returns
     * a result instead of opening the route screen.
     */
    private var isFromRouter = false
    /**
     * Most recent keyword first; it is written to SettingsStore as a JSON array of strings each
     * time it changes.
     */
    private var historyList = ArrayList<String>()
    /**
     * Keyword of the last search started, not the text currently typed; startSearch and the three
     * "more" buttons read it.
     */
    private var keyword: String = ""
    private val gson = Gson()

    /**
     * Empties the in-memory list, the adapter data and the stored history, then shows the
     * empty-history state. The adapter data is cleared directly, so notifyDataSetChanged is what
     * makes the list redraw.
     */
    private fun clearHistory() {
        historyList.clear()
        historyAdapter.data.clear()
        historyAdapter.notifyDataSetChanged()
        SettingsStore.clearSearchHistory()
        showHistoryView()
    }

    /**
     * 当有一个搜索请求结束后就调用一次
     * 当三次请求全部结束后才算彻底完成
     */
    private fun onSearchStepDone() {
        // Example: bus lines answer, then places, then stations, so the count goes 1, 2, 3 and
        // only the third call closes the dialog. Any further call pushes the count past 3, so the
        // check does not fire again until startSearch resets it.
        finishedSearchCount++
        if (finishedSearchCount == 3) {
            LoadingUtils.closeDialog()
            // Each callback has already filled its adapter, so the empty view is chosen only when
            // all three lists hold no items.
            if (busLineAdapter.itemCount <= 0 &&
                stationAdapter.itemCount <= 0 &&
                destinationAdapter.itemCount <= 0
            ) {
                showEmptyResultView()
            } else {
                showSearchResultView()
            }
        }
    }

    private fun searchBusLines(keyword: String) {
        val cityJson = SettingsStore.getCityInfo()
        // 73 is the fallback id used when no city is stored or the stored bean has no cityid.
        var cityId = 73
        if (cityJson.isNotEmpty()) {
            val cityBean = Gson().fromJson(cityJson, CityBean::class.java)
            cityId = cityBean.cityid?.toInt() ?: 73
        }
        // Results arrive through mViewModel.busLines, which initDataObserver observes and counts,
        // so the callback passed here is empty.
        mViewModel.queryBusLines(cityId, keyword) {}
    }

    private fun searchStations(keyword: String) {
        // Falls back to "010" when no city code is stored; searchDestinations uses the same
        // fallback.
        val citycode = SettingsStore.getCityCode().ifEmpty { "010" }
        val busStationQuery: BusStationQuery = BusStationQuery(keyword, citycode)
        // Requests the first page of at most 6 stations; after filtering, no more than 3 are
        // shown.
        busStationQuery.setPageSize(6)
        busStationQuery.setPageNumber(0)
        val busStationSearch = BusStationSearch(requireContext(), busStationQuery)
        busStationSearch.setOnBusStationSearchListener(object : BusStationSearch.OnBusStationSearchListener {
            // Runs for both success and failure codes. Only a success changes the station panel,
            // but onSearchStepDone is called either way so the count still reaches 3.
            override fun onBusStationSearched(busStationResult: BusStationResult?, rCode: Int) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    val busStations = busStationResult?.busStations
                    // A successful answer with zero pages or a null station list hides the station
                    // panel.
                    if (busStationResult != null && (busStationResult.pageCount) > 0 && busStations != null) {
                        if (busStations.isNotEmpty()) {
                            val homeStations: ArrayList<HomeStationBean> = ArrayList()
                            for (item: BusStationItem in busStations) {
                                // Stations with no lines at all are dropped.
                                if (item.busLineItems.isEmpty()) continue
                                val availableLineItems: ArrayList<BusLineItem> = ArrayList()
                                for (lineItem: BusLineItem in item.busLineItems) {
                                    // Keeps a line only if its name lacks 停运 and both end stations
                                    // are named. Example: a station with line A (both ends named)
                                    // and line B (empty terminal) keeps only A. A station whose
                                    // lines are all filtered out is dropped.
                                    if (lineItem.busLineName.contains("停运")) continue
                                    if (lineItem.terminalStation.isEmpty()) continue
                                    if (lineItem.originatingStation.isEmpty()) continue
                                    availableLineItems.add(lineItem)
                                }
                                if (availableLineItems.isEmpty()) continue

                                // The bean is given the separate availableLineItems list, so
                                // clearing the SDK item's own list does not empty the bean's
                                // lines.
                                item.busLineItems.clear()

                                homeStations.add(
                                    HomeStationBean(
                                        stationName = item.busStationName,
                                        distance = "",
                                        loadStatus = false,
                                        latlng = item.latLonPoint,
                                        busLines = availableLineItems,
                                        false
                                    )
                                )
                            }
                            // Example: 5 usable stations, so the first 3 are shown; with 2 usable
                            // stations, both are shown.
                            if (homeStations.size > 3) stationAdapter.setList(homeStations.subList(0, 3))
                            else stationAdapter.setList(homeStations)
                            ViewUtils.show(mDataBinding.layoutStation)
                        } else {
                            ViewUtils.hide(mDataBinding.layoutStation)
                        }
                    } else {
                        ViewUtils.hide(mDataBinding.layoutStation)
                    }
                }
                // 每完成一次请求都计数
                onSearchStepDone()
            }
        })
        busStationSearch.setQuery(busStationQuery)
        // Asynchronous: the listener runs later, after startSearch has already returned.
        busStationSearch.searchBusStationAsyn()
    }

    private fun searchDestinations(keyword: String) {
        val citycode = SettingsStore.getCityCode().ifEmpty { "010" }
        val poiSearchV2Query = PoiSearchV2.Query(keyword, "", citycode)
        // Requests at most 3 places on the first page.
        poiSearchV2Query.setPageSize(3)
        poiSearchV2Query.setPageNum(0)
        val poiSearchV2 = PoiSearchV2(requireContext(), poiSearchV2Query)
        poiSearchV2.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {

            // Single-place lookups are not used on this screen, so this callback does nothing.
            override fun onPoiItemSearched(poiItem: PoiItemV2?, resultCode: Int) {
            }

            override fun onPoiSearched(result: PoiResultV2?, resultCode: Int) {
                if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                    // A null result, or one without a query, leaves the destination list as it
                    // was.
                    if (result?.query != null) {
                        val pois = result.pois
                        // Caps the shown places at 3 even if more come back; an empty list clears
                        // the adapter.
                        if (pois.isNotEmpty() && pois.size > 3) destinationAdapter.setList(pois.subList(0, 3))
                        else destinationAdapter.setList(pois)
                    }
                }

                // 每完成一次请求都计数
                onSearchStepDone()
            }
        })
        poiSearchV2.searchPOIAsyn()
    }

    /**
     * Result state: the scroll view with the three lists is shown, the empty and history panels
     * are hidden, and the delete icon is hidden.
     */
    private fun showSearchResultView() {
        mDataBinding.searchTitle.text = "搜索结果"

        ViewUtils.invisible(mDataBinding.imgDelete)
        ViewUtils.hide(mDataBinding.imgDelete)
        ViewUtils.show(mDataBinding.scrollView)
        ViewUtils.hide(mDataBinding.layoutEmpty)
        ViewUtils.hide(mDataBinding.layoutHistory)
    }

    /**
     * State for no saved history: the empty panel shows the no-records hint, the history list is
     * hidden, and the delete icon stays visible.
     */
    private fun showHistoryView() {
        mDataBinding.searchTitle.text = "搜索历史"

        ViewUtils.show(mDataBinding.imgDelete)
        ViewUtils.hide(mDataBinding.layoutHistory)

        ViewUtils.hide(mDataBinding.scrollView)
        ViewUtils.show(mDataBinding.layoutEmpty)
        mDataBinding.emptyHint.text = "暂无搜索记录"
    }

    /**
     * Shown when all three searches came back with nothing: the empty panel shows the no-data
     * hint, and the scroll view and history panel are hidden.
     */
    private fun showEmptyResultView() {
        mDataBinding.searchTitle.text = "搜索结果"

        ViewUtils.invisible(mDataBinding.imgDelete)
        ViewUtils.show(mDataBinding.layoutEmpty)

        ViewUtils.hide(mDataBinding.scrollView)
        ViewUtils.hide(mDataBinding.layoutHistory)
        mDataBinding.emptyHint.text = "暂无数据"
    }

    /**
     * History chips and the delete icon are visible; the result and empty panels are hidden.
     */
    private fun showHistoryList() {
        mDataBinding.searchTitle.text = "搜索历史"

        ViewUtils.show(mDataBinding.imgDelete)
        ViewUtils.show(mDataBinding.layoutHistory)

        ViewUtils.hide(mDataBinding.scrollView)
        ViewUtils.hide(mDataBinding.layoutEmpty)
    }

    /**
     * Chooses between the two history states by the adapter's item count, so callers must update
     * the adapter first.
     */
    private fun refreshHistoryView() {
        if (historyAdapter.itemCount <= 0) showHistoryView()
        else showHistoryList()
    }

    private fun initListener() {
        // Only registers the listener; no fix is requested until a destination is picked while
        // isFromRouter is true.
        LocationHelper.instance.init(this, this, true)

        mDataBinding.deleteHistoryButton.setOnClickListener {
            // History is cleared only after the user confirms in the dialog.
            DialogHelper.showConfirmDialog(this, "清空历史记录") {
                clearHistory()
            }
        }

        mDataBinding.clear.setOnClickListener {
            mDataBinding.editSearch.setText("")
            ViewUtils.hide(mDataBinding.clear)
        }

        mDataBinding.editSearch.addTextChangedListener(SearchTextWatcher(mDataBinding))

        mDataBinding.searchButton.setOnClickListener {
            // Whitespace is trimmed, so a blank entry only shows a toast and starts no search.
            val keyword = mDataBinding.editSearch.text.toString().trim()
            if (keyword.isNotEmpty()) {
                LoadingUtils.showLoadingDialog(requireContext(), "数据加载中...")
                // A repeated keyword is moved to the front instead of being added a second time.
                if (historyList.contains(keyword)) {
                    historyList.remove(keyword)
                } else {
                    // Example: with 21 entries, a new keyword first drops the last (oldest), so
                    // the list stays at 21. With 20 entries nothing is dropped and the list grows
                    // to 21.
                    if (historyList.size > 20)
                        historyList.removeAt(historyList.size - 1)
                }

                // History is saved before the requests go out, so it is kept even if they fail.
                historyList.add(0, keyword)
                val json = gson.toJson(historyList)
                SettingsStore.saveSearchHistory(json)

                // Assigns the field, which the local of the same name shadows here; startSearch
                // and the "more" buttons read the field.
                this@SearchActivity.keyword = keyword
                startSearch()
            } else ToastUtil.showShort("请输入搜索内容")
        }

        // Replaces the listener set in initView, because initListener runs after it. This one
        // saves an empty string instead of calling SettingsStore.clearSearchHistory.
        mDataBinding.imgDelete.setOnClickListener {
            historyList.clear()
            historyAdapter.setList(historyList)
            SettingsStore.saveSearchHistory("")
            // With zero items, refreshHistoryView switches to the empty-history state.
            refreshHistoryView()
        }

        // Reruns a history entry: the tapped keyword moves to the front of the stored list, and
        // the field is set before startSearch reads it.
        historyAdapter.setOnItemClickListener { adapter, _, position ->
            LoadingUtils.showLoadingDialog(requireContext(), "数据加载中...")

            keyword = adapter.data[position] as String
            // 查看是否有这个记录防止重复显示记录
            if (historyList.contains(keyword))
                historyList.remove(keyword)

            historyList.add(0, keyword)
            val json = gson.toJson(historyList)
            SettingsStore.saveSearchHistory(json)

            startSearch()
        }

        busLineAdapter.setItemClickListener(object : SearchBusLineAdapter.ItemClickListener {
            override fun onItemClick(item: BusLineBean) {
                // When the ad flag is on, the line is recorded and opened only after the reward
                // video grants its reward; otherwise both happen at once.
                if (ProjectConfig.config.isShowAdIcon) {
                    this@SearchActivity.startRewardVideoAD(onReward = {
                        mViewModel.insert(item) {
                            val intent = Intent(
                                requireContext(),
                                RealtimeBusLineActivity::class.java
                            )
                            intent.putExtra("ARGUMENT_BUS_LINE", item)
                            this@SearchActivity.startActivity(intent)
                        }
                    })
                } else {
                    mViewModel.insert(item) {
                        val intent = Intent(
                            requireContext(),
                            RealtimeBusLineActivity::class.java
                        )
                        intent.putExtra("ARGUMENT_BUS_LINE", item)
                        this@SearchActivity.startActivity(intent)
                    }
                }
            }
        })

        destinationAdapter.setItemClickListener(object : SearchDestinationAdapter.ItemClickListener {
            override fun onItemClick(item: PoiItemV2) {
                // If permission is denied nothing happens; both branches below need location
                // access.
                PermissionHelper.requestLocationPermission(this@SearchActivity.requireActivity()) { allGranted, grantedList, deniedList ->
                    run {
                        if (allGranted) {
                            if (isFromRouter) {
                                // 返回RouterActivity继续计算路线
                                LoadingUtils.showLoadingDialog(
                                    this@SearchActivity.requireContext(),
                                    "获取当前位置中~"
                                )
                                // The fix arrives in onLocationSuccess, which returns RESULT_OK
                                // and finishes, or in onLocationFailed, which closes the dialog
                                // and keeps this screen open.
                                LocationHelper.instance.startLocation()
                                val searchDestinationBean = SearchDestinationBean(
                                    name = item.title,
                                    latlng = LatLng(
                                        item.latLonPoint.latitude,
                                        item.latLonPoint.longitude
                                    )
                                )
                                // The destination is handed back through SettingsStore, because
                                // the result intent set in onLocationSuccess carries no extras.
                                SettingsStore.saveDestination(GsonUtils.toJson(searchDestinationBean))
                            } else {
                                // When not opened with the flag, the route screen is opened
                                // directly, with the place passed as an extra.
                                val intent = Intent(
                                    this@SearchActivity,
                                    RouterDestinationActivity::class.java
                                )
                                intent.putExtra(
                                    "ARGUMENT_DESTINATION",
                                    SearchDestinationBean(
                                        name = item.title,
                                        latlng = LatLng(
                                            item.latLonPoint.latitude,
                                            item.latLonPoint.longitude
                                        )
                                    )
                                )
                                this@SearchActivity.startActivity(
                                    intent
                                )
                            }
                        }
                    }
                }
            }
        })

        // Tapping a station opens its line detail screen; the detail action starts route planning
        // to the station after location permission is granted.
        stationAdapter.setStationClickListener(object : SearchStationAdapter.StationClickListener {
            override fun onStationClick(item: HomeStationBean) {
                val intent = Intent(
                    this@SearchActivity,
                    StationBusLineDetailActivity::class.java
                )
                intent.putExtra("ARGUMENT_STATION_BEAN", item)
                this@SearchActivity.startActivity(intent)
            }

            override fun onStationDetailClick(item: HomeStationBean) {
                PermissionHelper.requestLocationPermission(this@SearchActivity.requireActivity()) { isAllGranted, grantedList, deniedList ->
                    if (isAllGranted) {
                        val intent = Intent(this@SearchActivity, RouterDestinationActivity::class.java)
                        val destinationBean =
                            SearchDestinationBean(
                                name = item.stationName,
                                latlng = LatLng(item.latlng?.latitude ?: 0.0, item.latlng?.longitude ?: 0.0)
                            )
                        intent.putExtra("ARGUMENT_DESTINATION", destinationBean)
                        this@SearchActivity.startActivity(intent)
                    }
                }
            }
        })

        // Each of the three "more" buttons passes the last searched keyword to a screen with the
        // full list.
        mDataBinding.stationMore.setOnClickListener {
            val intent = Intent(
                this@SearchActivity,
                SearchStationMoreActivity::class.java
            )
            intent.putExtra("ARGUMENT_KEYWORD", keyword)
            this@SearchActivity.startActivity(intent)
        }

        mDataBinding.destinationMore.setOnClickListener {
            val intent = Intent(
                this@SearchActivity,
                SearchDestinationMoreActivity::class.java
            )
            intent.putExtra("ARGUMENT_KEYWORD", keyword)
            this@SearchActivity.startActivity(intent)
        }

        mDataBinding.linesMore.setOnClickListener {
            val intent = Intent(
                this@SearchActivity,
                SearchBusLineMoreActivity::class.java
            )
            intent.putExtra("ARGUMENT_KEYWORD", keyword)
            this@SearchActivity.startActivity(intent)
        }

    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun onLocationFailed(errorCode: Int, errorInfo: String) {
        // Without a fix the route cannot start here, so the user is told and stays on this screen.
        LoadingUtils.closeDialog()
        ToastUtil.showShort("定位失败，无法规划路线")
    }

    override fun onLocationSuccess(
        latitude: Double,
        longitude: Double,
        cityName: String,
        poiName: String,
        cityCode: String,
        adCode: String
    ) {
        LoadingUtils.closeDialog()
        // Stores the fix on the shared LocationHelper before returning RESULT_OK. A fix finishes
        // this screen.
        LocationHelper.instance.currentLatLng = LatLng(latitude, longitude)
        LocationHelper.instance.cityCode = cityCode
        // The result intent carries no extras; the caller reads the destination that the place-tap
        // handler saved to SettingsStore.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun initDataObserver() {
        // Each emission counts as one finished step, empty or not. An empty list hides the lines
        // panel; otherwise at most 3 lines are shown.
        mViewModel.busLines.observe(this) {
            if (it.isEmpty()) {
                ViewUtils.hide(mDataBinding.layoutLines)
            } else {
                ViewUtils.show(mDataBinding.layoutLines)
                if (it.size > 3) {
                    busLineAdapter.setList(it.subList(0, 3))
                } else {
                    busLineAdapter.setList(it)
                }
            }
            // 每完成一次请求都计数
            onSearchStepDone()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If the "flag" extra is absent, isFromRouter is false.
        isFromRouter = intent.getBooleanExtra("flag", false)

        mDataBinding.toolbar.titleText.setText("去哪")
        mDataBinding.toolbar.backButton.setOnClickListener { this@SearchActivity.finish() }

        mDataBinding.imgDelete.setOnClickListener {
            clearHistory()
        }

        // 目的地列表
        mDataBinding.destinationRecycler.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        destinationAdapter = SearchDestinationAdapter()
        destinationAdapter.addChildClickViewIds(R.id.tv_destination_name)
        // Tapping a place name toggles it as a favourite destination, keyed by title. The view's
        // selected state is flipped at once, and then the row is rebound.
        destinationAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as PoiItemV2
            if (view.id == R.id.tv_destination_name) {
                view.isSelected = !view.isSelected
                if (FavoriteStationStore.hasDestination(item.title))
                    FavoriteStationStore.removeDestination(
                        SearchDestinationBean(
                            name = item.title,
                            latlng = LatLng(
                                item.latLonPoint.latitude,
                                item.latLonPoint.longitude
                            )
                        )
                    )
                else FavoriteStationStore.addDestination(
                    SearchDestinationBean(
                        name = item.title,
                        latlng = LatLng(
                            item.latLonPoint.latitude,
                            item.latLonPoint.longitude
                        )
                    )
                )
                adapter.notifyItemChanged(position)
            }
        }
        mDataBinding.destinationRecycler.adapter = destinationAdapter

        // 站点列表
        mDataBinding.stationRecycler.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        stationAdapter = SearchStationAdapter(activity = this@SearchActivity)
        stationAdapter.addChildClickViewIds(R.id.tv_line_name)
        // Same toggle for stations, keyed by station name; a null name is checked as an empty
        // string.
        stationAdapter.setOnItemChildClickListener { adapter, view, position ->
            val stationBean = adapter.data[position] as HomeStationBean
            if (view.id == R.id.tv_line_name) {
                view.isSelected = !view.isSelected
                if (FavoriteStationStore.hasStation(stationBean.stationName ?: ""))
                    FavoriteStationStore.removeStation(stationBean)
                else FavoriteStationStore.addStation(stationBean)
                adapter.notifyItemChanged(position)
            }
        }
        mDataBinding.stationRecycler.adapter = stationAdapter

        // 线路列表
        mDataBinding.linesRecycler.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        busLineAdapter = SearchBusLineAdapter()
        busLineAdapter.addChildClickViewIds(R.id.tv_line_name)
        busLineAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_line_name) {
                view.isSelected = !view.isSelected
                // Bus lines are keyed by bus_staname, and the item is cast again for each use.
                if (FavoriteStationStore.hasBusLine((adapter.data[position] as BusLineBean).bus_staname ?: ""))
                    FavoriteStationStore.removeBusLine(adapter.data[position] as BusLineBean)
                else FavoriteStationStore.addBusLine(adapter.data[position] as BusLineBean)
                adapter.notifyItemChanged(position)
            }
        }
        mDataBinding.linesRecycler.adapter = busLineAdapter

        // history
        val layoutManager = FlexboxLayoutManager(requireContext())
        // Wrapping flex layout lets history chips run left to right and continue on new lines.
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        mDataBinding.historyRecycler.layoutManager = layoutManager
        historyAdapter = SearchHistoryAdapter()
        mDataBinding.historyRecycler.adapter = historyAdapter

        // Called last so that every adapter it attaches listeners to already exists.
        initListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun loadData() {
        // Restores history stored as a JSON array; an empty stored string leaves the list empty
        // and the adapter untouched.
        val historyJson = SettingsStore.getSearchHistory()
        if (historyJson.isNotEmpty()) {
            // The anonymous TypeToken keeps the element type, so Gson builds a list of strings.
            historyList.addAll(gson.fromJson(historyJson, object : TypeToken<ArrayList<String>>() {}.type))
            historyAdapter.setList(historyList)
        }
        // Runs even when nothing was stored, so the empty-history state is shown.
        refreshHistoryView()
    }

    private fun startSearch() {
        // The counter is zeroed before any request starts, so this search's callbacks count from
        // 0. All three calls return at once, and their answers arrive later in any order.
        finishedSearchCount = 0
        searchBusLines(keyword)
        searchDestinations(keyword)
        searchStations(keyword)
    }
}
