/*
 * Shows one of three favourite lists (destinations, bus lines or stations), chosen by the TYPE
 * extra, and lets the user open, select and delete entries. A load method builds each list from
 * FavoriteStationStore as CollectionItem rows: type 1 rows carry a bean and type 2 rows are
 * spacers. For destinations, the start and end addresses saved in SettingsStore come first. Edit
 * start puts the beans into edit mode, the row checkboxes and the select-all button mark them, and
 * the tick button deletes the marked beans from the adapter and the store. Opening an entry waits
 * for a rewarded video ad. Changing a destination address goes through LocationSearchActivity and
 * comes back through onSearchResult, which saves the address and reloads the list.
 */
package com.tellenix.mobiletravel.ui.mine.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.amap.api.maps.model.LatLng
import com.busfy.green.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.ToastUtil
import com.google.gson.Gson
import com.tellenix.mobiletravel.databinding.ActivityEditCollectionBinding
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.HomeStationBean
import com.tellenix.mobiletravel.repository.bean.SearchDestinationBean
import com.tellenix.mobiletravel.ui.home.activity.LocationSearchActivity
import com.tellenix.mobiletravel.ui.home.adapter.EditBusLineAdapter
import com.tellenix.mobiletravel.ui.home.adapter.EditBusStationAdapter
import com.tellenix.mobiletravel.ui.home.adapter.EditLocationAdapter
import com.tellenix.mobiletravel.ui.home.bean.AddressBean
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import com.tellenix.mobiletravel.ui.router.activity.RouterDestinationActivity
import unnamed.CollectionItem
import unnamed.FavoriteStationStore
import unnamed.SettingsStore
import unnamed.ViewUtils

class EditCollectionActivity : AdBaseActivity<BaseViewModel<*>, ActivityEditCollectionBinding>() {

    /**
     * Keys for the intent that opens this screen. typeKey names the extra, and its value
     * locationKey or lineKey picks the destination or bus-line list. busKey, any other value or no
     * extra at all falls to the station list.
     */
    companion object {
        val typeKey = "TYPE"
        val locationKey = "LOCATION"
        val lineKey = "LINE"
        val busKey = "BUS"
    }

    /**
     * Each adapter is built lazily, so only the one that initView picks is created. All three get
     * the same view model.
     */
    private val locationAdapter: EditLocationAdapter by lazy {
        EditLocationAdapter(this, mViewModel)
    }
    private val busLineAdapter: EditBusLineAdapter by lazy {
        EditBusLineAdapter(this, mViewModel)
    }
    private val stationAdapter: EditBusStationAdapter by lazy {
        EditBusStationAdapter(this, mViewModel)
    }

    /**
     * Set by edit start and cleared by the tick button. Here it only drives whether the bottom bar
     * is shown.
     */
    private var editMode = false
    /**
     * Index of the destination row that a pending search will overwrite; -1 means none. Only
     * custom destination rows set it, since the start and end rows are saved by search type
     * instead.
     */
    private var selectedPosition = -1
    private val gson = Gson()
    /**
     * Assigned in initView. The place button launches the search through it, so no search can
     * start before initView has run.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Parsed from SettingsStore in loadLocations and set to null when its row is deleted. A null
     * value makes loadLocations add a placeholder row with an empty name and coordinates 0,0.
     */
    private var startAddress: AddressBean? = null
    private var endAddress: AddressBean? = null

    override fun getLayoutId() = R.layout.activity_edit_collection

    /**
     * Nothing is observed here; every list is read synchronously from the stores.
     */
    override fun initDataObserver() {

    }

