/*
 * Keeps a home address, a company address and a list of named places, each stored as JSON through
 * SettingsStore, and lets the user route to one or pick a replacement. Tapping a set address opens
 * RouterDestinationActivity with a SearchDestinationBean. Tapping an unset address, or choosing to
 * change one in an edit dialog, starts LocationSearchActivity through launcher with TYPE_SET_TYPE
 * 0 (home), 1 (company) or 2 (place). onLocationResult then stores the returned AddressBean
 * according to that code. The fields mirror the stored JSON, and every change writes the store
 * before rebuilding views with refreshAddressViews or refreshPlaceList.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.amap.api.maps.model.LatLng
import com.busfy.green.R
import com.cssq.base.base.AdBaseActivity
import com.didichuxing.doraemonkit.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tellenix.mobiletravel.databinding.ActivityLocationSettingBinding
import com.tellenix.mobiletravel.repository.bean.SearchDestinationBean
import com.tellenix.mobiletravel.ui.home.bean.AddressBean
import com.tellenix.mobiletravel.ui.home.viewmodel.LocationSettingActivityViewModel
import com.tellenix.mobiletravel.ui.router.activity.RouterDestinationActivity
import java.lang.reflect.Type
import unnamed.ColorUtils
import unnamed.DialogHelper
import unnamed.SettingsStore
import unnamed.TextStyleUtils
import unnamed.ViewUtils

/**
 * Card highlighting uses a separately persisted type code (0 home, 1 company, 2 places), which
 * initView restores.
 */
