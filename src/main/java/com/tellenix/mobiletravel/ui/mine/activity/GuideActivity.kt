/*
 * Shows a static guide screen. Its only behaviour is the toolbar title and a back button that
 * finishes the activity; the guide content comes from the activity_guide layout.
 */
package com.tellenix.mobiletravel.ui.mine.activity

import android.os.Bundle
import android.view.View
import com.busfy.green.R
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.databinding.ActivityGuideBinding

class GuideActivity : AdBaseActivity<BaseViewModel<*>, ActivityGuideBinding>() {

    override fun getLayoutId() = R.layout.activity_guide

    override fun initDataObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.toolbar.titleText.text = "使用指南"
        mDataBinding.toolbar.backButton.setOnClickListener {
            onBackClick()
        }
    }

    /**
     * Hands the toolbar's status-bar view to the base class, as the other screens in this package
     * do.
     */
    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    private fun onBackClick() {
        finish()
    }
}
