/*
 * Stands in for the host app in the sportsbook view tests. A test builds it with its
 * MockWebServer, starts the server, then calls start. Start installs a fresh cookie handler and
 * builds the SDK's injector with providers that either return fixed values or record what the SDK
 * calls into the public lists and fields. Stop shuts the server and puts back the cookie handler
 * seen when the host was constructed. Most callbacks the SDK registers are dropped, so only the
 * socket and the progressive parlay selections can be pushed back by a test.
 */
package com.jalvolia.xit.gaming.sportsbook

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.jalvolia.longshot.LongshotClientCallbacks
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.init.AuthenticationProvider
import com.jalvolia.xit.gaming.core.init.DeviceInfo
import com.jalvolia.xit.gaming.core.init.thirdparty.ThirdPartyContent
import com.jalvolia.xit.gaming.core.init.thirdparty.ThirdPartyContentProvider
import com.jalvolia.xit.gaming.core.tracking.EventTrackingBridge
import com.jalvolia.xit.gaming.sportsbook.dagger.SdkDaggerInjector
import com.jalvolia.xit.gaming.sportsbook.init.AppStorageProvider
import com.jalvolia.xit.gaming.sportsbook.init.BetSlipProvider
import com.jalvolia.xit.gaming.sportsbook.init.CampaignProvider
import com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider
import com.jalvolia.xit.gaming.sportsbook.init.EnterpriseJwtProvider
import com.jalvolia.xit.gaming.sportsbook.init.ImgGolfProvider
import com.jalvolia.xit.gaming.sportsbook.init.ProgressiveParlayConfigProvider
import com.jalvolia.xit.gaming.sportsbook.init.PromotionsProvider
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.init.XamarinWebSocketProvider
import com.jalvolia.xit.gaming.sportsbook.init.XitChannelConfiguration
import com.jalvolia.xit.gaming.sportsbook.manager.XitSelectedOutcome
import com.jalvolia.xit.gaming.sportsbook.model.BetSlipSGP
import com.jalvolia.xit.gaming.sportsbook.model.BetSlipSettings
import com.jalvolia.xit.gaming.sportsbook.model.OddsBoostToken
import com.jalvolia.xit.gaming.sportsbook.model.SelectedOutcome
import com.jalvolia.xit.gaming.sportsbook.model.SelectedSGP
import com.jalvolia.xit.gaming.sportsbook.model.common.SelectionModel
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.promotions.UserPromotionsDetailsResponse
import com.jalvolia.xit.gaming.sportsbook.pubsub.XamarinPusherClient
import com.jalvolia.xit.gaming.sportsbook.pubsub.contract.PusherMessage
import java.net.CookieHandler
import java.net.CookieManager
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockWebServer

/**
 * The host's part in the sportsbook view tests: it starts the SDK the way the host does, with its providers pointed at
 * a local server (all feature flags off unless the test passes its own, no promotions unless it passes the user's), and
 * keeps what the SDK hands back (bet-slip picks, tracked events, the socket subscription, campaigns opened, promotion
 * opt-ins).
 */
