/*
 * Lets the user choose a place in one of three ways: a keyword POI search through AMap, an entry
 * from the saved history list, or the device's current location. Each choice is sent back as an
 * Activity result holding an AddressBean and as an AddressBeanEvent posted on EventBus, and then
 * the screen closes. The setType value from the launching intent picks which of two history lists
 * is used, and its text is the MMKV key under which that list is stored as Gson JSON. initView
 * reads setType first, then wires the views, then loads history, so everything after it uses the
 * right list and key.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.busfy.green.R
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.MMKVUtil
import com.didichuxing.doraemonkit.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.tellenix.mobiletravel.databinding.ActivityLocationSearchBinding
import com.tellenix.mobiletravel.ui.home.adapter.SearchAdapter
import com.tellenix.mobiletravel.ui.home.bean.AddressBean
import com.tellenix.mobiletravel.ui.home.bean.AddressBeanEvent
import com.tellenix.mobiletravel.ui.home.viewmodel.LocationSearchActivityViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.DialogHelper
import unnamed.LocationHelper
import unnamed.PermissionHelper
import unnamed.gone
import unnamed.visible

/**
 * 搜索地点
 */

class LocationSearchActivity : AdBaseActivity<LocationSearchActivityViewModel,ActivityLocationSearchBinding>(),
    PoiSearchV2.OnPoiSearchListener, LocationHelper.OnLocationListener {

    /**
     * Sent as the page number of every POI query. Nothing in this class changes it, so each search
     * asks for the same page.
     */
    private var pageNum: Int = 0
    private var searchAdapter: SearchAdapter? = null
    /**
     * 0 selects primaryHistory; any other value selects secondaryHistory. Its decimal text is the
     * MMKV key, so a value of 1 reads and writes the key "1". It is also returned with every
     * result.
     */
    private var setType = 0

    private val historyAdapter: SearchAdapter by lazy {
        SearchAdapter()  // 没有传参，直接调用无参构造
    }

    private val inputMethodManager: InputMethodManager by lazy {
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Holds the last trimmed input. Both typing and the search button update it, and onPoiSearched
     * only shows results while it is non-empty.
     */
    private var keyword: String = ""

    /**
     * Only the list that matches setType is loaded, saved and shown during one launch; the other
     * stays empty.
     */
    private val primaryHistory: MutableList<PoiItemV2> = mutableListOf()
    private val secondaryHistory: MutableList<PoiItemV2> = mutableListOf()



    /**
     * 初始化View和点击事件
     */
    override fun initView(savedInstanceState: Bundle?) {
        // This must be read before anything else, because loadHistory and every click handler key
        // on it.
        setType = intent.getIntExtra("TYPE_SET_TYPE", 0)
        mDataBinding.toolbar.titleText.text = "修改地点"
        mDataBinding.toolbar.backButton.setOnClickListener {
            finish()
        }
        mDataBinding.currentLocationText.setOnClickListener {
            // Location starts only when all permissions are granted. A fix arrives in
            // onLocationSuccess, which returns the result and finishes.
            PermissionHelper.requestLocationPermission(this.requireActivity()) { allGranted, _, _ ->
                if (allGranted) {
                    LocationHelper.instance.init(this, this, true)
                    LocationHelper.instance.startLocation()
                }
            }
        }

        mDataBinding.clear.setOnClickListener {
            // Setting empty text fires onTextChanged, which hides the clear button. The screen
            // then switches back to the history views.
            mDataBinding.editLocation.setText("")
            mDataBinding.recyclerViewHistory.visible()
            mDataBinding.llHistory.visible()
            mDataBinding.recyclerView.gone()
        }
        mDataBinding.searchButton.setOnClickListener {
            // Empty or whitespace-only input shows history instead of sending a search.
            keyword = mDataBinding.editLocation.text.toString().trim()
            if (!TextUtils.isEmpty(keyword)) {
                searchPoi(keyword)
                mDataBinding.recyclerViewHistory.gone()
                mDataBinding.llHistory.gone()
                mDataBinding.recyclerView.visible()
            } else {
                mDataBinding.recyclerViewHistory.visible()
                mDataBinding.llHistory.visible()
                mDataBinding.recyclerView.gone()
            }
        }

        mDataBinding.editLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                keyword = s.toString().trim()
                if (!TextUtils.isEmpty(keyword)) {
                    mDataBinding.clear.visible()
                } else {
                    mDataBinding.clear.gone()
                }
                // The delete button's visibility is worked out again on every keystroke from both
                // lists.
                mDataBinding.deleteHistoryButton.visibility =
                    if (primaryHistory.isEmpty() && secondaryHistory.isEmpty()) View.GONE else View.VISIBLE

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        searchAdapter = SearchAdapter()
        mDataBinding.recyclerView.adapter = searchAdapter

        mDataBinding.recyclerViewHistory.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mDataBinding.recyclerViewHistory.adapter = historyAdapter
        mDataBinding.deleteHistoryButton.setOnClickListener {
            // On confirm, the stored key, the adapter and the in-memory list for the current type
            // are all cleared, and then the empty view is shown.
            DialogHelper.showConfirmDialog(this, "清空历史记录") {
                MMKVUtil.delete(setType.toString())
                historyAdapter.setList(mutableListOf())
                (if (setType == 0) primaryHistory else secondaryHistory).clear()
                historyAdapter.setEmptyView(R.layout.data_empty)
            }
        }


        initListener()
        //加载历史数据
        loadHistory()
    }

    private fun saveHistory() {
        // The whole list for the current type is serialized, and it overwrites the stored value
        // each time.
        val json = GsonUtils.toJson( if (setType == 0) primaryHistory else secondaryHistory)

        MMKVUtil.save(setType.toString(), json)
    }

    private fun initListener() {
        searchAdapter?.setOnItemClickListener { adapter, view, position ->
            PermissionHelper.requestLocationPermission(this.requireActivity()) { allGranted, _, _ ->
                if (allGranted) {
                    // This adapter's data comes from setList in onPoiSearched, so each item is a
                    // PoiItemV2.
                    val poiItem = adapter.data[position] as PoiItemV2

                    // For example, city "A", district "B" and snippet "C" give "A-B-C".
                    val addressDetail = poiItem.cityName + "-" + poiItem.adName + "-" + poiItem.snippet
                    val addressText = poiItem.title
                    val addressCode = poiItem.poiId
                    val latitude = poiItem.latLonPoint.latitude
                    val longitude = poiItem.latLonPoint.longitude
                    val data = AddressBean(addressText, addressDetail, latitude, longitude, addressCode)
                    if (setType == 0) {
                        // The item is appended on every selection, so a place picked twice appears
                        // twice in history.
                        primaryHistory.add(poiItem)
                    } else {
                        secondaryHistory.add(poiItem)
                    }
                    saveHistory()
                    val intent = Intent()
                    intent.putExtra("TYPE_RESULT_DATA", data)
                    // The event carries the snippet as its first field, while the intent's
                    // AddressBean carries the title.
                    EventBus.getDefault().post(AddressBeanEvent(poiItem.snippet, addressDetail, poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude, poiItem.poiId, setType))
                    intent.putExtra("TYPE_SET_TYPE", setType)
                    setResult(RESULT_OK, intent)
                    finish()
                }

            }


        }
        // Picking from history does not add the item to history again. The grant flags are not
        // checked here.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            PermissionHelper.requestLocationPermission(this.requireActivity()) { _, _, _ ->

                val poiItem = adapter.data[position] as PoiItemV2

                val addressDetail = poiItem.cityName + "-" + poiItem.adName + "-" + poiItem.snippet
                val addressText = poiItem.title
                val addressCode = poiItem.poiId
                val latitude = poiItem.latLonPoint.latitude
                val longitude = poiItem.latLonPoint.longitude
                val data = AddressBean(addressText, addressDetail, latitude, longitude, addressCode)

                val intent = Intent()
                intent.putExtra("TYPE_RESULT_DATA", data)
                EventBus.getDefault().post(AddressBeanEvent(poiItem.snippet, addressDetail, poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude, poiItem.poiId, setType))
                intent.putExtra("TYPE_SET_TYPE", setType)
                setResult(RESULT_OK, intent)
                finish()


            }


        }
    }

    private fun loadHistory() {
        // The empty-string default stands for nothing saved under this key.
        val json = MMKVUtil.get(setType.toString(), "")
        if (json.isNotEmpty()) {
            // A TypeToken keeps the element type, so Gson builds PoiItemV2 objects rather than
            // maps.
            val listType = object : TypeToken<List<PoiItemV2>>() {}.type
            val history = GsonUtils.fromJson<List<PoiItemV2>>(json, listType)

            if (setType == 0) {
                primaryHistory.addAll(history)
            } else {
                secondaryHistory.addAll(history)
            }

            // The adapter is given the live history list for this type.
            historyAdapter.setList(if (setType == 0) primaryHistory else secondaryHistory)
        } else {
            historyAdapter.setEmptyView(R.layout.data_empty)
            // On this path nothing has been loaded into either list, so the button is hidden.
            mDataBinding.deleteHistoryButton.visibility = if (primaryHistory.isEmpty() && secondaryHistory.isEmpty()) View.GONE else View.VISIBLE
        }
    }


    /**
     * 数据观察
     */
    override fun initDataObserver() {}

    /**
     * 绑定页面
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_location_search
    }

    /**
     * 沉浸式
     */
    override fun statusBarView(): View? {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun onLocationFailed(errorCode: Int, errorInfo: String) {
    }


    override fun onLocationSuccess(latitude: Double, longitude: Double, cityName: String, poiName: String, cityCode: String, adCode: String) {
        // Here the city name fills the title slot, the POI name fills the detail slot, and the
        // city code fills the code slot.
        val data = AddressBean(cityName, poiName, latitude, longitude, cityCode)
        val intent = Intent()
        intent.putExtra("TYPE_RESULT_DATA", data)
        EventBus.getDefault().post(AddressBeanEvent(cityName, poiName, latitude, longitude, cityCode, setType))
        intent.putExtra("TYPE_SET_TYPE", setType)
        setResult(RESULT_OK, intent)

        finish()
    }

    private fun searchPoi(keyword: String) {
        val city = LocationHelper.instance.city
        // The query is limited to the city LocationHelper last knew, with an empty category
        // string.
        val query = PoiSearchV2.Query(keyword, "", city)
        // At most 10 POIs are requested per page.
        query.setPageSize(10)
        query.setPageNum(pageNum)
        val poiSearch = PoiSearchV2(this, query)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }

    /**
     * 关键词查询回调
     * @param result    返回的数据结果
     * @param rCode     返回的错误码
     */
    override fun onPoiSearched(result: PoiResultV2?, rCode: Int) {
        // Codes other than success are ignored, and the list stays as it was.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result?.query != null && keyword.length > 0) {
                val pois = result.pois
                // An empty result leaves the previous list on screen.
                if (pois.isNotEmpty()) {
                    searchAdapter?.setList(pois)
                    // The adapter also receives the keyword that these results belong to.
                    searchAdapter?.setSearchWord(keyword)

                }
            }
        }
    }

    override fun onPoiItemSearched(item: PoiItemV2?, rCode: Int) {
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            // Any touch-down anywhere in the window hides the keyboard, and the event is then
            // dispatched as usual.
            inputMethodManager.hideSoftInputFromWindow(mDataBinding.editLocation.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        return super.dispatchTouchEvent(ev)
    }
}
