/*
 * Collects feedback text and an optional phone number and hands them to FeedbackViewModel after a
 * confirmation dialog. initView sets up the toolbar, three toggle labels, a live character counter
 * and the submit button. initDataObserver watches commitResult and, when it becomes true, shows a
 * thanks toast and closes the screen. enterLoadInterstitialAd is overridden to return false for
 * this screen.
 */
package com.tellenix.mobiletravel.ui.mine.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.busfy.green.R
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.ToastUtil
import com.tellenix.mobiletravel.databinding.ActivityFeedbackBinding
import com.tellenix.mobiletravel.ui.mine.viewmodel.FeedbackViewModel
import unnamed.DialogHelper

class FeedbackActivity : AdBaseActivity<FeedbackViewModel, ActivityFeedbackBinding>() {

    override fun getLayoutId() = R.layout.activity_feedback

    override fun initDataObserver() {
        // A false result does nothing, so the user stays on the form and can submit again.
        mViewModel.commitResult.observe(this) {
            if (it) {
                ToastUtil.showShort("感谢您的反馈")
                finish()
            }
        }
    }

    override fun enterLoadInterstitialAd(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.toolbar.titleText.text = "意见反馈"
        mDataBinding.toolbar.backButton.setOnClickListener {
            onBackClick()
        }
        // Each type label flips only its own selected state, so any mix of the three can be
        // selected at once.
        mDataBinding.tvTypeOne.setOnClickListener {
            onTypeOneClick(it)
        }
        mDataBinding.tvTypeTwo.setOnClickListener {
            onTypeTwoClick(it)
        }
        mDataBinding.tvTypeThree.setOnClickListener {
            onTypeThreeClick(it)
        }
        mDataBinding.btCommit.setOnClickListener { onSubmitClick(mDataBinding, it) }
        mDataBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Counts the characters of the whole text after every edit, so 12 typed characters
                // show as 12/500.
                mDataBinding.tvInputCount.text = "${mDataBinding.etContent.text.toString().length}/500"
            }
        })
    }

    override fun statusBarView(): View? {
        return mDataBinding.toolbar.vStatusBar
    }

    private fun onBackClick() {
        finish()
    }

    private fun onTypeOneClick(view: View) {
        view.isSelected = !view.isSelected
    }

    private fun onTypeTwoClick(view: View) {
        view.isSelected = !view.isSelected
    }

    private fun onTypeThreeClick(view: View) {
        view.isSelected = !view.isSelected
    }

    private fun onSubmitClick(binding: ActivityFeedbackBinding, view: View) {
        // Null text becomes an empty string, so an empty or cleared field leads to the prompt
        // toast.
        val content: String = binding.etContent.text?.toString() ?: ""
        val phone: String = binding.etPhone.text?.toString() ?: ""

        if (content.isEmpty()) {
            ToastUtil.showShort("请输入反馈的问题或建议")
        } else {
            // The view model is called only inside onCompleted, so nothing is sent until the
            // dialog reports completion.
            DialogHelper.showConfirmDialog(this@FeedbackActivity, null, onCompleted = {
                mViewModel.doCommitContent(content, phone)
            })
        }
    }
}