    /**
     * Only the pending row index is saved. The lists are rebuilt from the stores when initView
     * runs again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selectedPosition", selectedPosition)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // The title comes from the caller's title extra; if that extra is missing, the text is set
        // to null and the view shows nothing.
        mDataBinding.tvTitle.text = intent.getStringExtra("title")
        // A search result may reach a recreated screen, so the row it overwrites is kept.
        selectedPosition = savedInstanceState?.getInt("selectedPosition", -1) ?: -1
        // Search results come back here and are applied by onSearchResult.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSearchResult(it)
        }
        mDataBinding.ivBack.setOnClickListener(::onBackClick)
        // Each branch wires the same views (select-all, tick, edit button and list) to its own
        // list type and then loads it. The tvOk handlers confirm the edit by deleting the selected
        // rows.
        when (intent.getStringExtra(typeKey)) {
            locationKey -> {
                //目的地预览
                mDataBinding.tvSelectAll.setOnClickListener(::onLocationSelectAllClick)
                mDataBinding.tvOk.setOnClickListener(::onLocationEditCancel)
                mDataBinding.tvRight.setOnClickListener(::onLocationEditStart)
                // Child clicks are reported only for these ids: to opens the entry, iv_status
                // toggles the selection and place picks a new address.
                locationAdapter.addChildClickViewIds(R.id.to, R.id.iv_status, R.id.place)
                locationAdapter.setOnItemChildClickListener { adapter, view, position ->
                    onLocationItemChildClick(adapter, view, position)
                }
                mDataBinding.rcvContent.adapter = locationAdapter
                loadLocations()
            }

            lineKey -> {
                //公交线路预览
                mDataBinding.tvSelectAll.setOnClickListener(::onBusLineSelectAllClick)
                mDataBinding.tvOk.setOnClickListener(::onBusLineEditCancel)
                mDataBinding.tvRight.setOnClickListener(::onBusLineEditStart)
                busLineAdapter.addChildClickViewIds(R.id.to, R.id.iv_status)
                busLineAdapter.setOnItemChildClickListener { adapter, view, position ->
                    onBusLineItemChildClick(adapter, view, position)
                }
                mDataBinding.rcvContent.adapter = busLineAdapter
                loadBusLines()
            }

            else -> {
                //车站预览
                mDataBinding.tvSelectAll.setOnClickListener(::onStationSelectAllClick)
                mDataBinding.tvOk.setOnClickListener(::onStationEditCancel)
                mDataBinding.tvRight.setOnClickListener(::onStationEditStart)
                stationAdapter.addChildClickViewIds(R.id.to, R.id.iv_status)
                stationAdapter.setOnItemChildClickListener { adapter, view, position ->
                    onStationItemChildClick(adapter, view, position)
                }
                mDataBinding.rcvContent.adapter = stationAdapter
                loadStations()
            }
        }
    }

    /**
     * Handles taps inside a destination row. The row at position must be a type 1 row, because its
     * item is cast to SearchDestinationBean before the view id is checked.
     */
    private fun onLocationItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val bean = locationAdapter.data[position].item as SearchDestinationBean
        when (view?.id) {
            R.id.iv_status -> {
                bean.isSelect = !bean.isSelect
                // The label shows whatever number countSelected returns. The Boolean passed to its
                // lambda switches the select-all button between its selected and plain text, so a
                // manual tick that completes the set updates the button too.
                mDataBinding.tvSelectCount.text = "已选 ${locationAdapter.countSelected {
                    if (it) {
                        mDataBinding.tvSelectAll.isSelected = true
                        mDataBinding.tvSelectAll.text = "取消全选"
                    } else {
                        mDataBinding.tvSelectAll.isSelected = false
                        mDataBinding.tvSelectAll.text = "全选"
                    }
                }} 个"
                adapter.notifyItemChanged(position)
            }

            R.id.to -> {
                // Navigation runs only inside onReward, after the rewarded video. An empty name
                // marks an address that was never set, either a placeholder row or a stored
                // address with a null name, so a toast is shown instead of routing to 0,0. The
                // destination is passed on as a new bean holding only the name and the
                // coordinates.
                startRewardVideoAD(onReward = {
                    if (bean.name.isNullOrEmpty()) {
                        ToastUtil.showShort("请设置地址")
                        return@startRewardVideoAD
                    }
                    val intent = Intent(requireContext(), RouterDestinationActivity::class.java)
                    intent.putExtra(
                        "ARGUMENT_DESTINATION", SearchDestinationBean(
                            bean.name, LatLng(
                                bean.latlng.latitude,
                                bean.latlng.longitude
                            )
                        )
                    )
                    startActivity(intent)
                })
            }

            R.id.place -> {
                // Maps the row kind to the search type extra. The start row (bean type 1) asks for
                // 0, the end row (type 2) for 1 and any other row for 2. Only case 2 records the
                // row index, because onSearchResult needs it to find the row to update. For
                // example, tapping the first saved destination, which sits at position 2, sends 2
                // and stores 2.
                val type = when (bean.type) {
                    1 -> 0
                    2 -> 1
                    else -> {
                        selectedPosition = position
                        2
                    }
                }
                val intent = Intent(requireContext(), LocationSearchActivity::class.java)
                intent.putExtra("TYPE_SET_TYPE", type)
                launcher.launch(intent)
            }
        }
    }

    /**
     * Runs from the tick button, so leaving edit mode and applying the delete happen in one tap.
     */
    private fun onLocationEditCancel(view: View?) {
        editMode = false
        ViewUtils.hide(mDataBinding.tvOk)
        ViewUtils.show(mDataBinding.tvRight)
        mDataBinding.layoutBottom.isVisible = editMode
        // Confirming the edit deletes every selected row from both the adapter and the store,
        // and clears the selection. Using the iterator's remove() keeps the walk valid while the
        // list shrinks. Spacer rows stay where they are until the next load.
        with(locationAdapter.data.iterator()) {
            forEach {
                if (it.itemType == 1) {
                    val bean = it.item as SearchDestinationBean
                    bean.isEditMode = false
                    if (bean.isSelect) {
                        remove()
                        FavoriteStationStore.removeDestination(bean)
                        // The start and end rows are the saved home and company addresses.
                        if (bean.type == 1) { startAddress = null; SettingsStore.startAddress = "" }
                        if (bean.type == 2) { endAddress = null; SettingsStore.endAddress = "" }
                    }
                }
            }
        }
        // The whole list is redrawn because rows may have gone from many positions.
        // setAllSelected(false) then resets the adapter's select-all flag, so the next select-all
        // tap selects rather than clears.
        locationAdapter.notifyDataSetChanged()
        locationAdapter.setAllSelected(false)
        clearSelectionLabels()
    }

    /** After a delete nothing is selected, so the select-all label and the count start over. */
    private fun clearSelectionLabels() {
        mDataBinding.tvSelectAll.isSelected = false
        mDataBinding.tvSelectAll.text = "全选"
        mDataBinding.tvSelectCount.text = "已选 0 个"
    }

    /**
     * Turns edit mode on, but each bean's own isEditMode is flipped rather than set, so a bean
     * already in edit mode leaves it. Each type 1 row is redrawn at the position indexOf finds,
     * which for equal beans is the first match.
     */
    private fun onLocationEditStart(view: View?) {
        editMode = true
        ViewUtils.show(mDataBinding.tvOk)
        ViewUtils.hide(mDataBinding.tvRight)
        mDataBinding.layoutBottom.isVisible = editMode
        with(locationAdapter.data) {
            forEach {
                if (it.itemType == 1) {
                    val bean = it.item as SearchDestinationBean
                    bean.isEditMode = !bean.isEditMode
                    locationAdapter.notifyItemChanged(locationAdapter.data.indexOf(it))
                }
            }
        }
    }

    /**
     * Same flow as the destination handler, for station rows and without a place button. After the
     * reward, the bean goes to StationDetailActivity as the bean extra.
     */
    private fun onStationItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val bean = stationAdapter.data[position].item as HomeStationBean
        when (view?.id) {
            R.id.iv_status -> {
                bean.isSelect = !bean.isSelect
                mDataBinding.tvSelectCount.text = "已选 ${stationAdapter.countSelected {
                    if (it) {
                        mDataBinding.tvSelectAll.isSelected = true
                        mDataBinding.tvSelectAll.text = "取消全选"
                    } else {
                        mDataBinding.tvSelectAll.isSelected = false
                        mDataBinding.tvSelectAll.text = "全选"
                    }
                }} 个"
                adapter.notifyItemChanged(position)
            }

            R.id.to -> {
                startRewardVideoAD(onReward = {
                    val intent = Intent(requireContext(), StationDetailActivity::class.java)
                    intent.putExtra("bean", bean)
                    startActivity(intent)
                })
            }
        }
    }

    /**
     * Same delete as the destination list, through removeStation. Stations have no start or end
     * rows, so nothing in SettingsStore changes.
     */
    private fun onStationEditCancel(view: View?) {
        editMode = false
        ViewUtils.hide(mDataBinding.tvOk)
        ViewUtils.show(mDataBinding.tvRight)
        mDataBinding.layoutBottom.isVisible = editMode
        with(stationAdapter.data.iterator()) {
            forEach {
                if (it.itemType == 1) {
                    val bean = it.item as HomeStationBean
                    bean.isEditMode = false
                    if (bean.isSelect) {
                        remove()
                        FavoriteStationStore.removeStation(bean)
                    }
                }
            }
        }
        stationAdapter.notifyDataSetChanged()
        stationAdapter.setAllSelected(false)
        clearSelectionLabels()
        // With every station deleted, the empty view replaces the list.
        if (stationAdapter.data.none { it.itemType == 1 }) loadStations()
    }

    /**
     * Same as onLocationEditStart for station rows: each isEditMode is flipped, not set, and each
     * row is redrawn at the position indexOf finds.
     */
    private fun onStationEditStart(view: View?) {
        editMode = true
        ViewUtils.show(mDataBinding.tvOk)
        ViewUtils.hide(mDataBinding.tvRight)
        mDataBinding.layoutBottom.isVisible = editMode
        with(stationAdapter.data) {
            forEach {
                if (it.itemType == 1) {
                    val bean = it.item as HomeStationBean
                    bean.isEditMode = !bean.isEditMode
                    stationAdapter.notifyItemChanged(stationAdapter.data.indexOf(it))
                }
            }
        }
    }

    /**
     * Same flow for bus line rows. After the reward, the bean goes to RealtimeBusLineActivity as
     * ARGUMENT_BUS_LINE.
     */
    private fun onBusLineItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val bean = busLineAdapter.data[position].item as BusLineBean
        when (view?.id) {
            R.id.iv_status -> {
                bean.isSelect = !bean.isSelect
                mDataBinding.tvSelectCount.text = "已选 ${busLineAdapter.countSelected {
                    if (it) {
                        mDataBinding.tvSelectAll.isSelected = true
                        mDataBinding.tvSelectAll.text = "取消全选"
                    } else {
                        mDataBinding.tvSelectAll.isSelected = false
                        mDataBinding.tvSelectAll.text = "全选"
                    }
                }} 个"
                adapter.notifyItemChanged(position)
            }

            R.id.to -> {
                startRewardVideoAD(onReward = {
                    val intent = Intent(requireContext(), RealtimeBusLineActivity::class.java)
                    intent.putExtra("ARGUMENT_BUS_LINE", bean)
                    startActivity(intent)
                })
            }
        }
    }

    /**
     * Deletes the selected lines through removeBusLine. If no line row is left, it reloads, which
     * hides the list and the edit button and shows the empty line view.
     */
    private fun onBusLineEditCancel(view: View?) {
        editMode = false
        ViewUtils.hide(mDataBinding.tvOk)
        ViewUtils.show(mDataBinding.tvRight)
        mDataBinding.layoutBottom.isVisible = editMode
        with(busLineAdapter.data.iterator()) {
            forEach {
                if (it.itemType == 1) {
                    val bean = it.item as BusLineBean
                    bean.isEditMode = false
                    if (bean.isSelect) {
                        remove()
                        FavoriteStationStore.removeBusLine(bean)
                    }
                }
            }
        }
        busLineAdapter.notifyDataSetChanged()
        busLineAdapter.setAllSelected(false)
        clearSelectionLabels()
        // With every line deleted, the empty view replaces the list.
        if (busLineAdapter.data.none { it.itemType == 1 }) loadBusLines()
    }

    /**
     * Flips each bus line bean's isEditMode and redraws its row, as the other edit-start handlers
     * do.
     */
    private fun onBusLineEditStart(view: View?) {
        editMode = true
        ViewUtils.show(mDataBinding.tvOk)
        ViewUtils.hide(mDataBinding.tvRight)
        mDataBinding.layoutBottom.isVisible = editMode
        with(busLineAdapter.data) {
            forEach {
                if (it.itemType == 1) {
                    val bean = it.item as BusLineBean
                    bean.isEditMode = !bean.isEditMode
                    busLineAdapter.notifyItemChanged(busLineAdapter.data.indexOf(it))
                }
            }
        }
    }

    /**
     * Closes the screen. Deletes and address changes were already written to the stores when they
     * were made.
     */
    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onLocationSelectAllClick(view: View?) {
        // Flips the button's own selected flag first; a null view leaves it as it is. The
        // adapter's isAllSelected flag, not this view flag, decides which branch runs.
        view?.isSelected = !(view?.isSelected ?: true)
        if (locationAdapter.isAllSelected()) {
            mDataBinding.tvSelectAll.text = "全选"
            mDataBinding.tvSelectCount.text = "已选 0 个"
            with(locationAdapter.data.iterator()) {
                forEach {
                    if (it.itemType == 1) {
                        val bean = it.item as SearchDestinationBean
                        bean.isSelect = false
                        locationAdapter.notifyItemChanged(locationAdapter.data.indexOf(it))
                    }
                }
            }
            locationAdapter.setAllSelected(false)
        } else {
            mDataBinding.tvSelectAll.text = "取消全选"
            // The count is the number of type 1 rows, which here includes the start and end rows.
            // With three saved destinations the label reads 5.
            mDataBinding.tvSelectCount.text = "已选 ${locationAdapter.data.count { it.itemType == 1 }} 个"
            with(locationAdapter.data.iterator()) {
                forEach {
                    if (it.itemType == 1) {
                        val bean = it.item as SearchDestinationBean
                        bean.isSelect = true
                        locationAdapter.notifyItemChanged(locationAdapter.data.indexOf(it))
                    }
                }
            }
            locationAdapter.setAllSelected(true)
        }
    }

    /**
     * Same toggle as the destination version, without fixed address rows. With four stations the
     * rows are four beans and one spacer, and the label reads 4 after select-all.
     */
    private fun onStationSelectAllClick(view: View?) {
        view?.isSelected = !(view?.isSelected ?: true)
        if (stationAdapter.isAllSelected()) {
            mDataBinding.tvSelectAll.text = "全选"
            mDataBinding.tvSelectCount.text = "已选 0 个"
            with(stationAdapter.data.iterator()) {
                forEach {
                    if (it.itemType == 1) {
                        val bean = it.item as HomeStationBean
                        bean.isSelect = false
                        stationAdapter.notifyItemChanged(stationAdapter.data.indexOf(it))
                    }
                }
            }
            stationAdapter.setAllSelected(false)
        } else {
            mDataBinding.tvSelectAll.text = "取消全选"
            mDataBinding.tvSelectCount.text = "已选 ${stationAdapter.data.count { it.itemType == 1 }} 个"
            with(stationAdapter.data.iterator()) {
                forEach {
                    if (it.itemType == 1) {
                        val bean = it.item as HomeStationBean
                        bean.isSelect = true
                        stationAdapter.notifyItemChanged(stationAdapter.data.indexOf(it))
                    }
                }
            }
            stationAdapter.setAllSelected(true)
        }
    }

    /**
     * Same toggle for bus line rows; spacer rows are skipped both when counting and when marking.
     */
    private fun onBusLineSelectAllClick(view: View?) {
        view?.isSelected = !(view?.isSelected ?: true)
        if (busLineAdapter.isAllSelected()) {
            mDataBinding.tvSelectAll.text = "全选"
            mDataBinding.tvSelectCount.text = "已选 0 个"
            with(busLineAdapter.data.iterator()) {
                forEach {
                    if (it.itemType == 1) {
                        val bean = it.item as BusLineBean
                        bean.isSelect = false
                        busLineAdapter.notifyItemChanged(busLineAdapter.data.indexOf(it))
                    }
                }
            }
            busLineAdapter.setAllSelected(false)
        } else {
            mDataBinding.tvSelectAll.text = "取消全选"
            mDataBinding.tvSelectCount.text = "已选 ${busLineAdapter.data.count { it.itemType == 1 }} 个"
            with(busLineAdapter.data.iterator()) {
                forEach {
                    if (it.itemType == 1) {
                        val bean = it.item as BusLineBean
                        bean.isSelect = true
                        busLineAdapter.notifyItemChanged(busLineAdapter.data.indexOf(it))
                    }
                }
            }
            busLineAdapter.setAllSelected(true)
        }
    }

    /**
     * Applies a finished LocationSearchActivity result. Nothing happens unless the result is
     * RESULT_OK and carries an AddressBean under TYPE_RESULT_DATA. A missing TYPE_SET_TYPE reads
     * as 0, so such a result is stored as the start address.
     */
    private fun onSearchResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val type = result.data?.getIntExtra("TYPE_SET_TYPE", 0)
            val data = result.data?.getParcelableExtra<AddressBean>("TYPE_RESULT_DATA")
            data?.apply {
                // Types 0 and 1 replace the start or end address in memory and save it as JSON in
                // SettingsStore, where loadLocations reads it back.
                when (type) {
                    0 -> {
                        //起点
                        startAddress = data
                        SettingsStore.startAddress = gson.toJson(data)
                    }

                    1 -> {
                        //终点
                        endAddress = data
                        SettingsStore.endAddress = gson.toJson(data)
                    }

                    else -> {
                        // Uses the position recorded when the search was launched (kept across a
                        // recreation). This assumes the list has not been shortened in between.
                        val row = locationAdapter.data[selectedPosition]
                        when (row.itemType) {
                            //收藏地址
                            1 -> {
                                // The old entry is removed while the bean still holds its old name
                                // and coordinates. The same bean is then edited and added back. A
                                // null lat or lng in the result throws here, and rows of type 2
                                // are left alone.
                                val item = row.item as SearchDestinationBean
                                FavoriteStationStore.removeDestination(item)
                                item.name = this.addressName
                                item.latlng = LatLng(this.lat!!, this.lng!!)
                                FavoriteStationStore.addDestination(item)
                            }
                        }
                    }
                }
                // The list is rebuilt from the stores, so the edited row shows its new values.
                loadLocations()
            }
        }
    }

    /**
     * Builds the destination list. Row 0 is the start address (bean type 1) and row 1 the end
     * address (bean type 2), each a placeholder when unset; the saved destinations follow. An
     * empty stored string leaves the current field as it is rather than setting it to null.
     */
    private fun loadLocations() {

        val strStartAddress = SettingsStore.startAddress
        if (strStartAddress.isNotEmpty()) {
            startAddress = gson.fromJson(strStartAddress, AddressBean::class.java)
        }
        val strEndAddress = SettingsStore.endAddress
        if (strEndAddress.isNotEmpty()) {
            endAddress = gson.fromJson(strEndAddress, AddressBean::class.java)
        }
        val list = mutableListOf<CollectionItem>()
        val destinations = FavoriteStationStore.getDestinations()
        startAddress?.let {
            // A stored address with a null lat or lng throws here. A null name becomes empty,
            // which the to button treats as unset.
            val bean = SearchDestinationBean(
                it.addressName ?: "", LatLng(
                    it.lat!!, it.lng!!
                ), false, false, 1
            )
            list.add(CollectionItem(bean, 1))
        } ?: kotlin.run {
            list.add(CollectionItem(SearchDestinationBean("", LatLng(0.0, 0.0), false, false, 1), 1))
        }
        endAddress?.let {
            val bean = SearchDestinationBean(
                it.addressName ?: "", LatLng(
                    it.lat!!, it.lng!!
                ), false, false, 2
            )
            list.add(CollectionItem(bean, 1))
        } ?: kotlin.run {
            list.add(CollectionItem(SearchDestinationBean("", LatLng(0.0, 0.0), false, false, 2), 1))
        }
        // A spacer row follows each destination whose index is a nonzero multiple of 3. With seven
        // destinations (indices 0 to 6), the rows after the two address rows are d0 d1 d2 d3
        // spacer d4 d5 d6 spacer. indexOf returns the first equal element's index, so a repeated
        // destination takes its first copy's index.
        destinations.forEach {
            if (destinations.indexOf(it) % 3 == 0 && destinations.indexOf(it) != 0) {
                list.add(CollectionItem(it, 1))
                list.add(CollectionItem("", 2))
            } else {
                list.add(CollectionItem(it, 1))
            }
        }
        // setNewData replaces the adapter's rows. The start and end rows are always added, so this
        // list has no empty view.
        locationAdapter.setNewData(list)
    }

    /**
     * Same spacer layout as the destinations. With no stations the adapter keeps its old rows, but
     * the list and the edit button are hidden and the empty station view is shown.
     */
    private fun loadStations() {
        val list = mutableListOf<CollectionItem>()
        val stations = FavoriteStationStore.getStations()
        if (stations.isNotEmpty()) {
            stations.forEach {
                if (stations.indexOf(it) % 3 == 0 && stations.indexOf(it) != 0) {
                    list.add(CollectionItem(it, 1))
                    list.add(CollectionItem("", 2))
                } else {
                    list.add(CollectionItem(it, 1))
                }
            }
            stationAdapter.setNewData(list)
            ViewUtils.show(mDataBinding.tvRight)
            ViewUtils.show(mDataBinding.rcvContent)
            ViewUtils.hide(mDataBinding.emptyStation)
        } else {
            ViewUtils.hide(mDataBinding.tvRight)
            ViewUtils.hide(mDataBinding.rcvContent)
            ViewUtils.show(mDataBinding.emptyStation)
        }
    }

    /**
     * Same layout and empty handling as loadStations, using the bus line store and the empty line
     * view.
     */
    private fun loadBusLines() {
        val list = mutableListOf<CollectionItem>()
        val busLines = FavoriteStationStore.getBusLines()
        if (busLines.isNotEmpty()) {
            busLines.forEach {
                if (busLines.indexOf(it) % 3 == 0 && busLines.indexOf(it) != 0) {
                    list.add(CollectionItem(it, 1))
                    list.add(CollectionItem("", 2))
                } else {
                    list.add(CollectionItem(it, 1))
                }
            }
            busLineAdapter.setNewData(list)
            ViewUtils.show(mDataBinding.tvRight)
            ViewUtils.show(mDataBinding.rcvContent)
            ViewUtils.hide(mDataBinding.emptyLine)
        } else {
            ViewUtils.hide(mDataBinding.rcvContent)
            ViewUtils.show(mDataBinding.emptyLine)
            ViewUtils.hide(mDataBinding.tvRight)
        }
    }

    /**
     * Hands the base class the status bar view from this layout.
     */
    override fun statusBarView(): View = mDataBinding.vStatusBar
}
