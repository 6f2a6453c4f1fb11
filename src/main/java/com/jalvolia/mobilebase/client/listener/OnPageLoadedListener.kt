/*
 * Declares a single callback, loaded(), that takes no arguments and returns nothing.
 */
package com.jalvolia.mobilebase.client.listener

interface OnPageLoadedListener {
    fun loaded()
}
