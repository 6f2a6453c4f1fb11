package com.jalvolia.mobilebase

import android.content.Context
import android.webkit.WebView

/**
 * A [WebView] that reports its scroll offsets, so that a sheet can tell whether its page is at the top.
 */
class DKObservableWebview(context: Context) : WebView(context) {
    /**
     * Receives the new and old scroll offsets of the page.
     */
    interface OnScrollChangeListener {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    private var onScrollChangedCallback: OnScrollChangeListener? = null

    fun setOnScrollChangedCallback(listener: OnScrollChangeListener?) {
        onScrollChangedCallback = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangedCallback?.onScrollChanged(l, t, oldl, oldt)
    }
}
