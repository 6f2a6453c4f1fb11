/*
 * Declares one callback that receives an Android WebView PermissionRequest, which the implementer
 * can grant or deny.
 */
package com.jalvolia.mobilebase.client.listener

import android.webkit.PermissionRequest

interface OnPermissionRequestListener {
    fun onPermissionRequest(request: PermissionRequest)
}
