package com.jalvolia.mobilebase

/**
 * What the host app tells its web pages about itself, its device and its user (see
 * [com.jalvolia.mobilebase.contracts.DKWebViewAppContext]), and the environment whose servers it uses.
 */
data class DKMobileBaseAppHost(
    val version: String,
    val name: String,
    val deepLinkPrefix: String,
    val deviceInfo: DKMobileBaseDeviceInfo,
    val userData: DKMobileBaseUserData,
    val environment: DKMobileBaseEnvironment,
)

/**
 * The device the host app runs on; [adId] is the advertising id.
 */
data class DKMobileBaseDeviceInfo(
    val deviceModel: String,
    val deviceMake: String,
    val systemName: String,
    val systemVersion: String,
    val adId: String,
)

/**
 * The signed-in user's location and site experience (e.g. "US-SB").
 */
data class DKMobileBaseUserData(
    val geolocation: String,
    val siteExperience: String,
)
