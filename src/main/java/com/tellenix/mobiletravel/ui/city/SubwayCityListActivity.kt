/*
 * Lets the user pick a city from the view model's name-to-code map and saves the choice. An
 * optional "data" extra carries a city name that is shown as the current city and preselected.
 * Taps only move the adapter's selectedCity. Nothing is stored until the submit button looks the
 * name up in cityCodes, writes the name and code to SettingsStore, and closes the screen. The grid
 * setup and ad insertion match the other city list: three columns, with one ad item after the
 * ninth city or at the end.
 */
package com.tellenix.mobiletravel.ui.city

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.GridLayoutManager
import com.busfy.green.R
import com.cssq.ad.util.clickDelay
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.ProjectConfig
import com.tellenix.mobiletravel.databinding.ActivitySubwayCityListBinding
import unnamed.AdItem
import com.tellenix.mobiletravel.ui.city.adapter.BaseAdapter
import unnamed.CityListItem
import com.tellenix.mobiletravel.ui.city.adapter.SubwayCityAdapter
import com.tellenix.mobiletravel.ui.city.adapter.VariedTypeGridSpacingItemDecoration
import com.tellenix.mobiletravel.ui.city.viewmodel.SubwayCityViewModel
import unnamed.SettingsStore

class SubwayCityListActivity : AdBaseActivity<SubwayCityViewModel, ActivitySubwayCityListBinding>
    () {

    /**
     * Name from the launching extra; null when started without one.
     */
    private var selectedCity: String? = null
    lateinit var cityAdapter: SubwayCityAdapter

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun initView(savedInstanceState: Bundle?) {
        if (intent.hasExtra("data")) {
            selectedCity = intent.getStringExtra("data")
            mDataBinding.nowSelectText.text = "当前城市：" + selectedCity
        }
        mDataBinding.toolbar.backButton.setOnClickListener {
            finish()
        }
        // populateList reads cityCodes later in this method, so loading is requested first.
        mViewModel.loadCities()
        val recyclerView = mDataBinding.recyclerView
        cityAdapter = SubwayCityAdapter(object : BaseAdapter.OnItemClickListener<String> {
            override fun onItemClick(view: View, data: String, position: Int, clickAction: Int) {
                cityAdapter.selectedCity = data
                // A full refresh rebinds every item against the new selectedCity.
                cityAdapter.notifyDataSetChanged()
            }
        })
        val layoutManager = GridLayoutManager(this, 3)
        val spanSizeLookup = cityAdapter.createSpanSizeLookup(3)
        layoutManager.spanSizeLookup = spanSizeLookup
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(VariedTypeGridSpacingItemDecoration(spanSizeLookup, 3, 15, false))

        recyclerView.adapter = cityAdapter
        if (selectedCity != null) {
            // The extra's name is preselected without checking it against cityCodes; submit
            // ignores it if it is not a key.
            cityAdapter.selectedCity = selectedCity!!
            cityAdapter.notifyDataSetChanged()
        }
        mDataBinding.stvSubmit.clickDelay {
            val city = cityAdapter.selectedCity
            // A name that is not a key in cityCodes (nothing valid selected) is ignored.
            val code = mViewModel.cityCodes[city] ?: return@clickDelay
            // Name and code come from the same map entry, so the two stored values stay paired.
            SettingsStore.setCityName(city)
            SettingsStore.setCityCode(code)
            finish()
        }

        mDataBinding.toolbar.titleText.text = "选择城市"
        populateList(mViewModel.cityCodes)

    }

    private fun populateList(map: Map<String, String>) {
        val cityList = arrayListOf<CityListItem>()
        for (city in map) {
            // Only the keys become grid items, in the map's iteration order; the codes stay in
            // cityCodes for the submit lookup.
            cityList.add(CityListItem(1, city.key))
        }
        // Ad item goes after the ninth city, or at the end of shorter lists
        if (!ProjectConfig.config.isBlackAd) {
            if (map.size >= 9) {
                cityList.add(9, CityListItem(0, AdItem()))
            } else {
                cityList.add(CityListItem(0, AdItem()))
            }
        }
        cityAdapter.setList(cityList)
    }

    companion object {
        /**
         * The city is passed as a plain string and read back unchanged in initView.
         */
        fun start(context: Context, city: String?) {
            val intent = Intent(context, SubwayCityListActivity::class.java)
            if (city != null) {
                intent.putExtra("data", city)
            }
            context.startActivity(intent)
        }
    }


    override fun initDataObserver() {
    }

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun getLayoutId() = R.layout.activity_subway_city_list


}
