/*
 * A home-screen panel showing two saved places, home and company, each with a button and a detail
 * text, plus a settings entry and a search bar. Addresses are read as JSON from SettingsStore when
 * the view is built and whenever loadSavedAddresses is called again, or are set directly through
 * the two setters. Every path ends in refreshLocations, which rebuilds visibility, labels and
 * click handlers from homeInfo and companyInfo. Clicks are forwarded to the single
 * HomeActionListener and are dropped until setListener is called; only the search bar acts on its
 * own, opening SearchActivity.
 */
package com.tellenix.mobiletravel.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.allen.library.shape.ShapeTextView
import com.busfy.green.R
import com.didichuxing.doraemonkit.util.ActivityUtils
import com.google.gson.Gson
import com.tellenix.mobiletravel.ui.home.activity.SearchActivity
import com.tellenix.mobiletravel.ui.home.bean.AddressBean

import unnamed.SettingsStore
import unnamed.ViewUtils

class HomeContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var homeMoreView: View? = null
    private var companyMoreView: View? = null
    /**
     * One optional callback; a later setListener replaces the earlier one.
     */
    private var listener: HomeActionListener? = null

    private var homeLocationText: TextView? = null
    private var companyLocationText: TextView? = null
    private var homeButton: ShapeTextView? = null
    private var companyButton: ShapeTextView? = null
    private var searchLayout: View? = null

    /**
     * Null means nothing is saved; it selects the empty branch in refreshLocations and the "add"
     * action on the button.
     */
    private var homeInfo: AddressBean? = null
    private var companyInfo: AddressBean? = null

    init {
        inflate(context, R.layout.layout_home_container, this)
        findViewById<View>(R.id.tv_setting).setOnClickListener {
            listener?.onSettingClick()
        }

        homeLocationText = findViewById(R.id.tv_location_home)
        homeLocationText?.setSelected(true)

        companyLocationText = findViewById(R.id.tv_location_company)
        companyLocationText?.setSelected(true)

        homeButton = findViewById(R.id.btn_location_home)
        companyButton = findViewById(R.id.btn_location_company)
        searchLayout = findViewById(R.id.layout_search)

        homeMoreView = findViewById(R.id.more_home)
        companyMoreView = findViewById(R.id.more_company)

        // One button serves both cases: with no saved home it asks the listener to add one,
        // otherwise it sends the saved address. homeInfo is read at click time, so later updates
        // apply without rebinding.
        homeButton?.setOnClickListener {
            if (homeInfo == null) {
                listener?.onAddHomeClick()
            } else {
                listener?.onAddressSelected(homeInfo)
            }
        }

        searchLayout?.setOnClickListener {
            switchToSearch()
        }

        homeMoreView?.setOnClickListener {
            listener?.onHomeMoreClick()
        }
        companyMoreView?.setOnClickListener {
            listener?.onCompanyMoreClick()
        }

        companyButton?.setOnClickListener {
            if (companyInfo == null) {
                listener?.onAddCompanyClick()
            } else {
                listener?.onAddressSelected(companyInfo)
            }
        }

        // Runs last, after every view above has been found, because refreshLocations writes to all
        // of them.
        loadSavedAddresses()
    }

    /**
     * Reapplies the whole state on each call, click listeners included, so each call simply
     * overwrites what the previous one set.
     */
    private fun refreshLocations() {
        if (homeInfo == null) {
            homeButton?.text = "去添加"
            homeLocationText?.text = "暂无地址"
            homeMoreView?.let { ViewUtils.hide(it) }
            homeButton?.let { ViewUtils.show(it) }
            // An empty listener replaces the one set in the filled state, so tapping the
            // placeholder text does nothing.
            homeLocationText?.setOnClickListener { }
        } else {
            homeButton?.let { ViewUtils.hide(it) }
            homeMoreView?.let { ViewUtils.show(it) }
            homeLocationText?.text = homeInfo?.addressDetail
            // In the filled state the detail text acts like the hidden button and sends the saved
            // address.
            homeLocationText?.setOnClickListener {
                listener?.onAddressSelected(homeInfo)
            }
        }
        if (companyInfo == null) {
            companyButton?.text = "去添加"
            companyLocationText?.text = "暂无地址"
            companyMoreView?.let { ViewUtils.hide(it) }
            companyButton?.let { ViewUtils.show(it) }
            companyLocationText?.setOnClickListener { }
        } else {
            companyMoreView?.let { ViewUtils.show(it) }
            companyButton?.let { ViewUtils.hide(it) }
            companyButton?.text = "前往"
            companyLocationText?.text = companyInfo?.addressDetail
            companyLocationText?.setOnClickListener {
                listener?.onAddressSelected(companyInfo)
            }
        }
    }

    /**
     * An empty stored string means no address. For example, an empty home string and a stored
     * company JSON give homeInfo null and companyInfo parsed, so only the home row shows the add
     * button. Gson throws on malformed JSON, and nothing here catches it.
     */
    fun loadSavedAddresses() {
        val gson = Gson()
        val homeJson = SettingsStore.getHomeAddress()
        homeInfo = if (homeJson.length > 0) {
            gson.fromJson(homeJson, AddressBean::class.java)
        } else {
            null
        }
        val companyJson = SettingsStore.getCompanyAddress()
        companyInfo = if (companyJson.length > 0) {
            gson.fromJson(companyJson, AddressBean::class.java)
        } else {
            null
        }
        refreshLocations()
    }

    fun setListener(listener: HomeActionListener) {
        this.listener = listener
    }

    /**
     * Passing null returns the home row to its empty state; SettingsStore is not written.
     */
    fun setLocationHomeInfo(addressBean: AddressBean?) {
        homeInfo = addressBean
        refreshLocations()
    }

    fun setLocationCompanyInfo(addressBean: AddressBean?) {
        companyInfo = addressBean
        refreshLocations()
    }

    private fun switchToSearch() {
        ActivityUtils.startActivity(Intent(context,SearchActivity::class.java))
    }

    interface HomeActionListener {
        fun onSettingClick()
        fun onHomeMoreClick()
        fun onCompanyMoreClick()
        fun onAddHomeClick()
        fun onAddCompanyClick()
        /**
         * Called with the saved address from either the button or the detail text of a filled row.
         */
        fun onAddressSelected(addressBean: AddressBean?) // 前往
    }
}
