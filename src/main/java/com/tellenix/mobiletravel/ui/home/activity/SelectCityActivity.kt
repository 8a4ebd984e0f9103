/*
 * Lets the user pick a city from a full grouped list, a four-column hot grid or a live text
 * search, and can fill in the current city from the device location. loadData asks the view model
 * for city groups, and the cityGroups observer fills the hot and full adapters and closes the
 * loading dialog. Typing in the search box swaps which lists are visible and filters the full
 * adapter's groups into the search adapter. A tapped city is checked through the view model and
 * saved as JSON in SettingsStore. The location entry instead asks for permission and matches the
 * located name against mViewModel.cityList.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.busfy.green.R
import com.cssq.base.util.LoadingUtils
import com.cssq.base.util.ToastUtil
import com.google.gson.Gson
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.ActivitySelectCityBinding
import com.tellenix.mobiletravel.repository.bean.CityBean
import com.tellenix.mobiletravel.ui.home.adapter.SearchCityItemAdapter
import com.tellenix.mobiletravel.ui.home.adapter.SelectCityAdapter
import com.tellenix.mobiletravel.ui.home.viewmodel.SelectCityActivityViewModel
import unnamed.LocationHelper
import unnamed.PermissionHelper
import unnamed.SettingsStore
import unnamed.hide
import unnamed.show

/**
 * Passes itself to LocationHelper in initView, so location results arrive in onLocationSuccess and
 * onLocationFailed.
 */
