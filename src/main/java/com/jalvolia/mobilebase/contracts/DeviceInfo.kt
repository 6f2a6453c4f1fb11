/*
 * Holds serializable device details for the web context, set directly or copied from a
 * DKMobileBaseDeviceInfo.
 */
package com.jalvolia.mobilebase.contracts

import com.jalvolia.mobilebase.DKMobileBaseDeviceInfo

import java.io.Serializable

class DeviceInfo(
    val deviceModel: String,
    val deviceMake: String,
    val systemName: String,
    val systemVersion: String,
    val adId: String
 ) : Serializable {
    companion object {
        const val serialVersionUID = 1L
    }
    /**
     * Copies all five values one to one from the host's device info, including adId.
     */
    constructor(deviceInfo: DKMobileBaseDeviceInfo) : this(
        deviceModel = deviceInfo.deviceModel,
        deviceMake = deviceInfo.deviceMake,
        systemName = deviceInfo.systemName,
        systemVersion = deviceInfo.systemVersion,
        adId = deviceInfo.adId
    )
}
