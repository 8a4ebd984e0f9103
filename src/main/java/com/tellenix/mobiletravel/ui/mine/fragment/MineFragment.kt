/*
 * Builds the profile screen: tabs that open other screens, web pages or a dialog, plus a feed ad.
 * initView wires every click handler and fills the ICP record label. lazyLoadData then asks the
 * host activity to place a feed ad into adLayout. Links and the record number come from
 * ProjectJsonConfig, and each web page opens in WebViewActivity with its address in the "url"
 * extra.
 */
package com.tellenix.mobiletravel.ui.mine.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.busfy.green.R
import com.cssq.ad.util.ProjectJsonConfig
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseLazyFragment
import com.didichuxing.doraemonkit.util.ClipboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.tellenix.mobiletravel.databinding.FragmentMineBinding
import com.tellenix.mobiletravel.ui.main.MainActivity
import com.tellenix.mobiletravel.ui.mine.activity.AboutActivity
import com.tellenix.mobiletravel.ui.mine.activity.FeedbackActivity
import com.tellenix.mobiletravel.ui.mine.viewmodel.MineFragmentViewModel
import com.tellenix.mobiletravel.ui.web.WebViewActivity
import unnamed.DialogHelper

class MineFragment : BaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>() {

    /**
     * Both tab handlers cast the host to MainActivity, so this fragment must sit inside it.
     * switchTab receives 2 here and 1 for the home tab.
     */
    private fun onTripTabClick(view: View) {
        with(requireActivity() as MainActivity) {
            switchTab(2, true)
        }
    }

    private fun onHomeTabClick(view: View) {
        with(requireActivity() as MainActivity) {
            switchTab(1, true)
        }
    }

    /**
     * One tap does two things: it copies the record number to the clipboard and then opens the
     * filing page.
     */
    private fun onIcpCopyClick(view: View) {
        ClipboardUtils.copyText(ProjectJsonConfig.appIcpRecordNumber)
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", ProjectJsonConfig.filingLink())
        startActivity(intent)
    }

    private fun onExtraClick(view: View) {
        DialogHelper.showContactServiceDialog(requireActivity())
    }

    private fun onServiceClick(view: View) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", ProjectJsonConfig.serviceLink)
        startActivity(intent)
    }

    private fun onPolicyClick(view: View) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", ProjectJsonConfig.policyLink)
        startActivity(intent)
    }

    private fun onFeedbackClick(view: View) {
        startActivity(Intent(requireContext(), FeedbackActivity::class.java))
    }

    private fun onAboutClick(view: View) {
        startActivity(Intent(requireContext(), AboutActivity::class.java))
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(R.id.view_top).statusBarDarkFont(true).init()
        mDataBinding.apply {
            tripTab.setOnClickListener(::onTripTabClick)
            homeTab.setOnClickListener(::onHomeTabClick)
            // The label is a fixed prefix followed by the configured record number.
            icpTab.text = "备案号：${ProjectJsonConfig.appIcpRecordNumber}"
            icpTab.setOnClickListener(::onIcpCopyClick)
            extraTab.setOnClickListener(::onExtraClick)
            serviceTab.setOnClickListener(::onServiceClick)
            policyTab.setOnClickListener(::onPolicyClick)
            feedbackTab.setOnClickListener(::onFeedbackClick)
            aboutTab.setOnClickListener(::onAboutClick)
        }
    }

    /**
     * The host context must be an AdBaseActivity, or the cast throws. The feed ad is requested
     * here rather than in initView.
     */
    override fun lazyLoadData() {
        (requireContext() as AdBaseActivity<*, *>).adStartFeed(
            mDataBinding.adLayout
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initDataObserver() {
    }
}
