/*
 * Lists two agreements under a titled toolbar. Tapping either row opens WebViewActivity with that
 * document's link from ProjectJsonConfig, and the back button finishes the activity.
 */
package com.tellenix.mobiletravel.ui.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.busfy.green.R
import com.cssq.ad.util.ProjectJsonConfig
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.databinding.ActivityLicenseBinding
import com.tellenix.mobiletravel.ui.web.WebViewActivity

class LicenseActivity : AdBaseActivity<BaseViewModel<*>, ActivityLicenseBinding>() {

    override fun getLayoutId() = R.layout.activity_license

    override fun initDataObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.toolbar.titleText.text = "相关协议"
        mDataBinding.toolbar.backButton.setOnClickListener {
            onBackClick()
        }
        // Both rows open the same WebViewActivity and differ only in the "url" extra, the same key
        // AboutActivity uses for its filing link.
        mDataBinding.layoutAgreement.setOnClickListener{onServiceClick(it)}
        mDataBinding.layoutPrivacy.setOnClickListener{onPolicyClick(it)}
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    private fun onBackClick() {
        finish()
    }

    private fun onServiceClick(view: View) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        // The link is read when the row is tapped, not when initView runs.
        intent.putExtra("url", ProjectJsonConfig.serviceLink)
        startActivity(intent)
    }

    private fun onPolicyClick(view: View) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", ProjectJsonConfig.policyLink)
        startActivity(intent)
    }
}
