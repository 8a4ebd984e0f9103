/*
 * Shows cities in a three-column grid. Without extras it lists the view model's top-level cities
 * under a fixed title. When started with a city serialized as JSON in the "data" extra, it lists
 * that city's children under the city's name. Tapping a city that has children on the top-level
 * screen starts another instance of this activity for that city, so nesting goes one level deep.
 * Each city becomes a type-1 item, and unless config blocks ads one type-0 ad item is inserted.
 * The adapter must exist before the layout manager asks it for a span lookup and before
 * populateList hands it the items.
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
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.ProjectConfig
import com.didichuxing.doraemonkit.util.GsonUtils
import com.google.gson.Gson
import com.tellenix.mobiletravel.databinding.ActivityCityListBinding
import unnamed.CityBean
import unnamed.AdItem
import com.tellenix.mobiletravel.ui.city.adapter.BaseAdapter
import com.tellenix.mobiletravel.ui.city.adapter.CityAdapter
import unnamed.CityListItem
import com.tellenix.mobiletravel.ui.city.adapter.VariedTypeGridSpacingItemDecoration
import com.tellenix.mobiletravel.ui.city.viewmodel.CityViewModel

class CityListActivity : AdBaseActivity<CityViewModel, ActivityCityListBinding>() {

    /**
     * Null means the top-level list; it is set only from the extra in initView.
     */
    var cityData: CityBean? = null
        private set
    lateinit var cityAdapter: CityAdapter

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun initView(savedInstanceState: Bundle?) {
        if (intent.hasExtra("data")) {
            cityData = GsonUtils.fromJson(intent.getStringExtra("data"), CityBean::class.java)
        }
        mDataBinding.toolbar.backButton.setOnClickListener {
            finish()
        }
        val recyclerView = mDataBinding.cityRecycler
        cityAdapter = CityAdapter(object : BaseAdapter.OnItemClickListener<CityBean> {
            override fun onItemClick(view: View, data: CityBean, position: Int, clickAction: Int) {
                // Child lists ignore taps, and cities without children open nothing.
                if (cityData == null && data.children != null) {
                    start(requireActivity(), data)
                }
            }
        })
        val layoutManager = GridLayoutManager(this, 3)
        val spanSizeLookup = cityAdapter.createSpanSizeLookup(3)
        layoutManager.spanSizeLookup = spanSizeLookup
        recyclerView.layoutManager = layoutManager
        // The decoration gets the same lookup and span count as the layout manager, so its spacing
        // follows the same span sizes.
        recyclerView.addItemDecoration(VariedTypeGridSpacingItemDecoration(spanSizeLookup, 3, 15, false))

        recyclerView.adapter = cityAdapter
        if (cityData == null) {
            mDataBinding.toolbar.titleText.text = "城市列表查询"
            populateList(mViewModel.cityList)
        } else {
            mDataBinding.toolbar.titleText.text = cityData!!.name
            // The passed city must carry non-null children; the click handler above only starts
            // this screen for such cities.
            populateList(cityData!!.children!!)
        }

    }

    private fun populateList(list: ArrayList<CityBean>) {
        val cityList = arrayListOf<CityListItem>()
        for (city in list) {
            cityList.add(CityListItem(1, city))
        }
        // Ad item goes after the ninth city, or at the end of shorter lists
        if (!ProjectConfig.config.isBlackAd) {
            if (list.size >= 9) {
                // Index 9 puts the ad after nine cities: with 12 cities it sits between the ninth
                // and tenth, and with exactly 9 it lands at the end.
                cityList.add(9,CityListItem(0,AdItem()))
            } else {
                cityList.add(CityListItem(0,AdItem()))
            }
        }
        cityAdapter.setList(cityList)
    }

    override fun onResume() {
        super.onResume()
    }


    companion object {
        fun start(context: Context, cityData: CityBean?) {
            val intent = Intent(context, CityListActivity::class.java)
            if (cityData != null) {
                intent.putExtra("data", Gson().toJson(cityData))
            }
            context.startActivity(intent)
        }
    }

    override fun initDataObserver() {


    }

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun getLayoutId() = R.layout.activity_city_list


}