class SportsbookTestHost(
    private val server: MockWebServer,
    private val featureFlags: FeatureFlagProvider = NoFlags,
    private val promotions: UserPromotionsDetailsResponse? = null,
) {
    /**
     * Passed as the web socket provider; a test pushes channel messages through its stored action.
     */
    val socket = HostSocket()
    val betSlip = HostBetSlip()
    /**
     * Copy-on-write lists let a test read these while the SDK's callbacks append from whatever
     * thread they run on.
     */
    val tracked = CopyOnWriteArrayList<Map<String, Any>>()
    val campaigns = CopyOnWriteArrayList<String>()
    val optIns = CopyOnWriteArrayList<Long>()
    /**
     * Starts as shown, so the tutorial counts as seen unless a test sets false; the SDK's report
     * that it displayed the tutorial sets it back to true.
     */
    @Volatile var progressiveParlayTutorialShown = true

    /** The host's recent searches, and the last set the SDK saved. */
    var recentSearches = emptyList<String>()
    /**
     * Stays null until the SDK calls saveRecentSearches.
     */
    @Volatile var savedSearches: Set<String>? = null
    /**
     * Read at construction, before start replaces the default, so stop can put the host's cookie
     * handler back.
     */
    private val hostCookies = CookieHandler.getDefault()

    /** The host starts the sportsbook with its providers, pointed at the local server, and sets a cookie store. */
    fun start() {
        // A new CookieManager each start keeps cookies from one test out of the next.
        CookieHandler.setDefault(CookieManager())
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Building the injector with these providers is all start does; nothing here keeps a
        // reference to it.
        SdkDaggerInjector(
            context = context,
            deviceInfo = DeviceInfo(appId = "test"),
            domainProvider = Domains(server.url("/").toString()),
            eventTrackingBridge = object : EventTrackingBridge {
                override fun trackEvent(eventProps: Map<String, Any>) {
                    tracked += eventProps
                }
            },
            authenticationProvider = object : AuthenticationProvider {
                // Always logged in; the login callback is never kept, so that state never changes.
                override fun isLoggedIn() = true
                override fun registerLoggedInCallback(callback: (Boolean) -> Unit) = Unit
                override fun unregisterLoggedInCallback() = Unit
            },
            pusherClient = object : XamarinPusherClient {
                override val betOffersPusherChannelPrefix = "sb-offers-"
                // The pusher client delivers nothing and reports no channel as subscribed.
                override fun registerReceiveDataCallback(onPusherMessage: (PusherMessage) -> Unit) = Unit
                override fun unregisterReceiveDataCallback() = Unit
                override fun subscribe(subscriber: String, channelName: String) = Unit
                override fun unsubscribe(subscriber: String, channelName: String) = Unit
                override fun isSubscribed(channelName: String) = false
            },
            longshotCallbacks = object : LongshotClientCallbacks {
                // Calls back at once with a fixed token, during registration.
                override fun registerReceiveJWTCallback(onJWTToken: (String) -> Unit) = onJWTToken("jwt")
                override fun getSiteName() = "test"
                override fun getLocale() = "en"
                // The socket URL points at the same local server under /socket.
                override fun getSocketUrl() = server.url("/socket").toString()
                // The live in-game web socket experience is reported off.
                override fun enableLiveInGameWebSocketExperience() = false
            },
            betSlipProvider = betSlip,
            campaignProvider = object : CampaignProvider {
                // Campaign ids are recorded in the order the SDK opens them.
                override fun openCampaignForId(campaignId: String) {
                    campaigns += campaignId
                }
            },
            promotionsProvider = object : PromotionsProvider {
                // Neither registration ever calls back, and each returns a do-nothing unregister,
                // so the promotions and opt-ins the SDK sees stay as they were at start.
                override fun registerUpdateOptedIn(onUpdatedOptedId: (Set<Long>) -> Unit): () -> Unit = {}
                override fun registerUpdatePromotions(onUpdatePromotions: (UserPromotionsDetailsResponse) -> Unit): () -> Unit = {}
                // The qualified name is needed: inside this object a bare promotions would read
                // the overriding property itself rather than the host's constructor value.
                override val promotions = this@SportsbookTestHost.promotions
                override fun openPromotionLink(link: String) = Unit
                override fun openPromotionTerms(promotionId: Long) = Unit
                // An opt-in is only recorded; the promotions handed to the SDK are not changed by
                // it.
                override fun optIn(promotionId: Long) {
                    optIns += promotionId
                }
            },
            featureFlagProvider = featureFlags,
            thirdPartyContentProvider = object : ThirdPartyContentProvider {
                override val thirdPartyContent = ThirdPartyContent()
            },
            appStorageProvider = object : AppStorageProvider {
                // Returns the current list once; the change callback is never called, so later
                // edits to recentSearches are not pushed to the SDK.
                override fun getRecentSearches(onRecentSearchesChanged: (List<String>) -> Unit) = recentSearches
                override suspend fun saveRecentSearches(searches: Set<String>) {
                    savedSearches = searches
                }
                // No pay table is stored, so this always yields null and a saved one is dropped.
                override suspend fun getProgressiveParlayPayTable(): String? = null
                override suspend fun saveProgressiveParlayPayTable(payTable: String) = Unit
                override suspend fun shouldShowProgressiveParlayNewBadge() = false
                override suspend fun hideProgressiveParlayNewBadge() = Unit
                override suspend fun wasProgressiveParlayTutorialDisplayed() = progressiveParlayTutorialShown
                override suspend fun progressiveParlayTutorialWasDisplayed() {
                    progressiveParlayTutorialShown = true
                }
            },
            imgGolfProvider = object : ImgGolfProvider {
                // An empty JSON object, so the mapping has no tab-to-market-group entries.
                override val imgTabToMarketGroupMapping = "{}"
            },
            currencyFormatProvider = object : CurrencyFormatProvider {
                // The currency code is ignored; every amount is shown with a dollar sign and two
                // decimals, 12.5 as $12.50.
                override fun format(amount: Double, currencyCode: String, shouldRemoveExtraCharacters: Boolean) = "$%.2f".format(amount)
                override fun format(amount: Double, shouldRemoveExtraCharacters: Boolean) = "$%.2f".format(amount)
                // No decimals here: 12.0 is shown as $12.
                override fun formatNoDoubleZeros(amount: Double, shouldRemoveExtraCharacters: Boolean) = "$%.0f".format(amount)
            },
            progressiveParlayConfigProvider = object : ProgressiveParlayConfigProvider {
                override val progressiveParlayTabIndex: Int? = null
            },
            externalEnterpriseJwtProvider = object : EnterpriseJwtProvider {
                // Calls back at once with the same fixed token as the other JWT callback.
                override fun registerReceiveJWTCallback(onJwtToken: (String?) -> Unit) = onJwtToken("jwt")
            },
            xamarinWebSocketProvider = socket,
        )
    }

    object NoFlags : FeatureFlagProvider {
        override fun isEnabled(featureFlag: FeatureFlagProvider.FeatureFlag) = false
    }

    /** The host's socket: it keeps the SDK's subscription callback, through which the test pushes updates. */
    class HostSocket : XamarinWebSocketProvider {
        /**
         * Volatile because the SDK sets it on subscribing while the test reads and invokes it from
         * its own thread.
         */
        @Volatile var action: ((String) -> Unit)? = null
        override fun subscribe(subscriber: String, eventName: XitChannelConfiguration, action: (String) -> Unit): () -> Unit {
            this.action = action
            // Only the latest subscription is kept, and any returned unsubscribe clears it, even
            // one from an earlier subscription.
            return { this.action = null }
        }
    }

    /** The host's bet slip: it records the picks it is handed and reports its progressive parlay selections back. */
    class HostBetSlip : BetSlipProvider {
        /**
         * Picks in the order the SDK hands them; removals are not applied.
         */
        val added = mutableListOf<SelectedOutcome>()
        val progressiveParlayAdded = CopyOnWriteArrayList<SelectedOutcome>()
        /**
         * Holds the SDK's callback so a test can send progressive parlay selection ids back to it.
         */
        @Volatile var progressiveParlaySelections: ((List<String>) -> Unit)? = null
        override fun handleAddOutcome(outcome: SelectedOutcome) {
            added += outcome
        }
        override fun handleRemoveOutcome(outcomeId: String) = Unit
        override fun handleAddSGP(sgp: SelectedSGP) = Unit
        override fun handleRemoveSGP(sgpId: String) = Unit
        override fun handleAddSelections(selections: List<SelectionModel>, trackingData: Map<String, String>) = Unit
        override fun handleRemoveSelections(selections: List<SelectionModel>) = Unit
        override fun handleProgressiveParlayAddOutcome(outcome: SelectedOutcome) {
            progressiveParlayAdded += outcome
        }
        override fun handleProgressiveParlayRemoveOutcome(outcomeId: String) = Unit
        /**
         * Hands back default settings as the current ones and keeps no callback, so the settings
         * never change.
         */
        override fun registerBetSlipSettingsChangedCallback(callback: (BetSlipSettings) -> Unit) = BetSlipSettings()
        override fun registerProgressiveParlaySelectionsUpdate(callback: (List<String>) -> Unit) {
            progressiveParlaySelections = callback
        }
        /**
         * No odds boost tokens to start with; the reset callback is not kept.
         */
        override fun registerResetOddsBoostTokensCallback(callback: (List<OddsBoostToken>) -> Unit) = emptyList<OddsBoostToken>()
        override fun registerResetSelectedOutcomesCallback(callback: (List<String>) -> Unit) = Unit
        override fun registerResetSelectedSGPsCallback(callback: (List<BetSlipSGP>) -> Unit) = Unit
        override fun registerValidationCallback(callback: (XitSelectedOutcome) -> Unit) = Unit
        override fun unregisterBetSlipSettingsChangedCallback() = Unit
        override fun unregisterResetOddsBoostsTokensCallback() = Unit
        override fun unregisterResetSelectedOutcomesCallback() = Unit
        override fun unregisterResetSelectedSGPsCallback() = Unit
        override fun unregisterValidationCallback() = Unit
    }

    /**
     * Every base URL is the local server's root, so the test server tells domains apart only by
     * request path.
     */
    class Domains(url: String) : SBDomainProvider {
        override val wagerBaseUrl = url
        override val scoutBaseUrl = url
        override val shelbyBaseUrl = url
        override val dugoutBaseUrl = url
        override val fanaticBaseUrl = url
        override val prePacksBaseUrl = url
        override val schraderBaseUrl = url
        override val apiBaseUrl = url
        override val blurbsBaseUrl = url
        override val sportsContentApiUrl = url
        override val blitzBaseUrl = url
        override val baseUrl = url
        /**
         * No domain gets prefixed path segments.
         */
        override val wagerPrefixedPathSegments = emptyList<String>()
        override val scoutPrefixedPathSegments = emptyList<String>()
        override val dugoutPrefixedPathSegments = emptyList<String>()
        override val fanaticPrefixedPathSegments = emptyList<String>()
        override val prePacksPrefixedPathSegments = emptyList<String>()
        override val schraderPrefixedPathSegments = emptyList<String>()
        override val blurbsPrefixedPathSegments = emptyList<String>()
        override val sportsContentPrefixedPathSegments = emptyList<String>()
    }

    /**
     * Shuts the local server down as well, so a test's own server needs no separate shutdown.
     */
    fun stop() {
        server.shutdown()
        CookieHandler.setDefault(hostCookies)
    }
}
