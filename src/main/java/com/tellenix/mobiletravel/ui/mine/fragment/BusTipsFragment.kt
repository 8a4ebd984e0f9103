/*
 * Shows a fixed list of eight bus and NFC transit-card tip entries, and tapping an entry opens
 * BusTipsDetailActivity with that entry's title and an index string. initView styles the status
 * bar and binds each entry view to its handler. Each handler does nothing but pass a fixed title
 * and index to openDetail. lazyLoadData separately starts a feed ad in the flAd container when the
 * base class triggers lazy loading.
 */
package com.tellenix.mobiletravel.ui.mine.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.busfy.green.R
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import com.tellenix.mobiletravel.databinding.FragmentBusTipsBinding
import com.tellenix.mobiletravel.ui.mine.activity.BusTipsDetailActivity
import com.tellenix.mobiletravel.ui.mine.viewmodel.MineFragmentViewModel

class BusTipsFragment : BaseLazyFragment<MineFragmentViewModel, FragmentBusTipsBinding>() {

    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_bus_tips

    /**
     * The index strings run from "0" to "7" in the same order as the entries are bound in
     * initView, and the detail screen receives them as the "type" extra.
     */
    private fun onHistoryClick(view: View) {
        openDetail("公交车的发展历史", "0")
    }

    private fun onTrendClick(view: View) {
        openDetail("公交车的发展趋势", "1")
    }

    private fun onEarlyTicketClick(view: View) {
        openDetail("早期月票与纸质车票时代", "2")
    }

    private fun onIcCardClick(view: View) {
        openDetail("IC卡与一卡通时代", "3")
    }

    private fun onNfcEnableClick(view: View) {
        openDetail("如何在手机上开通NFC公交卡功能", "4")
    }

    private fun onNfcBenefitClick(view: View) {
        openDetail("NFC公交卡的益处", "5")
    }

    private fun onNfcPrincipleClick(view: View) {
        openDetail("NFC的工作原理", "6")
    }

    private fun onNfcCityClick(view: View) {
        openDetail("NFC公交卡与城市建设的关系", "7")
    }

    /**
     * Both extras are plain strings under the keys "title" and "type". A new Intent is built on
     * each tap, so taps share no state.
     */
    private fun openDetail(title: String, type: String) {
        val intent = Intent(requireContext(), BusTipsDetailActivity::class.java)
        intent.putExtra("title", title).putExtra("type", type)
        startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(R.id.view_top).statusBarDarkFont(true).init()

        mDataBinding.tipsHistory.setOnClickListener { onHistoryClick(it) }
        mDataBinding.tipsTrend.setOnClickListener { onTrendClick(it) }
        mDataBinding.tipsEarlyTicket.setOnClickListener { onEarlyTicketClick(it) }
        mDataBinding.tipsIcCard.setOnClickListener { onIcCardClick(it) }
        mDataBinding.tipsNfcEnable.setOnClickListener { onNfcEnableClick(it) }
        mDataBinding.tipsNfcBenefit.setOnClickListener { onNfcBenefitClick(it) }
        mDataBinding.tipsNfcPrinciple.setOnClickListener { onNfcPrincipleClick(it) }
        mDataBinding.tipsNfcCity.setOnClickListener { onNfcCityClick(it) }
    }

    /**
     * The cast assumes the fragment's context is an AdBaseActivity; any other host throws
     * ClassCastException here.
     */
    override fun lazyLoadData() {
        (requireContext() as AdBaseActivity<*, *>).adStartFeed(mDataBinding.flAd)
    }
}
