/*
 * Shows a plain screen whose layout comes from activity_normal_place and whose toolbar carries a
 * fixed title and a back button that closes the activity. The base activity calls getLayoutId,
 * initView and statusBarView, and this screen does nothing when asked to observe data.
 */
package com.tellenix.mobiletravel.ui.mine.activity

import android.os.Bundle
import android.view.View
import com.busfy.green.R
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.databinding.ActivityNormalPlaceBinding

class NormalPlaceActivity : AdBaseActivity<BaseViewModel<*>, ActivityNormalPlaceBinding>() {

    //-----------------------------------------------------------------------------------
    // 实现布局文件
    //-----------------------------------------------------------------------------------
    override fun getLayoutId(): Int {
        return R.layout.activity_normal_place
    }

    //-----------------------------------------------------------------------------------
    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar title is set in code rather than in the layout, so a change to this text
        // only needs to happen here.
        mDataBinding.toolbar.titleText.text = "常用地点"
        mDataBinding.toolbar.backButton.setOnClickListener { onBackClick() }
    }

    //-----------------------------------------------------------------------------------
    // 状态栏
    //-----------------------------------------------------------------------------------
    override fun statusBarView(): View? {
        // The toolbar's status bar view is handed to the base activity, which uses it to lay out
        // the area under the system status bar.
        return mDataBinding.toolbar.vStatusBar
    }

    //-----------------------------------------------------------------------------------
    // 观察数据
    //-----------------------------------------------------------------------------------
    override fun initDataObserver() {
    }

    //-----------------------------------------------------------------------------------
    // 按钮点击事件
    //-----------------------------------------------------------------------------------
    private fun onBackClick() {
        // Finishing pops this screen and returns to whatever screen opened it.
        finish()
    }
}
