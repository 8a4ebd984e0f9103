/*
 * Holds the bundled city list, read once when the view model is built.
 */
package com.tellenix.mobiletravel.ui.city.viewmodel

import com.cssq.base.base.BaseViewModel
import com.didichuxing.doraemonkit.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.CityBean
import unnamed.CityRepository

class CityViewModel : BaseViewModel<CityRepository>() {

    /** Provinces and cities from assets/city_list.json; a province's cities are its children. */
    val cityList: ArrayList<CityBean> =
        Utils.getApp().assets.open("city_list.json").bufferedReader().use {
            // The anonymous TypeToken keeps the list's element type so Gson builds CityBean items;
            // a missing asset throws during construction.
            Gson().fromJson(it, object : TypeToken<ArrayList<CityBean>>() {}.type)
        }
}