class LocationSettingActivity :
    AdBaseActivity<LocationSettingActivityViewModel, ActivityLocationSettingBinding>() {

    /**
     * One launcher serves all three search purposes, and onLocationResult tells them apart by the
     * TYPE_SET_TYPE extra in the result intent. It is assigned at the end of initView, and every
     * launch comes from a later click or dialog callback.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Null means no home address is set. That choice decides between the placeholder UI and the
     * filled UI, and between searching and routing on tap.
     */
    private var homeAddress: AddressBean? = null
    private var companyAddress: AddressBean? = null
    /**
     * Rebuilt from stored JSON by refreshPlaceList. Its order defines the positions used by
     * editIndex, and the row lambdas capture these same bean objects.
     */
    private val placeAddress = mutableListOf<AddressBean>()
    /**
     * -1 means no place edit is pending. showPlaceEditDialog sets it when a replacement search
     * starts, and it survives recreation through onSaveInstanceState.
     */
    private var editIndex = -1

    /**
     * The subclass keeps the generic List<AddressBean> type at runtime, so Gson can build
     * AddressBean elements instead of generic maps.
     */
    private class AddressListTypeToken : TypeToken<List<AddressBean>>()

    override fun getLayoutId() = R.layout.activity_location_setting

    override fun initDataObserver() {
    }

    /**
     * The coordinates are asserted non-null, so a stored place without lat or lng throws here. The
     * view argument is ignored.
     */
    private fun openPlaceRoute(bean: AddressBean, view: View?) {
        val intent = Intent(requireContext(), RouterDestinationActivity::class.java)
        intent.putExtra(
            "ARGUMENT_DESTINATION",
            SearchDestinationBean(
                bean.addressName,
                LatLng(bean.lat!!, bean.lng!!)
            )
        )
        startActivity(intent)
    }

    private fun selectTypePlace(view: View?) {
        updateSelectedType(2)
    }

    /**
     * A set company address routes straight away. An unset one launches a search with code 1, and
     * the result comes back to onLocationResult.
     */
    private fun onCompanyClick(view: View?) {
        if (companyAddress != null) {
            val intent = Intent(requireContext(), RouterDestinationActivity::class.java)
            intent.putExtra(
                "ARGUMENT_DESTINATION",
                SearchDestinationBean(
                    companyAddress!!.addressName,
                    LatLng(companyAddress!!.lat!!, companyAddress!!.lng!!)
                )
            )
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), LocationSearchActivity::class.java)
            intent.putExtra("TYPE_SET_TYPE", 1)
            launcher.launch(intent)
        }
    }

    /**
     * The first callback picks a new company address through a search. The second clears it and
     * stores an empty string, which initView skips when loading.
     */
    private fun onCompanyEditClick(view: View?) {
        DialogHelper.showLocationEditDialog(
            requireActivity(),
            {
                val intent = Intent(requireContext(), LocationSearchActivity::class.java)
                intent.putExtra("TYPE_SET_TYPE", 1)
                launcher.launch(intent)
            },
            {
                companyAddress = null
                SettingsStore.setCompanyAddressJson("")
                refreshAddressViews()
            }
        )
    }

    /**
     * Same two choices as onCompanyEditClick, but with code 0 and the home field and store.
     */
    private fun onHomeEditClick(view: View?) {
        DialogHelper.showLocationEditDialog(
            requireActivity(),
            {
                val intent = Intent(requireContext(), LocationSearchActivity::class.java)
                intent.putExtra("TYPE_SET_TYPE", 0)
                launcher.launch(intent)
            },
            {
                homeAddress = null
                SettingsStore.setHomeAddressJson("")
                refreshAddressViews()
            }
        )
    }

    /**
     * This is the mirror of onCompanyClick with the branches reversed: unset searches with code 0,
     * set routes.
     */
    private fun onHomeClick(view: View?) {
        if (homeAddress == null) {
            val intent = Intent(requireContext(), LocationSearchActivity::class.java)
            intent.putExtra("TYPE_SET_TYPE", 0)
            launcher.launch(intent)
        } else {
            val intent = Intent(requireContext(), RouterDestinationActivity::class.java)
            intent.putExtra(
                "ARGUMENT_DESTINATION",
                SearchDestinationBean(
                    homeAddress!!.addressName,
                    LatLng(homeAddress!!.lat!!, homeAddress!!.lng!!)
                )
            )
            startActivity(intent)
        }
    }

    /**
     * No launcher is used here. A place added on that screen shows up because onResume calls
     * refreshPlaceList on return.
     */
    private fun openAddPlace(view: View?) {
        startActivity(Intent(this, AddPlaceActivity::class.java))
    }

    private fun selectTypeHome(view: View?) {
        updateSelectedType(0)
    }

    private fun selectTypeCompany(view: View?) {
        updateSelectedType(1)
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    /**
     * A cancelled result changes nothing. If the result is OK but carries no bean, no field is
     * stored and only the address views are refreshed.
     */
    private fun onLocationResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra reads as 0, so an untyped result would be treated as home. If data
            // itself is null, type is null, but bean is null too, so the when is skipped.
            val type = result.data?.getIntExtra("TYPE_SET_TYPE", 0)
            val bean = result.data?.getParcelableExtra<AddressBean>("TYPE_RESULT_DATA")
            val gson = Gson()
            if (bean != null) {
                when (type) {
                    0 -> {
                        homeAddress = bean
                        // Home and company are serialized with a plain Gson here, while the place
                        // list uses GsonUtils.
                        SettingsStore.setHomeAddressJson(gson.toJson(bean))
                    }
                    1 -> {
                        companyAddress = bean
                        SettingsStore.setCompanyAddressJson(gson.toJson(bean))
                    }
                    else -> {
                        // The else branch covers type 2 and any other value. It relies on
                        // editIndex having been set by editAddressClick before the search screen
                        // returned (kept across a recreation). The new bean takes the old one's
                        // slot, so list order is kept.
                        placeAddress.removeAt(editIndex)
                        placeAddress.add(editIndex, bean)
                        // The whole list is saved so the replacement persists. It is then reloaded
                        // so the row lambdas capture the new bean.
                        SettingsStore.setPlaceAddressJson(GsonUtils.toJson(placeAddress))
                        refreshPlaceList()
                    }
                }
            }
            // This runs for every OK result, place edits included, and also redraws the home and
            // company cards.
            refreshAddressViews()
        }
    }

    /**
     * Every card is reset to the unselected style. If a shapeBuilder is null, the chain stops and
     * that card keeps its previous look.
     */
    private fun initCardBackgrounds() {
        mDataBinding.layoutHome.shapeBuilder?.setShapeSolidColor(Color.WHITE)
            ?.setShapeStrokeColor(ColorUtils.parseColor("#222222"))
            ?.setShapeStrokeWidth(1)
            ?.into(mDataBinding.layoutHome)
        mDataBinding.layoutCompany.shapeBuilder?.setShapeSolidColor(Color.WHITE)
            ?.setShapeStrokeColor(ColorUtils.parseColor("#222222"))
            ?.setShapeStrokeWidth(1)
            ?.into(mDataBinding.layoutCompany)
        mDataBinding.layoutPlace.shapeBuilder?.setShapeSolidColor(Color.WHITE)
            ?.setShapeStrokeColor(ColorUtils.parseColor("#222222"))
            ?.setShapeStrokeWidth(1)
            ?.into(mDataBinding.layoutPlace)
    }

    /**
     * Each edit icon is shown only when its address is set, so the edit dialogs can only be
     * reached for a set address.
     */
    private fun refreshAddressViews() {
        // 家
        if (homeAddress == null) {
            mDataBinding.tvHome.text = "点击设置"
            TextStyleUtils.setPlaceholderStyle(mDataBinding.tvHome)
            mDataBinding.tvHome.setTextColor(ColorUtils.parseColor("#23C352"))
            ViewUtils.hide(mDataBinding.ivHomeEdit)
        } else {
            mDataBinding.tvHome.text = homeAddress!!.addressDetail
            mDataBinding.tvHome.isSelected = true
            TextStyleUtils.setFilledStyle(mDataBinding.tvHome)
            mDataBinding.tvHome.setTextColor(ColorUtils.parseColor("#333333"))
            ViewUtils.show(mDataBinding.ivHomeEdit)
        }
        // 公司
        if (companyAddress == null) {
            mDataBinding.tvCompany.text = "点击设置"
            TextStyleUtils.setPlaceholderStyle(mDataBinding.tvCompany)
            mDataBinding.tvCompany.setTextColor(ColorUtils.parseColor("#23C352"))
            ViewUtils.hide(mDataBinding.ivCompanyEdit)
        } else {
            mDataBinding.tvCompany.text = companyAddress!!.addressDetail
            mDataBinding.tvCompany.isSelected = true
            TextStyleUtils.setFilledStyle(mDataBinding.tvCompany)
            mDataBinding.tvCompany.setTextColor(ColorUtils.parseColor("#333333"))
            ViewUtils.show(mDataBinding.ivCompanyEdit)
        }
    }

    /**
     * The type is saved first, then all cards are reset and only the chosen one is highlighted.
     * For example, 1 resets all three and fills layoutCompany. A value outside 0–2 leaves every
     * card unselected.
     */
    private fun updateSelectedType(type: Int) {
        SettingsStore.setLocationSettingType(type)
        initCardBackgrounds()
        when (type) {
            0 -> mDataBinding.layoutHome.shapeBuilder
                ?.setShapeSolidColor(ColorUtils.parseColor("#78F49C"))
                ?.setShapeStrokeColor(Color.WHITE)
                ?.setShapeStrokeWidth(1)
                ?.into(mDataBinding.layoutHome)
            1 -> mDataBinding.layoutCompany.shapeBuilder
                ?.setShapeSolidColor(ColorUtils.parseColor("#78F49C"))
                ?.setShapeStrokeColor(Color.WHITE)
                ?.setShapeStrokeWidth(1)
                ?.into(mDataBinding.layoutCompany)
            2 -> mDataBinding.layoutPlace.shapeBuilder
                ?.setShapeSolidColor(ColorUtils.parseColor("#78F49C"))
                ?.setShapeStrokeColor(Color.WHITE)
                ?.setShapeStrokeWidth(1)
                ?.into(mDataBinding.layoutPlace)
        }
    }


    private fun ignoreClick(view: View?) {
    }

    /**
     * The search screen may return after this activity is recreated. Without the saved index, a
     * place replacement would use -1.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("editIndex", editIndex)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.toolbar.titleText.text = "常用地址"
        // A search result may reach a recreated screen before onResume, so the edited slot and
        // the places are restored here.
        editIndex = savedInstanceState?.getInt("editIndex", -1) ?: -1
        // The list is built here and again in onResume, so on a normal start it is rebuilt twice
        // from the same JSON.
        refreshPlaceList()
        mDataBinding.toolbar.backButton.setOnClickListener(::onBackClick)
        val gson = Gson()
        val homeJson = SettingsStore.getHomeAddressJson()
        if (homeJson.isNotEmpty()) {
            homeAddress = gson.fromJson(homeJson, AddressBean::class.java)
        }
        val companyJson = SettingsStore.getCompanyAddressJson()
        if (companyJson.isNotEmpty()) {
            companyAddress = gson.fromJson(companyJson, AddressBean::class.java)
        }
        refreshAddressViews()
        adStartFeed(mDataBinding.flAd)

        initListener()

        // 恢复上次选择的类型
        val lastType = SettingsStore.getLocationSettingType()
        // Re-saves the same type and draws the highlight that was last chosen.
        updateSelectedType(lastType)

        // AndroidX only accepts registerForActivityResult before the activity is started, so this
        // must not move to a click handler or a later lifecycle step.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onLocationResult(it)
        }
    }

    /**
     * Picks up places added or changed on other screens, such as AddPlaceActivity.
     */
    override fun onResume() {
        super.onResume()
        refreshPlaceList()
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    /**
     * The card layouts only change the highlighted type. Routing and searching hang off the text
     * views tvHome and tvCompany.
     */
    private fun initListener() {
        mDataBinding.tvAddPlace.setOnClickListener(::openAddPlace)
        mDataBinding.layoutHome.setOnClickListener(::selectTypeHome)
        mDataBinding.layoutCompany.setOnClickListener(::selectTypeCompany)
        mDataBinding.layoutPlace.setOnClickListener(::selectTypePlace)
        mDataBinding.ivHomeEdit.setOnClickListener(::ignoreClick)
        mDataBinding.tvCompany.setOnClickListener(::onCompanyClick)
        mDataBinding.ivCompanyEdit.setOnClickListener(::onCompanyEditClick)
        // This replaces the ignoreClick listener set on ivHomeEdit above, so tapping it opens the home edit
        // dialog.
        mDataBinding.ivHomeEdit.setOnClickListener(::onHomeEditClick)
        mDataBinding.tvHome.setOnClickListener(::onHomeClick)
    }

    /**
     * Rebuilds only when the stored JSON is non-empty. An empty store leaves the current rows and
     * placeAddress untouched. After deleting the last place, Gson writes "[]", which is non-empty,
     * so the rows are still cleared. With two stored places, both are parsed and two rows are
     * inflated, each capturing its own bean.
     */
    fun refreshPlaceList() {
        // 读取缓存
        val json = SettingsStore.getPlaceAddressJson()
        if (json.isNotEmpty()) {
            // Old rows are removed before re-adding, so repeated calls do not duplicate rows.
            mDataBinding.layoutPlaceList.removeAllViews()
            placeAddress.clear()
            val type: Type = AddressListTypeToken().type
            val list = GsonUtils.getGson().fromJson<List<AddressBean>>(json, type)
            placeAddress.addAll(list)

            placeAddress.forEach {
                val itemView = LayoutInflater.from(this).inflate(R.layout.item_default_place, null)
                itemView.findViewById<TextView>(R.id.place).text = it.addressName
                itemView.findViewById<TextView>(R.id.tv_location).text = it.addressDetail
                // The edit icon and the row itself both get lambdas bound to this row's bean, not
                // to its index.
                itemView.findViewById<View>(R.id.iv_edit).setOnClickListener { view ->
                    showPlaceEditDialog(it, view)
                }
                itemView.setOnClickListener { view ->
                    openPlaceRoute(it, view)
                }
                mDataBinding.layoutPlaceList.addView(itemView)
            }
        }
    }

    /**
     * editAddressClick records the bean's position through indexOf, which matches the first equal
     * element. The result only arrives later, so the index is always set before onLocationResult
     * reads it. deleteClick removes the first equal element, saves the list and rebuilds the rows.
     */
    private fun showPlaceEditDialog(bean: AddressBean, view: View) {
        // editClick edits the bean in place. Because it is the same object held in
        // placeAddress, serializing the list saves the new name.
        DialogHelper.showNormalLocationEditDialog(
            this,
            editClick = { newName ->
                bean.addressName = newName
                SettingsStore.setPlaceAddressJson(GsonUtils.toJson(placeAddress))
                refreshPlaceList()
            },
            editAddressClick = {
                val intent = Intent(requireContext(), LocationSearchActivity::class.java)
                intent.putExtra("TYPE_SET_TYPE", 2)
                launcher.launch(intent)
                editIndex = placeAddress.indexOf(bean)
            },
            deleteClick = {
                placeAddress.remove(bean)
                SettingsStore.setPlaceAddressJson(GsonUtils.toJson(placeAddress))
                refreshPlaceList()
            }
        )

    }
}