class SelectCityActivity : BusinessBaseActivity<SelectCityActivityViewModel, ActivitySelectCityBinding>(),
    LocationHelper.OnLocationListener {

    private lateinit var mListAdapter: SelectCityAdapter
    private lateinit var mHotListAdapter: SelectCityAdapter
    private lateinit var mSearchListAdapter: SearchCityItemAdapter

    /**
     * Becomes true only when the permission request from the locationCity button is granted, and
     * is never reset. onLocationSuccess reads it to decide whether to close the screen.
     */
    private var permissionGranted = false

    override fun getLayoutId(): Int {
        return R.layout.activity_select_city
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.backButton.setOnClickListener {
            onBackPressed()
        }
        mDataBinding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Non-empty text hides the hot grid, hot header, full list and ad and shows the search
            // results. Empty text restores them and also re-shows llLocation, which search()
            // hides.
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is treated as empty, so it takes the restore branch.
                if (s?.isNotEmpty() == true) {
                    hide(mDataBinding.rcvHot)
                    show(mDataBinding.recyclerViewSearch)
                    hide(mDataBinding.recyclerView)
                    hide(mDataBinding.hot)
                    search(mDataBinding.editSearch.text.toString())
                    hide(mDataBinding.ad)
                } else {
                    show(mDataBinding.rcvHot)
                    hide(mDataBinding.recyclerViewSearch)
                    show(mDataBinding.recyclerView)
                    show(mDataBinding.hot)
                    show(mDataBinding.llLocation)
                    show(mDataBinding.ad)
                }
            }

        })
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mListAdapter = SelectCityAdapter(requireActivity())
        mDataBinding.recyclerView.adapter = mListAdapter
        // Hot cities are laid out four per row.
        mDataBinding.rcvHot.layoutManager = GridLayoutManager(requireContext(), 4)
        mHotListAdapter = SelectCityAdapter(requireActivity(), hotMode=true)
        mDataBinding.rcvHot.adapter = mHotListAdapter
        mDataBinding.recyclerViewSearch.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mSearchListAdapter = SearchCityItemAdapter()
        mDataBinding.recyclerViewSearch.adapter = mSearchListAdapter

        // Must run before the locate() call below, which starts location through this same
        // instance and reports back to this activity.
        LocationHelper.instance.init(requireContext(), this, single = true)

        // Location starts on its own only when permission is already held. A success from this
        // path updates the labels but does not close the screen, because permissionGranted is
        // still false.
        if (PermissionHelper.hasLocationPermission()) {
            locate()
        }

        initListener()

    }

    override fun loadData() {
        // The dialog is closed in the cityGroups observer, so it stays open until the view model
        // posts a value.
        LoadingUtils.showLoadingDialog(requireContext(), "数据加载中...")
        mViewModel.loadCities()
    }

    override fun statusBarView(): View {
        return mDataBinding.vStatusBar
    }

    override fun initDataObserver() {
        mViewModel.cityGroups.observe(this) {
            val hotList = mutableListOf<List<CityBean>>()

            // Each hot city is wrapped in its own one-item list, so the hot adapter gets one group
            // per city. For example, groups [[A(hot), B], [C(hot)]] give hot [[A], [C]], while the
            // full adapter receives the groups unchanged.
            it.forEach { item ->
                item.forEach {
                    if (it.isHot == true) {
                        hotList.add(mutableListOf(it))
                    }
                }
            }

            mHotListAdapter.setList(hotList)
            mListAdapter.setList(it)
            LoadingUtils.closeDialog()
        }
    }

    private fun initListener() {
        // After a grant, locate() runs with permissionGranted set, so a successful fix also closes
        // the screen.
        mDataBinding.locationCity.setOnClickListener {
            PermissionHelper.requestLocationPermission(requireActivity()) { granted, _, _ ->
                if (granted) {
                    permissionGranted = true
                    locate()

                }
            }
        }
        mHotListAdapter.setListener(object : SelectCityAdapter.OnCitySelectedListener {
            override fun onCitySelected(item: CityBean) {
                // The location entry takes the permission path, and nothing happens if permission
                // is denied.
                if (item.isLocation == true) {
                    PermissionHelper.requestLocationPermission(requireActivity()) { granted, _, _ ->
                        val locationText: String = LocationHelper.instance.city
                        if (granted) {
                            val savedCityJson: String = SettingsStore.getSavedCity()
                            // When a city was saved before, the entry is checked by its own name.
                            // Either outcome closes the screen, and a failure also shows a toast
                            // saying bus lookup is not supported for that city.
                            if (savedCityJson.isNotEmpty()) {
                                mViewModel.checkCity(item.city ?: "", checkSucc = {
                                    SettingsStore.saveCity(Gson().toJson(item))
                                    onBackPressed()
                                }, checkFailed = {
                                    onBackPressed()
                                    ToastUtil.showShort("不支持该城市的公交查询")
                                })
                                return@requestLocationPermission
                            }

                            // With no saved city but a located name, the first cityList entry
                            // whose name contains the entry's name is saved without checkCity, and
                            // the screen closes even if nothing matched. A null entry name becomes
                            // "", which every name contains, so the first city would be saved.
                            if (locationText.isNotEmpty()) {
                                for (cityBean in mViewModel.cityList) {
                                    if ((cityBean.city ?: "").contains(item.city ?: "")) {
                                        SettingsStore.saveCity(Gson().toJson(cityBean))
                                        break
                                    }
                                }
                                onBackPressed()
                                return@requestLocationPermission
                            } else {
                                // With no located name yet, location is started. The result goes
                                // to onLocationSuccess, which closes the screen only if
                                // permissionGranted is set.
                                locate()
                            }
                        }
                    }
                } else {
                    // An ordinary city is saved and the screen closes only when checkCity
                    // succeeds. On failure a toast is shown and the screen stays open.
                    mViewModel.checkCity(item.city ?: "", checkSucc = {
                        SettingsStore.saveCity(Gson().toJson(item))
                        onBackPressed()
                    }, checkFailed = {
                        ToastUtil.showShort("不支持该城市的公交查询")
                    })
                }
            }
        })
        // Search results follow the same rules as the hot grid, with the item looked up by
        // position in the adapter's data.
        mSearchListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mSearchListAdapter.data[position]
            if (item.isLocation == true) {
                PermissionHelper.requestLocationPermission(requireActivity()) { granted, _, _ ->
                    val locationText: String = LocationHelper.instance.city
                    if (granted) {
                        val savedCityJson: String = SettingsStore.getSavedCity()
                        if (savedCityJson.isNotEmpty()) {
                            mViewModel.checkCity(item.city ?: "", checkSucc = {
                                SettingsStore.saveCity(Gson().toJson(item))
                                onBackPressed()
                            }, checkFailed = {
                                onBackPressed()
                                ToastUtil.showShort("不支持该城市的公交查询")
                            })
                            return@requestLocationPermission
                        }

                        if (locationText.isNotEmpty()) {
                            for (cityBean in mViewModel.cityList) {
                                if ((cityBean.city ?: "").contains(item.city ?: "")) {
                                    SettingsStore.saveCity(Gson().toJson(cityBean))
                                    break
                                }
                            }
                            onBackPressed()
                            return@requestLocationPermission
                        } else {
                            locate()
                        }
                    }
                }
            } else {
                mViewModel.checkCity(item.city ?: "", checkSucc = {
                    SettingsStore.saveCity(Gson().toJson(item))
                    onBackPressed()
                }, checkFailed = {
                    ToastUtil.showShort("不支持该城市的公交查询")
                })
            }
        }
        // The full list repeats the hot grid's selection logic unchanged.
        mListAdapter.setListener(object : SelectCityAdapter.OnCitySelectedListener {
            override fun onCitySelected(item: CityBean) {
                if (item.isLocation == true) {
                    PermissionHelper.requestLocationPermission(requireActivity()) { granted, _, _ ->
                        val locationText: String = LocationHelper.instance.city
                        if (granted) {
                            val savedCityJson: String = SettingsStore.getSavedCity()
                            if (savedCityJson.isNotEmpty()) {
                                mViewModel.checkCity(item.city ?: "", checkSucc = {
                                    SettingsStore.saveCity(Gson().toJson(item))
                                    onBackPressed()
                                }, checkFailed = {
                                    onBackPressed()
                                    ToastUtil.showShort("不支持该城市的公交查询")
                                })
                                return@requestLocationPermission
                            }

                            if (locationText.isNotEmpty()) {
                                for (cityBean in mViewModel.cityList) {
                                    if ((cityBean.city ?: "").contains(item.city ?: "")) {
                                        SettingsStore.saveCity(Gson().toJson(cityBean))
                                        break
                                    }
                                }
                                onBackPressed()
                                return@requestLocationPermission
                            } else {
                                locate()
                            }
                        }
                    }
                } else {
                    mViewModel.checkCity(item.city ?: "", checkSucc = {
                        SettingsStore.saveCity(Gson().toJson(item))
                        onBackPressed()
                    }, checkFailed = {
                        ToastUtil.showShort("不支持该城市的公交查询")
                    })
                }
            }
        })
    }


    /**
     * Public and returns at once. Results come only through the listener callbacks.
     */
    fun locate() {
        LocationHelper.instance.startLocation()
    }

    /**
     * Matches are flattened in group order using a case-sensitive substring test. For example, key
     * "an" over [["Xian", "Beijing"], ["Nanjing"]] gives ["Xian", "Nanjing"]. The text watcher
     * never calls this with an empty key.
     */
    private fun search(key: String) {
        mSearchListAdapter.setSearchKey(key)
        val cityGroups = ArrayList<List<CityBean>>()
        // Only the full list's groups are searched. Hot cities appear in the results only if they
        // are also in those groups.
        cityGroups.addAll(mListAdapter.data)
        val searchData: MutableList<CityBean> = mutableListOf()
        cityGroups.forEach { cities: List<CityBean> ->
            val list = cities.filter {
                (it.city ?: "").contains(key)
            }
            if (list.isNotEmpty()) {
                searchData.addAll(list)
            }
        }
        mSearchListAdapter.setList(searchData)
        // Repeats the watcher's visibility switch and additionally hides llLocation.
        hide(mDataBinding.rcvHot)
        show(mDataBinding.recyclerViewSearch)
        hide(mDataBinding.recyclerView)
        hide(mDataBinding.llLocation)
    }

    override fun onLocationSuccess(
        latitude: Double,
        longitude: Double,
        cityName: String,
        poiName: String,
        cityCode: String,
        adCode: String
    ) {
        // Both the header label and the location button show the located name.
        mDataBinding.currentCity.text = cityName
        mDataBinding.locationCity.text = cityName
        // The city code is saved even when no known city matches the name.
        SettingsStore.saveCityCode(cityCode)

        // Save and remember the first known city whose name contains the located one
        var city: CityBean? = null
        // The break keeps only the first city whose name contains the located name. An empty
        // cityName matches no city.
        for (item in mViewModel.cityList) {
            if (cityName.isNotEmpty() && (item.city ?: "").contains(cityName)) {
                city = item
                SettingsStore.saveCity(Gson().toJson(item))
                break
            }
        }

        // Overwrites the first entry of the first group in place with the matched city's name and
        // id. If nothing matched, the entry is left as it was. The value is not re-posted, so
        // observers are not told.
        val groups = mViewModel.cityGroups.value
        if (!groups.isNullOrEmpty() && city != null) {
            val firstGroup = groups[0]
            if (firstGroup.isNotEmpty()) {
                val locationEntry = firstGroup[0]
                locationEntry.city = city?.city
                locationEntry.cityid = city?.cityid
            }
        }

        // Only the locationCity button path sets the flag. Locating from initView or from a list
        // tap updates the data but leaves the screen open.
        if (permissionGranted) {
            onBackPressed()
        }
    }

    /**
     * Failures are ignored, so the labels keep whatever text they had.
     */
    override fun onLocationFailed(errorCode: Int, errorInfo: String) {
    }

    override fun onBackPressed() {
        // The result always carries an empty Intent, so the chosen city is available only through
        // SettingsStore.
        setResult(Activity.RESULT_OK, Intent())
        finish()
        super.onBackPressed()
    }
}
