/*
 * Shows the steps of one route plan as a vertical list backed by RouterPlanDetailAdapter. init
 * builds the list and its adapter from the hosting BusinessBaseActivity, setBusStepData swaps in
 * the rows, and getRecyclerView lets callers reach the list view itself.
 */
package com.tellenix.mobiletravel.ui.router.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.busfy.green.R
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.repository.bean.SchemeBusStep
import com.tellenix.mobiletravel.ui.router.adapter.RouterPlanDetailAdapter

class RouterDetailLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set only when the recyclerView id is found in init. Otherwise setBusStepData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mListAdapter: RouterPlanDetailAdapter
    private var recyclerView: RecyclerView? = null

    init {
        inflate(context, R.layout.layout_router_detail, this)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val planAdapter = RouterPlanDetailAdapter(context as BusinessBaseActivity<*, *>)
            adapter = planAdapter
            // The label is needed because inside run, a bare this refers to the RecyclerView.
            this@RouterDetailLayout.mListAdapter = planAdapter
        }

    }

    fun getRecyclerView() = recyclerView

    fun setBusStepData(busStepList: ArrayList<SchemeBusStep>) {
        mListAdapter.setList(busStepList)
    }
}
