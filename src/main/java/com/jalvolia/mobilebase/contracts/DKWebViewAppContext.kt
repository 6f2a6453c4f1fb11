/*
 * Holds a Serializable snapshot of host app, device, user, page-parameter and message data, which
 * asGlobalJavaScriptDeclaration turns into a window global. It can be built from explicit values,
 * copied from a DKMobileBaseAppHost, or created by the no-argument constructor with the same
 * placeholders as testData().
 */
package com.jalvolia.mobilebase.contracts

import com.jalvolia.mobilebase.DKMobileBaseAppHost
import com.jalvolia.mobilebase.MessageInfo

import java.io.Serializable
import java.util.UUID

/**
 * messageInfo is the only nullable field. The app-host constructor always passes a map, while the
 * test constructor passes null.
 */
class DKWebViewAppContext(
    val version: String,
    val name: String,
    val deepLinkPrefix: String,
    val deviceInfo: DeviceInfo,
    val pageParams: Map<String, String>,
    val userData: UserData,
    val messageInfo: Map<String, MessageInfo>?,
) : Serializable {
    /**
     * This is not a constructor parameter, so every instance starts at 1.4 whatever version holds.
     * Gson serializes it with the other fields.
     */
    var contractVersion: String = "1.4"

    companion object {
        /**
         * Java serialization reads this as the class's stream version identifier.
         */
        const val serialVersionUID = 1L
    }

    /**
     * Copies version, name and deep-link prefix from the host, and wraps the host's device and
     * user data in this package's DeviceInfo and UserData.
     */
    constructor(
        appHost: DKMobileBaseAppHost,
        pageParams: Map<String, String>,
        messageInfo: Map<String, MessageInfo>
    ) : this(
        version = appHost.version,
        name = appHost.name,
        deepLinkPrefix = appHost.deepLinkPrefix,
        deviceInfo = DeviceInfo(appHost.deviceInfo),
        pageParams = pageParams,
        userData = UserData(appHost.userData),
        messageInfo = messageInfo
    )

    // Test context with placeholder app, device and user values
    constructor() : this(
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
        userData = UserData(
            geolocation = "anywhere",
            siteExperience = "US-SB"
        ),
        messageInfo = null
    )
}
