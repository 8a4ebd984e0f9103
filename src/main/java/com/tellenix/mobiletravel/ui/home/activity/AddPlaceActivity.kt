/*
 * Lets the user save a common address, either from the current device location or from a keyword
 * place search, into a JSON list of AddressBean kept in SettingsStore; the activity finishes after
 * a save succeeds. Search terms go into historyList, newest first, and are written back to
 * SettingsStore as JSON on every search. Search results arrive asynchronously, are cut to three,
 * and fill destinationAdapter. Four view helpers switch among the history, results and empty
 * layouts. A location fix only saves after the current-location button has raised
 * awaitingLocation.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.busfy.green.R
import com.cssq.base.util.LoadingUtils
import com.cssq.base.util.ToastUtil
import com.didichuxing.doraemonkit.util.GsonUtils
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.ActivityAddPlaceBinding
import com.tellenix.mobiletravel.ui.home.adapter.AddDestinationAdapter
import com.tellenix.mobiletravel.ui.home.adapter.SearchHistoryAdapter
import com.tellenix.mobiletravel.ui.home.bean.AddressBean
import com.tellenix.mobiletravel.ui.home.viewmodel.SearchActivityViewModel
import unnamed.DialogHelper
import unnamed.LocationHelper
import unnamed.PermissionHelper
import unnamed.SettingsStore

/**
 * 添加常用地点
 */
class AddPlaceActivity : BusinessBaseActivity<SearchActivityViewModel, ActivityAddPlaceBinding>(), LocationHelper.OnLocationListener {

    /**
     * Newest-first list of search terms that mirrors the persisted JSON. loadData fills it, and
     * the search, history-tap and clear paths change it.
     */
    private val historyList: ArrayList<String> = ArrayList()
    private lateinit var historyAdapter: SearchHistoryAdapter
    /**
     * Last term searched; researchKeyword reads it, so it must be set before that call.
     */
    private var keyword = ""
    private val gson = Gson()
    private lateinit var destinationAdapter: AddDestinationAdapter

    /**
     * Set to true only in the current-location click handler; onLocationSuccess ignores fixes
     * until then.
     */
    private var awaitingLocation = false

