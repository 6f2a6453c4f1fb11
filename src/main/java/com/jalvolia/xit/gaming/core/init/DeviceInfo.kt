/*
 * Holds app and device identification strings, each defaulting to an empty string.
 */
package com.jalvolia.xit.gaming.core.init

data class DeviceInfo(
    val appId: String = "",
    val appVersion: String = "",
    val devicePlatform: String = "",
    val deviceModel: String = "",
    val deviceVersion: String = ""
)
