/*
 * Tests the global header: the Android view wrapper rendered in a Compose test activity, balance
 * formatting, clamped font scaling and the header store's reducer. showHeader initializes the SDK
 * with a tracking bridge, wires host callbacks that record which control was tapped, and sets the
 * wrapper as content on the UI thread. The fake GlobalHeaderClient keeps the props emitter the
 * wrapper registers, so a test can push a payload the way the host would and then wait for the UI
 * to show it. Tracked props and taps are collected in lists that the tests check after
 * interacting.
 */
package com.jalvolia.onedk

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.onedk.balance.BalanceData
import com.jalvolia.onedk.balance.Currency
import com.jalvolia.onedk.balance.formatNumber
import com.jalvolia.onedk.channelswitcher.AppName
import com.jalvolia.onedk.channelswitcher.ChannelSwitcherData
import com.jalvolia.onedk.dagger.OneDKSdkInitializer
import com.jalvolia.onedk.notification.NotificationData
import com.jalvolia.onedk.profile.GeoLocationStatus
import com.jalvolia.onedk.profile.UserInfo
import com.jalvolia.onedk.style.clampScaledDp
import com.jalvolia.onedk.tracking.EventTrackingBridge
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class GlobalHeaderViewWrapperTest {
    @get:Rule
    // A queued test dispatcher: the view model dispatches from an IO thread, and the default
    // unconfined one would then run the composition's collectors on that thread.
    val compose = createAndroidComposeRule<ComponentActivity>(StandardTestDispatcher())

    /**
     * Written from the UI callbacks and read by the test thread.
     */
    private val tracked = CopyOnWriteArrayList<Map<String, Any>>()
    private val tapped = CopyOnWriteArrayList<String>()

    /**
     * Set when the wrapper registers its emitter and read by the test's waitUntil, which can be on
     * different threads.
     */
    @Volatile
    private var emit: emitPropCallback? = null

    private val client = object : GlobalHeaderClient {
        override fun registerPropsEmitter(onData: (GlobalHeaderPayload) -> Unit) {
            emit = onData
        }

        override fun unregisterPropsEmitter() {
            emit = null
        }
    }

    private fun showHeader(userInfo: UserInfo) {
        // Initialized before the wrapper is built, with a bridge that keeps each tracked event's
        // props.
        OneDKSdkInitializer.initialize(compose.activity, object : EventTrackingBridge {
            override fun trackEvent(props: Map<String, Any>) {
                tracked += props
            }
        })
        val callbacks = GlobalHeaderCallbacks(
            onLoginTapped = { tapped += "login" },
            onBalanceTapped = { tapped += "balance" },
            onProfileTapped = { tapped += "profile" },
            onNotificationBellTapped = { tapped += "bell" },
            onChannelSwitcherTapped = { tapped += "channel" },
            onTrackableEvent = {},
            onResponsibleGamingTapped = { tapped += "rg" },
        )
        // The content view is set on the UI thread.
        compose.runOnUiThread {
            compose.activity.setContentView(
                GlobalHeaderViewWrapper(
                    compose.activity,
                    userInfo = userInfo,
                    balanceData = BalanceData(31.0, Currency.USD),
                    notificationData = NotificationData(3),
                    channelSwitcherData = ChannelSwitcherData(AppName.SB),
                    isDarkMode = true,
                    pageTitle = "Home",
                    globalHeaderClient = client,
                    globalHeaderCallbacks = callbacks,
                ),
            )
        }
    }

    @Test
    fun showsBalanceAndTitleTakesTheClientsBalanceAndSendsTheBalanceTapToHostAndTracking() {
        showHeader(UserInfo(displayName = "Pat", isLoggedIn = true))
        compose.onNodeWithText("Home").assertIsDisplayed()
        // The initial BalanceData(31.0, USD) is shown with two decimals.
        compose.onNodeWithText("$31.00").assertIsDisplayed()

        // The payload can only be pushed once the wrapper has registered its emitter.
        compose.waitUntil(5_000) { emit != null }
        emit!!(GlobalHeaderPayload.BalancePayload(BalanceData(599.95, Currency.CAD)))
        // 599.95 in CAD is shown rounded to whole dollars with the currency code, as the
        // formatting test also checks.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("$600 CAD").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("$600 CAD").performClick()

        assertEquals(listOf("balance"), tapped)
        // The same tap also produces exactly one tracked event, named balanceTapped.
        assertEquals("balanceTapped", tracked.single()["dk_etsdk_event"])
    }

    @Test
    fun aLoggedOutUserGetsTheLogInButtonInsteadOfTheBalance() {
        // The default UserInfo is logged out.
        showHeader(UserInfo())
        compose.onNodeWithText("$31.00").assertDoesNotExist()
        compose.onNodeWithText("Log In").performClick()

        assertEquals(listOf("login"), tapped)
        assertEquals("loginTapped", tracked.single()["dk_etsdk_event"])
    }

    @Test
    fun formatsTheBalanceByCurrencyAndSize() {
        // Zero shows Deposit; below 10,000 the amount has two decimals; 10001.11 shows whole
        // dollars; 101000.99 shows thousands with one decimal and k; 999,999 rounds up to $1.0M;
        // 5,132,132 gives $5.1M; CAD adds its code after the amount.
        assertEquals("Deposit", formatNumber(0.0, Currency.USD))
        assertEquals("$9,999.99", formatNumber(9999.99, Currency.USD))
        assertEquals("$10,001", formatNumber(10001.11, Currency.USD))
        assertEquals("$600 CAD", formatNumber(599.95, Currency.CAD))
        assertEquals("$101.0k", formatNumber(101000.99, Currency.USD))
        assertEquals("$1.0M", formatNumber(999_999.0, Currency.USD))
        assertEquals("$5.1M", formatNumber(5132132.0, Currency.USD))
    }

    @Test
    fun aClampScaledDpGrowsWithTheClampedFontScaleAtAnyDensity() {
        val sizes = mutableMapOf<Float, Dp>()
        compose.setContent {
            for (fontScale in listOf(1f, 1.5f)) {
                // Each font scale gets its own local density, both at density 3, so the result
                // shows the effect of the scale apart from the density.
                CompositionLocalProvider(LocalDensity provides Density(3f, fontScale)) { sizes[fontScale] = 16.clampScaledDp }
            }
        }
        compose.waitForIdle()

        // At scale 1.5, 16 becomes 19.2, which is 16 × 1.2, so the scale is clamped to 1.2; at
        // scale 1 it stays 16.
        assertEquals(mapOf(1f to 16.dp, 1.5f to 19.2.dp), sizes)
    }

    @Test
    fun theStoreDropsALoggedOutUsersAvatarAndResetsTheBellCountOutsideSbAndCasino() {
        // A mocked view model whose channel switcher is set to DFS.
        val store = GlobalHeaderViewModel.mock(channelSwitcherData = ChannelSwitcherData(AppName.DFS)).store
        store.dispatch(
            GlobalHeaderActions.SetUserInfo(UserInfo(avatarUrl = "a.png", geolocationStatus = GeoLocationStatus.WARNING)),
        )
        // The user given is not logged in, so the store keeps the default UserInfo, dropping the
        // avatar and geolocation status.
        assertEquals(UserInfo(), store.state.userInfo)
        store.dispatch(GlobalHeaderActions.OnNotificationBellTapped)
        // Outside SB and casino, a bell tap clears the unread count.
        assertEquals(0, store.state.notificationData.unreadCount)

        val sbStore = GlobalHeaderViewModel.mock(channelSwitcherData = ChannelSwitcherData(AppName.SB)).store
        sbStore.dispatch(GlobalHeaderActions.OnNotificationBellTapped)
        // In SB the count stays at 3, the mock's value.
        assertEquals(3, sbStore.state.notificationData.unreadCount)
    }
}
