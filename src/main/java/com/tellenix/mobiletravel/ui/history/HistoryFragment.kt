/*
 * Shows the saved bus-line history as a paged list with ad slots mixed in, and lets the user
 * select and delete entries. Every reload goes through mViewModel.queryByBusLine with pageIndex
 * and pageSize, and the LiveData observer rebuilds the adapter list from each result. Refresh,
 * load-more, the page-select event and the delayed reload after deletion all feed that same
 * observer. historyAdapter is lateinit, so the observer relies on initView having assigned it
 * before the first result arrives.
 */
package com.tellenix.mobiletravel.ui.history

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.busfy.green.R
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.config.ProjectConfig
import com.tellenix.mobiletravel.databinding.FragmentHistoryBinding
import com.tellenix.mobiletravel.db.table.ThirdBusLineBean
import com.tellenix.mobiletravel.event.PageSelectEvent
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.ui.history.adapter.HistoryAdapter
import com.tellenix.mobiletravel.ui.history.viewmodel.HistoryFragmentViewModel
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DialogHelper
import unnamed.MultiItemWrapper
import unnamed.gone
import unnamed.visible

class HistoryFragment : BaseLazyFragment<HistoryFragmentViewModel, FragmentHistoryBinding>() {
    private lateinit var historyAdapter: HistoryAdapter
    /**
     * Zero-based page number; 0 makes the observer replace the list, and any higher value makes it
     * append.
     */
    private var pageIndex: Int = 0
    /**
     * Also used as the last-page test: a result shorter than this turns off load-more.
     */
    private var pageSize: Int = 10

    override fun initDataObserver() {
        //观察数据集，并处理界面展示逻辑
        mViewModel.getBusLines().observe(this) { busLines ->
            if (busLines.isEmpty()) {
                mDataBinding.llEdit.gone()
            } else {
                mDataBinding.llEdit.visible()
            }
            // Wraps rows with view type 1 for bus lines and 2 for ad slots; an empty result leaves
            // this list empty.
            var list = mutableListOf<MultiItemWrapper>()
            if (busLines.size > 4) {
                busLines.forEach {
                    list.add(MultiItemWrapper(it, 1))
                    // Adds an ad after every element whose index is a positive multiple of 3. For
                    // 10 lines, ads follow indices 3, 6 and 9, giving 13 rows.
                    if (busLines.indexOf(it) != 0 && busLines.indexOf(it) % 3 == 0) {
                        //每隔三条插入一个广告位
                        list.add(MultiItemWrapper("", 2))
                    }
                }
            } else if (busLines.size in 1..4) {
                busLines.forEach {
                    list.add(MultiItemWrapper(it, 1))
                }
                // Short results of one to four lines get a single ad slot at the end.
                list.add(MultiItemWrapper("", 2))
            }
            //处理列表展示逻辑
            mDataBinding.apply {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                // On page 0 the adapter is cleared first, so the old rows are dropped rather than
                // kept.
                if (pageIndex == 0) {
                    historyAdapter.setList(mutableListOf())
                } else {
                    // Later pages are appended to the rows already shown, including their ad
                    // slots.
                    list = (historyAdapter.data + list).toMutableList()
                }
                // For example, 7 lines against a pageSize of 10 marks the end, and load-more
                // stops.
                refreshLayout.setNoMoreData(busLines.size < pageSize)
                historyAdapter.setList(list)
                // Checks the adapter after setList, so an empty page 0 shows the empty layout,
                // while an empty later page keeps the earlier rows.
                if (historyAdapter.itemCount <= 0) {
                    layoutEmpty.visible()
                    refreshLayout.gone()
                } else {
                    layoutEmpty.gone()
                    refreshLayout.visible()
                    tvSearch.gone()
                }
            }
        }
    }

    override fun lazyLoadData() {
        mViewModel.queryByBusLine(pageIndex, pageSize)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.apply {
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableLoadMore(true)
            refreshLayout.setOnRefreshListener {
                // Pull-to-refresh restarts from the first page.
                pageIndex = 0
                mViewModel.queryByBusLine(pageIndex, pageSize)
            }
            refreshLayout.setOnLoadMoreListener {
                // Advances the page before the query, so the result is appended in the observer.
                pageIndex++
                mViewModel.queryByBusLine(pageIndex, pageSize)
            }
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            historyAdapter = HistoryAdapter(requireActivity(), mViewModel)
            recyclerView.adapter = historyAdapter
            historyAdapter.setUp()
            llEdit.setOnClickListener {
                // notifyDataSetChanged rebinds every row so each one picks up the new edit mode.
                historyAdapter.setEditMode(true)
                historyAdapter.notifyDataSetChanged()
                llEdit.gone()
                llEditing.visible()
            }
            tvSelectAll.setOnClickListener {
                historyAdapter.data.forEach {
                    // Only bus-line rows are marked; ad-slot wrappers hold a string and are
                    // skipped.
                    if (it.item is ThirdBusLineBean) {
                        it.item.isSelect = true
                        historyAdapter.notifyItemChanged(historyAdapter.data.indexOf(it))
                    }
                }
            }
            tvDelete.setOnClickListener {
                DialogHelper.showConfirmDialog(requireActivity(), "确认删除这条记录？") {
                    // Runs only after the dialog is confirmed, and deletes every selected bus-line
                    // row, not just one.
                    historyAdapter.data.forEach {
                        if (it.item is ThirdBusLineBean) {
                            if (it.item.isSelect) {
                                mViewModel.deleteBusLine(it.item)
                            }
                        }
                    }
                    llEdit.visible()
                    llEditing.gone()
                    // Reloads the current page after a 500 ms delay instead of right away, using
                    // the same pageIndex.
                    it.postDelayed({
                        mViewModel.queryByBusLine(pageIndex, pageSize)
                    }, 500)
                }
            }
            tvDone.setOnClickListener {
                historyAdapter.setEditMode(false)
                historyAdapter.notifyDataSetChanged()
                llEdit.visible()
                llEditing.gone()
            }
        }
        historyAdapter.setOnBusLineClickListener(object : HistoryAdapter.OnBusLineClickListener {
            override fun onBusLineClick(item: BusLineBean) {
                if (ProjectConfig.config.isShowAdIcon) {
                    // When ad icons are enabled, the line screen opens only from the reward
                    // video's onReward callback.
                    startRewardVideoAD(onReward =  {
                            val intent = Intent(requireContext(), RealtimeBusLineActivity::class.java)
                            intent.putExtra("ARGUMENT_BUS_LINE", item)
                            startActivity(intent)
                        })
                } else {
                    val intent = Intent(requireContext(), RealtimeBusLineActivity::class.java)
                    intent.putExtra("ARGUMENT_BUS_LINE", item)
                    startActivity(intent)
                }
            }
        })
    }

    override fun regEvent(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PageSelectEvent) {
        // Only page 1 triggers a reload, which resets to the first page; other page values are
        // ignored.
        when(event.page) {
            1 -> {
                pageIndex = 0
                mViewModel.queryByBusLine(pageIndex, pageSize)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_history
}
