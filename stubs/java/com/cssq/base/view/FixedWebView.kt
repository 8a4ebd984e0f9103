// Stand-in for the maker's base library (com.cssq.base, not served): its web view.
package com.cssq.base.view

import android.content.Context
import android.webkit.WebView

class FixedWebView(context: Context) : WebView(context)
