/*
 * Splash screen that plays a looping progress bar while startHotLaunchSplash shows a hot-launch
 * splash ad in splashAdContainer. The screen finishes when that call's completion callback runs,
 * and the back key is ignored meanwhile. On destroy it closes any loading dialog and empties the
 * ad container.
 */
package com.tellenix.mobiletravel.ui.splash

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.busfy.green.R
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.LoadingUtils
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.ActivitySplashBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FrontActivity : BusinessBaseActivity<BaseViewModel<*>, ActivitySplashBinding>() {

    private var adContainer: View? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initVar() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        showProgressLoading()

        adContainer = findViewById(R.id.splashAdContainer)
        mDataBinding.splashAdContainer.let {
            startHotLaunchSplash(this, it) {
                finish()
            }
        }

    }

    /**
     * The loop ends only when lifecycleScope is cancelled as the activity is destroyed. Starting
     * from 0, the bar reads 5, 10, … 100 one step per second; the next tick resets to 0 and then
     * adds 5, so it shows 5.
     */
    private fun showProgressLoading() {
        lifecycleScope.launch {
            while (true) {
                var progress = mDataBinding.loadingView.progressBar.progress
                if (progress >= 100) {
                    progress = 0
                }
                progress += 5
                mDataBinding.loadingView.progressBar.progress = progress
                withContext(Dispatchers.Main) {
                    delay(1000)
                }
            }
        }
    }


    /**
     * The empty override swallows the back key, so the user cannot leave before the splash flow
     * calls finish.
     */
    override fun onBackPressed() {
    }

    override fun initDataObserver() {

    }

    override fun onDestroy() {
        LoadingUtils.closeDialog()
        // The ad views are removed before super.onDestroy, while the binding is still in use.
        mDataBinding.splashAdContainer.removeAllViews()
        super.onDestroy()
    }
}
