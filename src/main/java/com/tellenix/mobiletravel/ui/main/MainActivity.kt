/*
 * Hosts the five main pages in a ViewPager2 that only the tab bar drives, behind a one-time
 * agreement. initView shows the tabs at once when the agreement flag is stored. Otherwise the tabs
 * appear only after the dialog's accept callback saves the flag and calls AmapSetup.init. Each
 * page change marks the matching tab bar child as selected and posts a PageSelectEvent.
 */
package com.tellenix.mobiletravel.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.busfy.green.R
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.MMKVUtil
import com.tellenix.mobiletravel.AmapSetup
import com.tellenix.mobiletravel.App.Companion.AGREEMENT_KEY
import com.tellenix.mobiletravel.databinding.ActivityMainBinding
import com.tellenix.mobiletravel.event.PageSelectEvent
import com.tellenix.mobiletravel.ui.home.HomeFragment
import com.tellenix.mobiletravel.ui.mine.fragment.BusTipsFragment
import com.tellenix.mobiletravel.ui.mine.fragment.CollectionFragment
import com.tellenix.mobiletravel.ui.mine.fragment.CommonlyUsedFragment
import com.tellenix.mobiletravel.ui.mine.fragment.MineFragment
import org.greenrobot.eventbus.EventBus
import unnamed.DialogHelper

/**
 * The launcher: five tabs; on the first start the agreement must be accepted before they show.
 */
class MainActivity : AdBaseActivity<BaseViewModel<*>, ActivityMainBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        // Any non-empty stored value counts as accepted.
        if (MMKVUtil[AGREEMENT_KEY, ""].isNotEmpty()) {
            showTabs()
        } else {
            DialogHelper.showAgreementDialog(this, false) {
                MMKVUtil.save(AGREEMENT_KEY, "1")
                // AmapSetup.init runs here only on the start where the agreement is accepted.
                AmapSetup.init(this)
                showTabs()
            }
        }
    }

    private fun showTabs() {
        val pages = listOf<() -> Fragment>(
            ::HomeFragment, ::CollectionFragment, ::CommonlyUsedFragment, ::BusTipsFragment, ::MineFragment
        )
        // Swiping is off, so pages change only through the tab bar or switchTab.
        mDataBinding.viewPager.isUserInputEnabled = false
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size
            // Each factory builds a new fragment whenever the pager asks for that position.
            override fun createFragment(position: Int): Fragment = pages[position]()
        }
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                for (i in 0 until mDataBinding.tabBar.childCount) {
                    // Tab bar child i is paired with page i, so the bar's children must follow the
                    // order of pages.
                    mDataBinding.tabBar.getChildAt(i).isSelected = i == position
                }
                EventBus.getDefault().post(PageSelectEvent(position))
            }
        })
        for (i in 0 until mDataBinding.tabBar.childCount) {
            mDataBinding.tabBar.getChildAt(i).setOnClickListener { switchTab(i, false) }
        }
    }

    /**
     * The tab bar calls this with smooth false; smooth true animates the page change.
     */
    fun switchTab(index: Int, smooth: Boolean) {
        mDataBinding.viewPager.setCurrentItem(index, smooth)
    }

    override fun initDataObserver() {
    }
}
