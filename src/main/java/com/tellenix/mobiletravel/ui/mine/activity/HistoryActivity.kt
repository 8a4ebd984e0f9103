/*
 * Hosts HistoryFragment in the fl_content container, under a titled toolbar whose back button
 * finishes the activity.
 */
package com.tellenix.mobiletravel.ui.mine.activity

import android.os.Bundle
import android.view.View
import com.busfy.green.R
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.databinding.ActivityHistoryBinding
import com.tellenix.mobiletravel.ui.history.HistoryFragment

class HistoryActivity : AdBaseActivity<BaseViewModel<*>, ActivityHistoryBinding>() {

    override fun getLayoutId() = R.layout.activity_history

    override fun initDataObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.toolbar.titleText.text = "出行历史"
        mDataBinding.toolbar.backButton.setOnClickListener {
            onBackClick()
        }
        // replace removes any fragment already in fl_content, such as one the fragment manager
        // restored after recreation, so only one HistoryFragment is shown. commit schedules the
        // change rather than running it at once.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, HistoryFragment())
            .commit()
    }

    override fun statusBarView(): View? {
        return mDataBinding.toolbar.vStatusBar
    }

    private fun onBackClick() {
        finish()
    }
}
