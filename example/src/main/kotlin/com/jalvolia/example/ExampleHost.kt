/*
 * Builds the host side shared by the SDK modules from one HostSettings and starts them in one
 * call. initializeSdks sets the image loader and logging first, then starts OneDK with its
 * tracking bridge, then the casino and sportsbook hosts and the account platform. The header
 * client, header callbacks, app host and web view configurations are exposed as properties and a
 * function for the code that shows screens, and their callbacks only report through HostLog. The
 * header client keeps the latest emitter it was given, so a payload can be pushed into the header
 * later.
 */
package com.jalvolia.example

import android.content.Context
import android.os.Build
import coil.Coil
import coil.ImageLoader
import com.jalvolia.accountplatform.AccountPlatformSdk
import com.jalvolia.mobilebase.Custom
import com.jalvolia.mobilebase.DKMobileBaseAppHost
import com.jalvolia.mobilebase.DKMobileBaseDeviceInfo
import com.jalvolia.mobilebase.DKMobileBaseUserData
import com.jalvolia.mobilebase.DKWebViewConfiguration
import com.jalvolia.mobilebase.None
import com.jalvolia.mobilebase.Test
import com.jalvolia.mobilebase.WebMessageDispatcher
import com.jalvolia.mobilebase.WebViewBridgeConfiguration
import com.jalvolia.onedk.GlobalHeaderCallbacks
import com.jalvolia.onedk.GlobalHeaderClient
import com.jalvolia.onedk.GlobalHeaderPayload
import com.jalvolia.onedk.dagger.OneDKSdkInitializer
import com.jalvolia.xit.gaming.core.logger.XitLogLevel
import com.jalvolia.xit.gaming.core.logger.XitLogManager
import com.jalvolia.onedk.tracking.EventTrackingBridge as OneDkEventTrackingBridge

/**
 * The host's part: initialises each part of the SDK as the host app does, with plain providers that point every
 * domain and socket at the stand-in server and print each call they get (see [HostLog]).
 */
class ExampleHost(private val context: Context, val settings: HostSettings) {
    /**
     * This must run after construction, because it uses casino, sportsbook and the tracking
     * bridge, which are declared below and are set only when the constructor finishes.
     */
    fun initializeSdks() {
        // Images as software bitmaps: the screenshot draws the windows on a software canvas.
        Coil.setImageLoader(ImageLoader.Builder(context).allowHardware(false).build())
        // The DEBUG level and console logging are set before any SDK starts, so start-up messages
        // are printed.
        XitLogManager.init(XitLogLevel.DEBUG)
        XitLogManager.initConsoleLogger()
        // OneDK starts before the casino and sportsbook hosts.
        OneDKSdkInitializer.initialize(context, oneDkEventTrackingBridge)
        casino.initialize(context)
        sportsbook.initialize(context)
        AccountPlatformSdk.initialize(context)
    }

    /**
     * The casino and sportsbook hosts share this instance's settings.
     */
    val casino = CasinoHost(settings)

    val sportsbook = SportsbookHost(settings)

    // ---- OneDK ----------------------------------------------------------------------------------------------------

    val oneDkEventTrackingBridge = object : OneDkEventTrackingBridge {
        override fun trackEvent(props: Map<String, Any>) = HostLog.received("OneDK trackEvent $props")
    }

    val globalHeaderClient = object : GlobalHeaderClient {
        // emit holds the callback from the latest registration and is null after unregistering, so
        // callers must check it before pushing a payload.
        var emit: ((GlobalHeaderPayload) -> Unit)? = null

        override fun registerPropsEmitter(onData: (GlobalHeaderPayload) -> Unit) {
            HostLog.received("GlobalHeaderClient.registerPropsEmitter")
            // A second registration replaces the first emitter.
            emit = onData
        }

        override fun unregisterPropsEmitter() {
            HostLog.received("GlobalHeaderClient.unregisterPropsEmitter")
            emit = null
        }
    }

    /**
     * Each header tap is only reported, and nothing navigates.
     */
    val globalHeaderCallbacks = GlobalHeaderCallbacks(
        onLoginTapped = { HostLog.received("header onLoginTapped") },
        onBalanceTapped = { HostLog.received("header onBalanceTapped") },
        onProfileTapped = { HostLog.received("header onProfileTapped") },
        onNotificationBellTapped = { HostLog.received("header onNotificationBellTapped") },
        onChannelSwitcherTapped = { HostLog.received("header onChannelSwitcherTapped") },
        onTrackableEvent = { HostLog.received("header onTrackableEvent $it") },
        onResponsibleGamingTapped = { HostLog.received("header onResponsibleGamingTapped") },
    )

    // ---- web views and quick deposit ------------------------------------------------------------------------------

    val appHost = DKMobileBaseAppHost(
        version = "1.0",
        name = "ExampleHost",
        deepLinkPrefix = "example",
        deviceInfo = DKMobileBaseDeviceInfo(Build.MODEL, Build.MANUFACTURER, "Android", Build.VERSION.RELEASE, "example-ad-id"),
        userData = DKMobileBaseUserData(settings.state, settings.siteExperience),
        environment = Test(),
    )

    /** A web view of [url] whose bridge is on for the stand-in server's pages; page errors go to the host. */
    fun webViewConfiguration(url: String) = DKWebViewConfiguration(
        url = url,
        appHost = appHost,
        bridgeConfiguration = WebViewBridgeConfiguration(enabledHosts = emptyList()),
        messageDispatcher = WebMessageDispatcher(),
        javascriptBridgePolicy = Custom { it.startsWith(settings.serverUrl) },
        cookieSyncBehavior = None(),
        fusedUITrackingEnabled = false,
        onCustomWebError = { HostLog.received("web view error $it") },
    )
}
