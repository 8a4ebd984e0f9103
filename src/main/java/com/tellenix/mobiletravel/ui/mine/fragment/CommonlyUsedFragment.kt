/*
 * Shows the user's saved bus lines and lets them open live tracking for one. Each time the
 * fragment loads lazily or resumes, refreshBusLines reads the lines from FavoriteStationStore,
 * switches between the empty and content layouts, and gives the adapter a list of BusLineItem
 * rows: type 1 for a line and type 2 for an extra entry. Picking a line goes through the view
 * model's insert, sometimes behind a rewarded video, and only insert's callback starts
 * RealtimeBusLineActivity with the line attached.
 */
package com.tellenix.mobiletravel.ui.mine.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.busfy.green.R
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import com.tellenix.mobiletravel.databinding.FragmentUserdBinding
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.ui.home.activity.SearchActivity
import com.tellenix.mobiletravel.ui.home.adapter.UsedBusLineAdapter
import com.tellenix.mobiletravel.ui.mine.viewmodel.MineFragmentViewModel
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import unnamed.BusLineItem
import unnamed.FavoriteStationStore
import unnamed.hide
import unnamed.show

class CommonlyUsedFragment : BaseLazyFragment<MineFragmentViewModel, FragmentUserdBinding>() {

    /**
     * Created on first access. Because it calls requireActivity, that first access must happen
     * while the fragment is attached.
     */
    private val adapter: UsedBusLineAdapter by lazy { UsedBusLineAdapter(requireActivity(), mViewModel) }

    private fun onSearchClick(view: View) {
        startActivity(Intent(requireContext(), SearchActivity::class.java))
    }

    private fun refreshBusLines() {
        val collectedLines = FavoriteStationStore.getBusLines()
        if (collectedLines.isNotEmpty()) {
            mDataBinding.llEmpty.hide()
            mDataBinding.llContent.show()
            adapter.setData(ArrayList())
            val dataList = ArrayList<BusLineItem>()
            // With more than three lines, type-2 entries are placed between the lines; for
            // example, five lines give L0, L1, L2, L3, extra, L4. indexOf returns the first equal
            // element, so a repeated line is placed by its first position.
            if (collectedLines.size > 3) {
                for (bean in collectedLines) {
                    dataList.add(BusLineItem(bean, 1))
                    // A type-2 entry follows the lines at indices 3, 6, 9, ...
                    if (collectedLines.indexOf(bean) != 0 && collectedLines.indexOf(bean) % 3 == 0) {
                        dataList.add(BusLineItem("", 2))
                    }
                }
            } else {
                // Three or fewer lines get a single type-2 entry at the end; for example, two
                // lines give L0, L1, extra.
                for (bean in collectedLines) {
                    dataList.add(BusLineItem(bean, 1))
                }
                dataList.add(BusLineItem("", 2))
            }
            adapter.setData(dataList)
        } else {
            mDataBinding.llEmpty.show()
            mDataBinding.llContent.hide()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(R.id.vStatusBar).statusBarDarkFont(true).init()
        mDataBinding.apply {
            addButton.setOnClickListener(::onSearchClick)
            adapter.setListener(object : UsedBusLineAdapter.OnBusLineSelectedListener {
                override fun onBusLineSelected(bean: BusLineBean) {
                    if (ProjectConfig.config.isShowAdIcon) {
                        // Insert and navigation run only from the reward callback, so if no reward
                        // is granted the line is not opened.
                        startRewardVideoAD(onReward = {
                            mViewModel.insert(bean) {
                                val intent = Intent(requireContext(), RealtimeBusLineActivity::class.java)
                                intent.putExtra("ARGUMENT_BUS_LINE", bean)
                                startActivity(intent)
                            }
                        })
                    } else {
                        mViewModel.insert(bean) {
                            val intent = Intent(requireContext(), RealtimeBusLineActivity::class.java)
                            intent.putExtra("ARGUMENT_BUS_LINE", bean)
                            startActivity(intent)
                        }
                    }
                }
            })
            usedRecycler.adapter = adapter
        }
    }

    override fun lazyLoadData() {
        refreshBusLines()
    }

    /**
     * Refreshing here as well as in lazyLoadData re-reads the store each time the fragment
     * resumes, so lines saved or removed on other screens appear on return.
     */
    override fun onResume() {
        super.onResume()
        refreshBusLines()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_userd
    }

    override fun initDataObserver() {
    }
}