    /**
     * Both adapters are created here before initListener runs, because initListener registers
     * callbacks on these lateinit adapters and would throw if it ran first.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.apply {
            toolbar.titleText.setText("添加常用地址")
            toolbar.backButton.setOnClickListener {
                finish()
            }

            destinationRecycler.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false))
            destinationAdapter = AddDestinationAdapter()
            destinationRecycler.adapter = destinationAdapter
            // Wrapping flexbox lays history terms out as chips that flow into new rows from the
            // left.
            historyRecycler.setLayoutManager(FlexboxLayoutManager(requireContext()).apply {
                flexWrap= FlexWrap.WRAP
                justifyContent= JustifyContent.FLEX_START
            } )

            historyAdapter = SearchHistoryAdapter()
            historyRecycler.adapter = historyAdapter

            initListener()
        }
    }

    private fun initListener(){
        mDataBinding.apply {
            currentLocationText.setOnClickListener {
                PermissionHelper.requestLocationPermission(requireActivity()) { allGranted, _, _ ->
                    if (!allGranted) return@requestLocationPermission
                    LocationHelper.instance
                        .init(this@AddPlaceActivity, this@AddPlaceActivity, true)
                    LocationHelper.instance.startLocation()
                    // The flag is only raised after permission is granted and location has
                    // started. A denied request leaves onLocationSuccess inert.
                    awaitingLocation = true
                }
            }

            deleteHistoryButton.setOnClickListener {
                DialogHelper.showConfirmDialog(this@AddPlaceActivity, "清空历史记录") {
                    clearHistory()
                }
            }
            // A repeated term is moved to the front rather than duplicated. A new term drops the
            // last entry only when the list already holds more than 20, so it settles at 21: 21
            // entries become 20, then the new term at index 0 makes 21 again.
            searchButton.setOnClickListener {
                val content = searchEdit.text.toString().trim()
                if (content.isEmpty()){
                    ToastUtil.showShort("请输入搜索内容")
                }else{
                    // The dialog stays up until updateResultView closes it in the search callback.
                    LoadingUtils.showLoadingDialog(requireContext(), "数据加载中...")
                    if (historyList.contains(content)) {
                        historyList.remove(content)
                    } else {
                        if (historyList.size>20){
                            historyList.removeAt(historyList.size-1)
                        }
                    }
                    historyList.add(0, content)
                    val listJson = gson.toJson(historyList)
                    SettingsStore.setSearchHistory(listJson)
                    keyword = content
                    researchKeyword()
                }
            }

            // Clears without a confirmation dialog and stores an empty string, which loadData
            // reads as no history.
            imgDelete.setOnClickListener {
                historyList.clear()
                historyAdapter.setList(historyList)
                SettingsStore.setSearchHistory("")
            }

            // A tapped term moves to the front; the list size cannot grow here, so no cap check is
            // needed.
            historyAdapter.setOnItemClickListener { adapter, view, position ->
                LoadingUtils.showLoadingDialog(requireContext(), "数据加载中...")
                keyword= adapter.data[position] as String
                if (historyList.contains(keyword)) {
                    historyList.remove(keyword)
                }
                historyList.add(0, keyword)
                val listJson = gson.toJson(historyList)
                SettingsStore.setSearchHistory(listJson)
                researchKeyword()
            }
            // Picking a result asks for location permission before saving; if it is denied,
            // nothing is saved and the screen stays open.
            destinationAdapter.setListener(object : AddDestinationAdapter.DestinationSelectListener {
                override fun onDestinationSelected(item: PoiItemV2) {
                    PermissionHelper.requestLocationPermission(requireActivity()) { allGranted, _, _ ->
                        if (allGranted){
                            val list: ArrayList<AddressBean>
                            val listJson = SettingsStore.getCommonAddress()
                            if (listJson.isNotEmpty()){
                                list = GsonUtils.getGson().fromJson(listJson, object : TypeToken<ArrayList<AddressBean>>() {}.type)
                                // The duplicate rule matches on the POI id. Picking a place that
                                // is already saved shows the toast and does not finish.
                                val filterList = list.filter { it.poiId == item.poiId}
                                if (filterList.isNotEmpty()){
                                    ToastUtil.showShort("不能保存同样的地点~")
                                    return@requestLocationPermission
                                }else{
                                    // The saved entry takes the POI's city, title, coordinates and
                                    // POI id, which the duplicate check above compares against.
                                    list.add(AddressBean(item.cityName,item.title,item.latLonPoint.latitude,item.latLonPoint.longitude,item.poiId))
                                    SettingsStore.setCommonAddress(GsonUtils.toJson(list))
                                }
                            }else{
                                list = ArrayList()
                                list.add(AddressBean(item.cityName,item.title,item.latLonPoint.latitude,item.latLonPoint.longitude,item.poiId))
                                SettingsStore.setCommonAddress(GsonUtils.toJson(list))
                            }
                            finish()
                        }
                    }

                }

            })




        }
    }


    /**
     * 执行目的地搜索
     */
    private fun searchPoi(keyword: String) {
        // An empty stored city code falls back to the fixed code, so the query always has a city.
        val cityCode = SettingsStore.getCityCode().ifEmpty { "010" }

        // Asks only for the first page (pageNum 0) with three items per page.
        val query = PoiSearchV2.Query(keyword, "", cityCode).apply {
            pageSize = 3
            pageNum = 0
        }

        val poiSearchV2 = PoiSearchV2(requireContext(), query).apply {
            setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
                override fun onPoiSearched(result: PoiResultV2?, code: Int) {
                    // On any other code the adapter keeps its previous list, but updateResultView
                    // still runs below so the loading dialog closes.
                    if (code == AMapException.CODE_AMAP_SUCCESS) {
                        result?.query?.let {
                            if (result.pois.isEmpty()){
                                destinationAdapter.setList(result.pois)
                            }else{
                                // A defensive cap: for example, five POIs would be cut by
                                // subList(0,3) to the first three.
                                if (result.pois.size>3){
                                    destinationAdapter.setList(result.pois.subList(0,3))
                                }else{
                                    destinationAdapter.setList(result.pois)
                                }
                            }

                        }
                    }
                    updateResultView()
                }

                override fun onPoiItemSearched(item: PoiItemV2?, code: Int) {
                    // 单个 POI 搜索回调，这里不需要处理
                }
            })
        }
        // Returns at once; results reach onPoiSearched above.
        poiSearchV2.searchPOIAsyn()
    }

    /**
     * 清空历史记录
     */
    fun clearHistory() {
        SettingsStore.clearSearchHistory()
        historyList.clear()
        historyAdapter.setList(arrayListOf())
        showHistoryEmpty()
    }

    /**
     * An empty stored string means no history, so Gson is skipped. refreshHistoryView then picks
     * the view from the adapter count, so an empty store shows the empty hint.
     */
    override fun loadData() {
        val listJson = SettingsStore.getSearchHistory()
        if (listJson.isNotEmpty()) {
            val list = gson.fromJson<ArrayList<String>>(listJson, object : TypeToken<ArrayList<String>>() {}.type)
            historyList.addAll(list)
            historyAdapter?.setList(historyList)
        }
        refreshHistoryView()
    }

    /**
     * 显示历史记录为空的视图
     */
    private fun showHistoryEmpty() {
        mDataBinding.apply {
            searchTitleText.text = "搜索历史"
            imgDelete.visibility = View.VISIBLE
            layoutHistory.visibility = View.GONE
            scrollView.visibility = View.GONE
            layoutEmpty.visibility = View.VISIBLE
            emptyHintText.text = "暂无搜索记录"
        }
    }

    /**
     * 刷新历史记录视图
     */
    private fun refreshHistoryView() {
        // The choice is based on the adapter's item count, not on historyList, so the adapter must
        // be updated before this call.
        if (historyAdapter.itemCount <= 0) {
            showHistoryEmpty()
        } else {
            showHistoryView()
        }
    }

    /**
     * 显示历史记录视图
     */
    private fun showHistoryView() {
        mDataBinding.apply {
            searchTitleText.text = "搜索历史"
            imgDelete.visibility = View.VISIBLE
            layoutHistory.visibility = View.VISIBLE
            scrollView.visibility = View.GONE
            layoutEmpty.visibility =  View.GONE
        }
    }

    /**
     * 重新搜索关键词
     */
    private fun researchKeyword() {
        searchPoi(keyword)
    }

    /**
     * 更新结果视图
     */
    private fun updateResultView() {
        LoadingUtils.closeDialog()
        if (destinationAdapter.itemCount <= 0) {
            showEmptyResult()
        } else {
            showSearchResults()
        }
    }

    /**
     * 显示搜索结果
     */
    private fun showSearchResults() {
        mDataBinding.apply {
            searchTitleText.text = "搜索结果"
            imgDelete.visibility = View.GONE
            scrollView.visibility = View.VISIBLE
            layoutEmpty.visibility =  View.GONE
            layoutHistory.visibility =  View.GONE
        }
    }

    /**
     * 显示空结果视图
     */
    private fun showEmptyResult() {
        mDataBinding.apply {
            searchTitleText.text = "搜索结果"
            imgDelete.visibility = View.GONE
            layoutEmpty.visibility =  View.VISIBLE
            scrollView.visibility = View.GONE
            layoutHistory.visibility =  View.GONE
            emptyHintText.text = "暂无数据"
        }
    }

    override fun initDataObserver() {

    }
    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }
    override fun getLayoutId() = R.layout.activity_add_place

    /**
     * Saves the located place only after the user asked for it. A duplicate, or an empty city or
     * place name, returns without finishing. The fifth field gets adCode here, while POI saves put
     * poiId in it.
     */
    override fun onLocationSuccess(
        lat: Double,
        lng: Double,
        cityName: String,
        poiName: String,
        cityCode: String,
        adCode: String
    ) {
        if (awaitingLocation){
            val list: ArrayList<AddressBean>
            val listJson = SettingsStore.getCommonAddress()
            if (listJson.isNotEmpty()){
                list = GsonUtils.getGson().fromJson(listJson, object : TypeToken<ArrayList<AddressBean>>() {}.type)
                // An entry counts as a duplicate when it is the same place: the located city and
                // place name. A duplicate blocks the save, and the activity stays open.
                val filterList = list.filter { it.addressName == cityName && it.addressDetail == poiName }
                if (filterList.isNotEmpty()){
                    ToastUtil.showShort("不能保存同样的地点~")
                    return
                }else{
                    // The empty-name check comes after the duplicate check, so a blank fix that
                    // matches nothing still returns silently, without a toast.
                    if (cityName.isEmpty() || poiName.isEmpty()){
                        return
                    }else{
                        list.add(AddressBean(cityName,poiName,lat,lng,adCode))
                        SettingsStore.setCommonAddress(GsonUtils.toJson(list))
                    }
                }
            }else{
                list = ArrayList()
                if (cityName.isEmpty() || poiName.isEmpty()){
                    return
                }else{
                    list.add(AddressBean(cityName,poiName,lat,lng,adCode))
                    SettingsStore.setCommonAddress(GsonUtils.toJson(list))
                }
            }
            finish()
        }
    }

    /**
     * A failed fix does nothing; the screen stays open and awaitingLocation stays true for a later
     * fix.
     */
    override fun onLocationFailed(errorCode: Int, errorInfo: String) {

    }
}
