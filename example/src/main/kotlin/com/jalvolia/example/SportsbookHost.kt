/*
 * Serves as every provider the sportsbook SDK asks for, and initialize hands this one object to
 * SdkDaggerInjector for all of those roles. Each REST domain resolves to the settings' server URL
 * with its own path segment, and the socket URLs are derived from the same URL. Bet slip calls
 * update in-memory lists and notify the callbacks the SDK has registered. Opt-ins update a set
 * seeded from host.json and are pushed to listeners. Storage, Pusher subscriptions and the other
 * calls live only in fields of this instance, and each call is logged through HostLog.
 */
package com.jalvolia.example

import android.content.Context
import com.google.gson.Gson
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
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The host's sportsbook providers: every REST domain is the stand-in server (each under a path segment of its own
 * name, e.g. `/wager/...`), the bets socket and the Longshot socket are its websockets (the host gives no socket of
 * its own, so the sportsbook's Longshot client takes the live odds); the bet slip keeps the selection and the
 * progressive-parlay picks; the user's promotions come from `host.json`; storage is in memory; every call the
 * sportsbook makes is printed.
 */
class SportsbookHost(private val settings: HostSettings) :
    SBDomainProvider, EventTrackingBridge, AuthenticationProvider, BetSlipProvider,
    CampaignProvider, PromotionsProvider, FeatureFlagProvider, ThirdPartyContentProvider, AppStorageProvider,
    ImgGolfProvider, CurrencyFormatProvider, ProgressiveParlayConfigProvider, EnterpriseJwtProvider {

    /** Starts the sportsbook as the host does: its injector builds the sportsbook's component with these providers. */
    fun initialize(context: Context) {
        // pusherClient and longshotCallbacks are properties initialised during construction
        // further down, so they already exist when initialize runs after the constructor.
        SdkDaggerInjector(
            context = context,
            deviceInfo = DeviceInfo(appId = "example"),
            domainProvider = this,
            eventTrackingBridge = this,
            authenticationProvider = this,
            pusherClient = pusherClient,
            longshotCallbacks = longshotCallbacks,
            betSlipProvider = this,
            campaignProvider = this,
            promotionsProvider = this,
            featureFlagProvider = this,
            thirdPartyContentProvider = this,
            appStorageProvider = this,
            imgGolfProvider = this,
            currencyFormatProvider = this,
            progressiveParlayConfigProvider = this,
            externalEnterpriseJwtProvider = this,
        )
    }

    // ---- domains: the stand-in server ----

    override val wagerBaseUrl get() = settings.serverUrl
    override val scoutBaseUrl get() = settings.serverUrl
    override val shelbyBaseUrl get() = settings.socketUrl("")
    override val dugoutBaseUrl get() = settings.serverUrl
    override val fanaticBaseUrl get() = settings.serverUrl
    override val prePacksBaseUrl get() = settings.serverUrl
    override val schraderBaseUrl get() = settings.serverUrl
    override val apiBaseUrl get() = settings.serverUrl
    override val blurbsBaseUrl get() = settings.serverUrl
    override val sportsContentApiUrl get() = settings.serverUrl
    override val blitzBaseUrl get() = settings.serverUrl
    override val baseUrl get() = settings.serverUrl
    /**
     * Every domain shares one server, so these segments are what separate them, for example
     * /wager/… from /scout/….
     */
    override val wagerPrefixedPathSegments = listOf("wager")
    override val scoutPrefixedPathSegments = listOf("scout")
    override val dugoutPrefixedPathSegments = listOf("dugout")
    override val fanaticPrefixedPathSegments = listOf("fanatic")
    override val prePacksPrefixedPathSegments = listOf("prepacks")
    override val schraderPrefixedPathSegments = listOf("schrader")
    override val blurbsPrefixedPathSegments = listOf("blurbs")
    override val sportsContentPrefixedPathSegments = listOf("sportscontent")

    // ---- tracking and login ----

    override fun trackEvent(props: Map<String, Any>) = HostLog.received("sportsbook trackEvent $props")
    override fun isLoggedIn() = settings.loggedIn
    /**
     * The callback is invoked once, immediately, with the value from host.json. It is not stored,
     * so no later change reaches the SDK, and unregistering has nothing to clear.
     */
    override fun registerLoggedInCallback(loggedIn: (Boolean) -> Unit) = loggedIn(settings.loggedIn)
    override fun unregisterLoggedInCallback() = Unit

    // ---- Longshot: the stand-in server's socket ----

    val longshotCallbacks = object : LongshotClientCallbacks {
        // The token is the fixed text "example-jwt", delivered synchronously during registration.
        override fun registerReceiveJWTCallback(onJWTToken: (String) -> Unit) = onJWTToken("example-jwt")
        override fun getSiteName() = settings.host["siteName"]?.asString ?: "example-site"
        override fun getLocale() = "en-US"
        override fun getSocketUrl() = settings.socketUrl("websocket")
        override fun enableLiveInGameWebSocketExperience() = true
    }

    /**
     * This JWT registration takes a nullable token but gets the same fixed value, also
     * synchronously.
     */
    override fun registerReceiveJWTCallback(onJwtToken: (String?) -> Unit) = onJwtToken("example-jwt")

    // ---- bet slip: keeps the selection and the progressive-parlay picks ----

    val selectedOutcomes = CopyOnWriteArrayList<String>()
    /**
     * Set by registerResetSelectedOutcomesCallback and cleared by
     * unregisterResetSelectedOutcomesCallback.
     */
    private var resetSelectedOutcomes: ((List<String>) -> Unit)? = null

    override fun handleAddOutcome(outcome: SelectedOutcome) {
        HostLog.received("bet slip handleAddOutcome ${outcome.selectedOutcomeMetadata.outcomeId} ${outcome.displayLabel}")
        // An outcome without an id is logged but not recorded. The list keeps duplicates, so
        // adding an id twice leaves two entries.
        outcome.selectedOutcomeMetadata.outcomeId?.let(selectedOutcomes::add)
    }

    override fun handleRemoveOutcome(outcomeId: String) {
        HostLog.received("bet slip handleRemoveOutcome $outcomeId")
        // remove drops only the first occurrence of the id, so one copy remains after a double
        // add.
        selectedOutcomes.remove(outcomeId)
    }

    override fun handleAddSGP(sgp: SelectedSGP) = HostLog.received("bet slip handleAddSGP ${sgp.selectedSGPMetadata.eventId}")
    override fun handleRemoveSGP(sgpId: String) = HostLog.received("bet slip handleRemoveSGP $sgpId")

    override fun handleAddSelections(selections: List<SelectionModel>, trackingData: Map<String, String>) {
        HostLog.received("bet slip handleAddSelections ${selections.map { it.id }}")
        selectedOutcomes.addAll(selections.map { it.id })
    }

    override fun handleRemoveSelections(selections: List<SelectionModel>) {
        HostLog.received("bet slip handleRemoveSelections ${selections.map { it.id }}")
        // removeAll with the id set drops every occurrence of each id, unlike handleRemoveOutcome.
        selectedOutcomes.removeAll(selections.map { it.id }.toSet())
    }

    private val progressiveParlaySelections = CopyOnWriteArrayList<String>()
    private var progressiveParlaySelectionsUpdate: ((List<String>) -> Unit)? = null

    override fun handleProgressiveParlayAddOutcome(outcome: SelectedOutcome) {
        HostLog.received("bet slip handleProgressiveParlayAddOutcome ${outcome.selectedOutcomeMetadata.outcomeId}")
        outcome.selectedOutcomeMetadata.outcomeId?.let(progressiveParlaySelections::add)
        // The callback gets a toList snapshot, so later changes do not alter the list it was
        // handed. Nothing is sent until a callback is registered.
        progressiveParlaySelectionsUpdate?.invoke(progressiveParlaySelections.toList())
    }

    override fun handleProgressiveParlayRemoveOutcome(outcomeId: String) {
        HostLog.received("bet slip handleProgressiveParlayRemoveOutcome $outcomeId")
        progressiveParlaySelections.remove(outcomeId)
        progressiveParlaySelectionsUpdate?.invoke(progressiveParlaySelections.toList())
    }

    /**
     * Returns default settings and does not keep the callback.
     */
    override fun registerBetSlipSettingsChangedCallback(callback: (BetSlipSettings) -> Unit): BetSlipSettings {
        HostLog.received("bet slip registerBetSlipSettingsChangedCallback")
        return BetSlipSettings()
    }

    override fun registerProgressiveParlaySelectionsUpdate(callback: (List<String>) -> Unit) {
        HostLog.received("bet slip registerProgressiveParlaySelectionsUpdate")
        // A new registration replaces the previous callback, so only the latest one gets updates.
        progressiveParlaySelectionsUpdate = callback
    }

    /**
     * No odds-boost tokens are held, and the callback is not kept.
     */
    override fun registerResetOddsBoostTokensCallback(callback: (List<OddsBoostToken>) -> Unit): List<OddsBoostToken> {
        HostLog.received("bet slip registerResetOddsBoostTokensCallback")
        return emptyList()
    }

    override fun registerResetSelectedOutcomesCallback(callback: (List<String>) -> Unit) {
        HostLog.received("bet slip registerResetSelectedOutcomesCallback")
        resetSelectedOutcomes = callback
    }

    override fun registerResetSelectedSGPsCallback(callback: (List<BetSlipSGP>) -> Unit) =
        HostLog.received("bet slip registerResetSelectedSGPsCallback")
    override fun registerValidationCallback(callback: (XitSelectedOutcome) -> Unit) =
        HostLog.received("bet slip registerValidationCallback")
    override fun unregisterBetSlipSettingsChangedCallback() = HostLog.received("bet slip unregisterBetSlipSettingsChangedCallback")
    override fun unregisterResetOddsBoostsTokensCallback() = HostLog.received("bet slip unregisterResetOddsBoostsTokensCallback")

    override fun unregisterResetSelectedOutcomesCallback() {
        HostLog.received("bet slip unregisterResetSelectedOutcomesCallback")
        resetSelectedOutcomes = null
    }

    override fun unregisterResetSelectedSGPsCallback() = HostLog.received("bet slip unregisterResetSelectedSGPsCallback")
    override fun unregisterValidationCallback() = HostLog.received("bet slip unregisterValidationCallback")

    // ---- promotions: the user's promotions of host.json; an opt-in comes back opted in ----

    override val promotions: UserPromotionsDetailsResponse? =
        settings.host["promotions"]?.let { Gson().fromJson(it, UserPromotionsDetailsResponse::class.java) }
    /**
     * This initializer reads promotions, so it has to stay below that property. If the order were
     * swapped, promotions would still be null here and the set would start empty. The set holds
     * the ids of every promotion marked isOptedIn in host.json.
     */
    private val optedInPromotionIds =
        promotions?.userPromotionDetails.orEmpty().filter { it.isOptedIn }.map { it.promotion.promotionId }.toMutableSet()
    /**
     * CopyOnWriteArrayList iterates a snapshot, so a listener that unregisters itself while optIn
     * is notifying does not disturb the loop.
     */
    private val optedInUpdates = CopyOnWriteArrayList<(Set<Long>) -> Unit>()

    override fun registerUpdateOptedIn(onUpdatedOptedId: (Set<Long>) -> Unit): () -> Unit {
        optedInUpdates += onUpdatedOptedId
        // The returned function removes one occurrence of this exact listener, so a listener
        // registered twice needs two calls.
        return { optedInUpdates -= onUpdatedOptedId }
    }

    /**
     * Returns a no-op unregister, and the callback is never kept.
     */
    override fun registerUpdatePromotions(onUpdatePromotions: (UserPromotionsDetailsResponse) -> Unit): () -> Unit = {}
    override fun openPromotionLink(link: String) = HostLog.received("openPromotionLink $link")
    override fun openPromotionTerms(promotionId: Long) = HostLog.received("openPromotionTerms $promotionId")

    override fun optIn(promotionId: Long) {
        HostLog.received("promotion optIn $promotionId")
        optedInPromotionIds += promotionId
        // With {7} seeded, optIn(9) sends {7, 9} to every listener. Calling optIn(9) again leaves
        // the set unchanged but still sends {7, 9}, each time as a fresh copy.
        optedInUpdates.forEach { it(optedInPromotionIds.toSet()) }
    }

    // ---- campaigns, flags, content ----

    override fun openCampaignForId(campaignId: String) = HostLog.received("openCampaignForId $campaignId")
    /**
     * The flags are parsed from host.json on every call, and only a JSON boolean true counts. The
     * string "true" or a missing flag gives false.
     */
    override fun isEnabled(featureFlag: FeatureFlagProvider.FeatureFlag) = settings.featureFlags[featureFlag.name] == true
    override val thirdPartyContent = ThirdPartyContent()
    override val imgTabToMarketGroupMapping get() = settings.host["imgTabToMarketGroupMapping"]?.asString ?: "{}"
    override val progressiveParlayTabIndex: Int? = null

    override fun format(amount: Double, currencyCode: String, shouldRemoveExtraCharacters: Boolean) =
        NumberFormat.getCurrencyInstance(Locale.US).apply { currency = Currency.getInstance(currencyCode) }.format(amount)
    override fun format(amount: Double, shouldRemoveExtraCharacters: Boolean) = format(amount, settings.currency, shouldRemoveExtraCharacters)
    override fun formatNoDoubleZeros(amount: Double, shouldRemoveExtraCharacters: Boolean) =
        format(amount, shouldRemoveExtraCharacters).removeSuffix(".00")

    // ---- storage: in memory ----

    private var recentSearches: List<String> = emptyList()
    private var payTable: String? = null
    private var newBadgeHidden = false
    private var tutorialDisplayed = false

    /**
     * Returns the current list without keeping the change callback.
     */
    override fun getRecentSearches(onRecentSearchesChanged: (List<String>) -> Unit) = recentSearches
    override suspend fun saveRecentSearches(searches: Set<String>) {
        // Order follows the set's iteration, and the list replaces any earlier searches rather
        // than merging with them.
        recentSearches = searches.toList()
    }
    override suspend fun getProgressiveParlayPayTable() = payTable
    override suspend fun saveProgressiveParlayPayTable(payTable: String) {
        this.payTable = payTable
    }
    /**
     * The new badge shows until hideProgressiveParlayNewBadge is called on this instance. Nothing
     * survives a new SportsbookHost.
     */
    override suspend fun shouldShowProgressiveParlayNewBadge() = !newBadgeHidden
    override suspend fun hideProgressiveParlayNewBadge() {
        newBadgeHidden = true
    }
    override suspend fun wasProgressiveParlayTutorialDisplayed() = tutorialDisplayed
    override suspend fun progressiveParlayTutorialWasDisplayed() {
        tutorialDisplayed = true
    }

    // ---- the host's Pusher client: prints what the sportsbook asks; no Pusher server here ----

    val pusherClient = object : XamarinPusherClient {
        // Only channel names are kept and the subscriber is ignored. If two subscribers share a
        // channel, one unsubscribe makes isSubscribed false for both.
        private val subscribed = mutableSetOf<String>()
        override val betOffersPusherChannelPrefix = "example-bet-offers-"
        // The message callback is logged but not kept, so no PusherMessage is ever delivered.
        override fun registerReceiveDataCallback(onPusherMessage: (PusherMessage) -> Unit) =
            HostLog.received("Pusher registerReceiveDataCallback")
        override fun unregisterReceiveDataCallback() = HostLog.received("Pusher unregisterReceiveDataCallback")
        override fun subscribe(subscriber: String, channelName: String) {
            HostLog.received("Pusher subscribe $subscriber $channelName")
            subscribed += channelName
        }
        override fun unsubscribe(subscriber: String, channelName: String) {
            HostLog.received("Pusher unsubscribe $subscriber $channelName")
            subscribed -= channelName
        }
        override fun isSubscribed(channelName: String) = channelName in subscribed
    }
}
