/*
 * Shows an about screen: a toolbar whose back button finishes the activity, the version name and
 * channel from AppInfo, a fixed app name, and a record number from ProjectJsonConfig. Tapping the
 * record number opens WebViewActivity on the filing link.
 */
package com.tellenix.mobiletravel.ui.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.busfy.green.R
import com.cssq.ad.util.ProjectJsonConfig
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.AppInfo
import com.tellenix.mobiletravel.databinding.ActivityAboutBinding
import com.tellenix.mobiletravel.ui.web.WebViewActivity

class AboutActivity : AdBaseActivity<BaseViewModel<*>, ActivityAboutBinding>() {

    override fun getLayoutId() = R.layout.activity_about

    override fun initDataObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.toolbar.titleText.text = "关于我们"
        mDataBinding.toolbar.backButton.setOnClickListener {
            onBackClick()
        }
        // The version name gets a V prefix, so a versionName of 1.2.0 is shown as V1.2.0.
        mDataBinding.versionNameText.text = "V${AppInfo.versionName}"
        mDataBinding.versionCodeText.text = AppInfo.channel.toString()
        mDataBinding.channelText.text = "绿色公交出行"
        mDataBinding.icpText.text = "备案号：${ProjectJsonConfig.appIcpRecordNumber}"
        mDataBinding.icpText.setOnClickListener { onFilingClick() }
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    private fun onBackClick() {
        finish()
    }

    private fun onFilingClick() {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        // The page address goes under the "url" extra, the same key the license screen uses;
        // filingLink() is called when the user taps, not when the view is built.
        intent.putExtra("url", ProjectJsonConfig.filingLink())
        startActivity(intent)
    }
}
