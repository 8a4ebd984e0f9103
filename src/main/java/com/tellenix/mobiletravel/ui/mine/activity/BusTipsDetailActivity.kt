/*
 * Shows one bus tip article. The title comes from the intent, and loadData reads the whole asset
 * file and picks one article by index.
 */
package com.tellenix.mobiletravel.ui.mine.activity

import android.os.Bundle
import android.view.View
import com.busfy.green.R
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.databinding.ActivityBusTipsDetailBinding

/**
 * One bus article. The "type" extra ("0" to "7") picks the article from assets/bus_tips.txt, where
 * the eight texts are separated by lines of "===".
 */
class BusTipsDetailActivity : AdBaseActivity<BaseViewModel<*>, ActivityBusTipsDetailBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_bus_tips_detail

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.toolbar.titleText.text = intent.getStringExtra("title") ?: ""
        mDataBinding.toolbar.backButton.setOnClickListener { finish() }
    }

    override fun loadData() {
        // A missing or non-numeric type falls back to article 0.
        val type = intent.getStringExtra("type")?.toIntOrNull() ?: 0
        // Articles split only where a line holds exactly === between newline characters.
        val articles = assets.open("bus_tips.txt").bufferedReader().use { it.readText() }.split("\n===\n")
        // An index past the last article gives an empty text.
        mDataBinding.contentText.text = articles.getOrNull(type)?.trim() ?: ""
    }

    override fun initDataObserver() {
    }

    override fun statusBarView(): View? = mDataBinding.toolbar.vStatusBar
}
