/*
 * Adds two extension helpers on DKWebViewAppContext. One builds a fixed test context. The other
 * uses Gson to serialize a context into a JavaScript statement that assigns it to a window global.
 */
package com.jalvolia.mobilebase.contracts

import com.google.gson.Gson

import java.util.UUID

/**
 * Ignores its receiver and returns a new context with placeholder values, including a fresh random
 * UUID as adId on every call.
 */
fun DKWebViewAppContext.testData(): DKWebViewAppContext {
    return DKWebViewAppContext(
        version = "1.4",
        name = "DKMobileBaseTestApp",
        deepLinkPrefix = "dktest",
        deviceInfo = DeviceInfo(
            deviceModel = "deviceModel",
            deviceMake = "deviceMake",
            systemName = "systemName",
            systemVersion = "systemVersion",
            adId = UUID.randomUUID().toString()
        ),
        pageParams = emptyMap(),
        messageInfo = null,
        userData = UserData(
            geolocation = "anywhere",
            siteExperience =  "US-SB"
        )
    )
}

/**
 * For example, this yields window.dkAppContext = {"version":"1.4",...}. If toJson gives null, the
 * elvis branch returns the fixed error text instead of a declaration.
 */
fun DKWebViewAppContext.asGlobalJavaScriptDeclaration(): String {
    val globalName = "dkAppContext"
    return Gson()
        .toJson(this)
        ?.let { json -> "window.$globalName = $json" }
        ?: "asGlobalJavascriptDeclaration - serialization/encoding error"
}
