/*
 * Shows one web page whose address arrives as the "url" intent extra. The page lives in a WebView
 * built in code and added to a layout container, not inflated. initVar reads the extra, and
 * initView sets up the title bar, creates the view, configures it through setWebViewSetting and
 * then loads the address, so settings and clients exist before the first request. Page titles come
 * back through the chrome client into the header via setTitle, and non-http links go out to other
 * apps as a VIEW intent. Both header buttons finish the screen, and onDestroy detaches and
 * destroys the WebView.
 */
package com.tellenix.mobiletravel.ui.web

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.busfy.green.R
import com.cssq.base.base.BaseViewModel
import com.cssq.base.view.FixedWebView
import com.gyf.immersionbar.ImmersionBar
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.ActivityWebviewBinding

class WebViewActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityWebviewBinding>() {

    private lateinit var webView: FixedWebView
    private lateinit var mPageLayout: LinearLayout
    private lateinit var gobackBtn: ImageView
    private lateinit var ivClose: ImageView
    private lateinit var mTitleView: TextView
    /**
     * Stays null when the extra is absent, and then initView loads nothing, leaving the page
     * blank.
     */
    private var url: String? = null

    override fun initDataObserver() {

    }

    override fun initVar() {
        // initView loads this value at its end, so the extra has to be read before initView runs.
        url = intent.getStringExtra("url")
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).titleBar(findViewById<View>(R.id.fl_title_bar)).statusBarDarkFont(true).init()
        mPageLayout = findViewById(com.cssq.ad.R.id.ll_adpage)
        // Built with the application context, so its Context is the application rather than this
        // activity; it joins the layout only through the addView below.
        webView = FixedWebView(applicationContext)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, cookies from domains other than the page's own are accepted inside
            // this view.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        }
        ivClose = findViewById(com.cssq.base.R.id.iv_web_close)
        ivClose.setOnClickListener { this.onCloseClick(it) }
        // Fills the container in both directions; onDestroy removes the view from this same
        // container.
        mPageLayout.addView(
            webView,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        )
        gobackBtn = findViewById(com.cssq.base.R.id.iv_sgad_back)
        mTitleView = findViewById(com.cssq.base.R.id.tv_sgad_title)
        gobackBtn.setOnClickListener { this.onBackClick(it) }

        setWebViewSetting(webView)
        // Loading comes after setWebViewSetting so the settings and both clients apply to the
        // first request.
        url?.let { webView.loadUrl(it) }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun setTitle(title: String) {
        if (TextUtils.isEmpty(title) || title.startsWith("http") || title.startsWith("www.")) {
            mTitleView.text = ""
        } else {
            mTitleView.text = title
        }
    }


    // 初始化WebView
    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebViewSetting(webView: WebView) {
        webView.requestFocusFromTouch()
        val webSetting = webView.settings
        webSetting.setSupportZoom(true)
        // Pinned at 100 so the system font-size setting does not rescale page text.
        webSetting.textZoom = 100
        webSetting.builtInZoomControls = true
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        webSetting.displayZoomControls = false
        webSetting.javaScriptEnabled = true
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        // Together with overview mode, pages honour their viewport meta tag and open zoomed out to
        // fit the screen width.
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSetting.supportMultipleWindows()
        // With multiple windows off, window.open requests load in this same view instead of asking
        // for a new window.
        webSetting.setSupportMultipleWindows(false)
        webSetting.allowFileAccess = true
        webSetting.setNeedInitialFocus(true)
        webSetting.loadsImagesAutomatically = true
        webSetting.databaseEnabled = true
        webSetting.domStorageEnabled = true
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT
        webView.setLayerType(View.LAYER_TYPE_NONE, null)
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                try {
                    // Returning false lets the WebView load http and https addresses itself; a
                    // link such as "tel:123" falls through to the intent below.
                    if (url.startsWith("http")) {
                        return false
                    }
                    val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    viewIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing component and selector keeps the intent implicit, so the system
                    // picks a handler only from the URI and the BROWSABLE category.
                    viewIntent.component = null
                    viewIntent.selector = null
                    // startActivity throws when no app handles the scheme; the catch then returns
                    // false, and the WebView tries the URL itself.
                    startActivity(viewIntent)
                    return true
                } catch (e: Exception) {
                    return false
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Every title the page reports passes through setTitle's filter before reaching
                // the header.
                setTitle(title)
            }
        }
    }

    override fun onDestroy() {
        // Detached from the layout first, so the destroyed view is no longer part of the view
        // tree.
        mPageLayout.removeView(webView)
        webView.destroy()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }
}
