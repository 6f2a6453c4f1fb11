/*
 * Checks the live bet offers repository that ApiLiveBetOffersRepositoryFactory builds over real
 * networking to a MockWebServer. The server serves the logos and the live display groups and
 * answers 500 for anything else. repository() wires both push routes into one PubSubCoordinator.
 * HostPusher records subscribed channels and keeps the SDK's message callback, while HostSocket
 * keeps one action per subscriber for a test to call with a JSON update. Each test calls init on
 * an unconfined dispatcher, reads dataFlow and dataStateFlow, then pushes updates through one
 * route, or swaps the display groups response to check the empty and error states.
 */
package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvolia.networking.BaseDomain
import com.jalvolia.networking.DkNetworking
import com.jalvolia.networking.Environment
import com.jalvolia.networking.NamedValue
import com.jalvolia.pubsub.PubSubCoordinator
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
import com.jalvolia.xit.gaming.core.networking.SBNetworkingEnvironment
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.SportsbookTestHost.Domains
import com.jalvolia.xit.gaming.sportsbook.init.XamarinPubSubManager
import com.jalvolia.xit.gaming.sportsbook.init.XamarinWebSocketProvider
import com.jalvolia.xit.gaming.sportsbook.init.XitChannelConfiguration
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.pubsub.SportsbookSdkPusherClient
import com.jalvolia.xit.gaming.sportsbook.pubsub.XamarinPusherClient
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.EventChannel
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.OffersChannel
import com.jalvolia.xit.gaming.sportsbook.pubsub.contract.PusherMessage
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.builder.ApiLiveBetOffersRepositoryFactory
import com.jalvolia.xit.gaming.sportsbook.util.LeaguePlayerImageProvider
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.CookieHandler
import java.net.CookieManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The live view's data: bet offers through DkNetworking from a local server into the repository,
 * and a live offer update from the host's Pusher client through the pub/sub coordinator and the
 * offers channel into the same repository.
 */
@RunWith(AndroidJUnit4::class)
class LiveBetOffersRepositoryTest {
    private val server = MockWebServer()
    /**
     * This is a var that the dispatcher reads on each request, so a test can change the display
     * groups response between calls, as the last test does with 404 and then 503.
     */
    private var displayGroups = MockResponse().setBody(DISPLAY_GROUPS)
    /**
     * The coordinator and both channels built in repository() use these two objects, so the tests
     * reach the SDK's callbacks through them.
     */
    private val pusher = HostPusher()
    private val socket = HostSocket()

    /**
     * Saved at construction, so stop() can restore the process default after setCookieHandler
     * replaces it.
     */
    private val hostCookies = CookieHandler.getDefault()

    /** SBNetworkingEnvironment keeps cookies in the default cookie handler, which the host app sets. */
    @Before
    fun setCookieHandler() = CookieHandler.setDefault(CookieManager())

    @After
    fun stop() {
        server.shutdown()
        CookieHandler.setDefault(hostCookies)
    }

    /**
     * webSocket is passed to both channels; the Pusher test leaves it false and the socket test
     * sets it true.
     */
    private fun repository(webSocket: Boolean = false): LiveBetOffersRepository {
        server.dispatcher = object : Dispatcher() {
            // The whole path, query included, is matched, and format=json comes from each domain's
            // default parameters; any other request gets 500.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/static/logos/eventgroups?format=json" -> MockResponse().setBody(LOGOS)
                "/betoffers/v1/live/displaygroups?format=json" -> displayGroups
                else -> MockResponse().setResponseCode(500)
            }
        }
        server.start()
        val environment = Environment("Default")
        // Every domain resolves to the server root and adds format=json, and the list order is the
        // positional order SBNetworkingEnvironment takes.
        val domains = listOf("sb", "api", "scout", "blitz", "dugout", "wager", "schrader", "fanatic", "prepacks", "stadium", "blurbs")
            .map { key ->
                BaseDomain(key, mapOf(environment to { server.url("/").toString() }), { listOf(NamedValue("format", "json")) })
            }
        val networking = DkNetworking(
            environment = SBNetworkingEnvironment(
                ApplicationProvider.getApplicationContext(), environment, Gson(),
                domains[0], domains[1], domains[2], domains[3], domains[4], domains[5], domains[6], domains[7],
                domains[8], domains[9], domains[10], emptyList(),
            ),
        )
        // domains[1] is the api key and domains[0] the sb key, so both services reach the same
        // server.
        val service = networking.createService(domains[1], LiveBetOffersService::class.java)
        val dkstatic = networking.createService(domains[0], DkstaticService::class.java)
        val domainProvider = Domains(server.url("/").toString())
        // Both clients are registered on one coordinator, so either route can deliver updates to
        // the channels.
        val coordinator = PubSubCoordinator().apply {
            registerPubSubClient(SportsbookSdkPusherClient(pusher, Gson()))
            registerPubSubClient(XamarinPubSubManager(socket))
        }
        // The feature flag provider reports every flag disabled.
        val playerImages = LeaguePlayerImageProvider(
            LeagueMetadataRepository(dkstatic, domainProvider),
            domainProvider,
            object : FeatureFlagProvider {
                override fun isEnabled(featureFlag: FeatureFlagProvider.FeatureFlag) = false
            },
        )
        // Both channels read the prefix "sb-offers-" from the pusher through a lambda. With league
        // 88 this gives the channel sb-offers-88 that the first test checks.
        return ApiLiveBetOffersRepositoryFactory(
            service,
            dkstatic,
            domainProvider,
            OffersChannel({ pusher.betOffersPusherChannelPrefix }, coordinator, webSocket),
            EventChannel({ pusher.betOffersPusherChannelPrefix }, coordinator, webSocket),
            playerImages,
        ).buildRepository(DisplayGroupRequestType.Live)
    }

    /**
     * Walks dataFlow to display group "4", subcategory 7, league "88" and the given event,
     * returning null at the first missing level instead of throwing.
     */
    private fun LiveBetOffersRepository.eventOffers(eventId: String = "e1") =
        dataFlow.value["4"]?.subcategories?.get(7)?.leagueSubcategories?.get("88")?.eventOffers?.get(eventId)?.offers

    /**
     * The label of offer o1 of event e1, or null if any level on the way is absent.
     */
    private fun LiveBetOffersRepository.offerLabel(): String? = eventOffers()?.get("o1")?.label

    @Test
    fun offersLoadIntoTheRepositoryAndALiveUpdateFromTheHostReplacesThem() = runBlocking {
        val repository = repository()

        // The assertions below read the state as soon as init returns, so the load is expected to
        // have finished by then.
        repository.init(Dispatchers.Unconfined)

        assertEquals(RepositoryState.Success, repository.dataStateFlow.value)
        assertEquals("Moneyline", repository.offerLabel())
        // The expected Lions and Bears match teamName1 and teamName2 of e1 in DISPLAY_GROUPS.
        val event = repository.dataFlow.value["4"]?.subcategories?.get(7)?.events?.get("e1")
        assertEquals("Lions" to "Bears", event?.participant1 to event?.participant2)

        // Scoping updates to subcategory 7 and league 88 subscribes the league's channel, which is
        // the prefix plus the league id.
        repository.setUpdateScope(LiveBetOffersRepository.UpdateScope(subcategoryId = 7, leagueIds = listOf("88")))
        assertTrue("subscribed to the league's channel", "sb-offers-88" in pusher.channels)
        // The callback field is @Volatile and is waited for, since it may be registered from a
        // thread other than the test's.
        waitFor { pusher.callback != null }
        // The offers channel may join the host's message stream just after the callback is registered, and a
        // message before that is missed; the host's live feed sends again, and so does this one.
        waitFor {
            // OFFER_UPDATE is OFFER with its label changed, sent on channel sb-offers-88 with
            // "offers-7" as the third argument.
            pusher.callback!!(PusherMessage(OFFER_UPDATE, "sb-offers-88", "offers-7"))
            repository.offerLabel() == "Moneyline (live)"
        }
        // Ending the scope with null unsubscribes, so the recorded channel set becomes empty.
        repository.setUpdateScope(null)
        assertTrue("unsubscribed when the scope ends", pusher.channels.isEmpty())
    }

    @Test
    fun aLongshotMarketUpdateAddsANewMarketToItsEventAndChangesTheOddsOfAKnownOne() = runBlocking {
        // On the socket route, subscriptions go to HostSocket, whose actions are keyed by
        // subscriber name, and the test uses the keys "events" and "markets".
        val repository = repository(webSocket = true)
        repository.init(Dispatchers.Unconfined)
        repository.setUpdateScope(LiveBetOffersRepository.UpdateScope(subcategoryId = 7, leagueIds = listOf("88")))

        // getValue throws NoSuchElementException if nothing subscribed under that key; the event
        // update is pushed before the market that refers to e2.
        socket.actions.getValue("events")(EVENT_UPDATE)
        socket.actions.getValue("markets")(MARKET_UPDATE)
        // The change entry for o1 replaces its outcome's odds of +120 with +150.
        assertEquals(listOf("+150"), repository.eventOffers()?.get("o1")?.outcomes?.map { it.oddsAmerican })
        // e2 came with the event update, and had no offers in the league until this market came.
        val added = repository.eventOffers("e2")?.get("o2")
        assertEquals(listOf("Over" to "-110"), added?.outcomes?.map { it.label to it.oddsAmerican })
    }

    @Test
    fun aMissingListIsEmptyAndAServerErrorIsAnError() = runBlocking {
        // A 404 for the list is expected to give Empty rather than Error.
        displayGroups = MockResponse().setResponseCode(404)
        val repository = repository()
        repository.init(Dispatchers.Unconfined)
        assertEquals(RepositoryState.Empty, repository.dataStateFlow.value)

        displayGroups = MockResponse().setResponseCode(503)
        // With isRefresh = true the list is reloaded, and the 503 now set turns the state to
        // Error.
        repository.getDisplayGroups(isRefresh = true)
        assertEquals(RepositoryState.Error, repository.dataStateFlow.value)
    }

    /**
     * Polls every 10 ms for up to five seconds, then throws IllegalStateException("timed out").
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The host's Pusher client: it records the channels and hands messages to the SDK's callback. */
    private class HostPusher : XamarinPusherClient {
        override val betOffersPusherChannelPrefix = "sb-offers-"
        /**
         * This is a set, so subscribing twice records one entry and one unsubscribe removes it.
         */
        val channels = mutableSetOf<String>()
        @Volatile var callback: ((PusherMessage) -> Unit)? = null
        override fun registerReceiveDataCallback(onPusherMessage: (PusherMessage) -> Unit) {
            callback = onPusherMessage
        }
        override fun unregisterReceiveDataCallback() {
            callback = null
        }
        override fun subscribe(subscriber: String, channelName: String) {
            channels += channelName
        }
        override fun unsubscribe(subscriber: String, channelName: String) {
            channels -= channelName
        }
        override fun isSubscribed(channelName: String) = channelName in channels
    }

    /** The host's socket: it keeps the SDK's callback of each channel, through which the test pushes updates. */
    private class HostSocket : XamarinWebSocketProvider {
        /**
         * Keyed by subscriber, so a second subscription by the same subscriber replaces the first
         * action.
         */
        val actions = mutableMapOf<String, (String) -> Unit>()
        override fun subscribe(subscriber: String, eventName: XitChannelConfiguration, action: (String) -> Unit): () -> Unit {
            actions[subscriber] = action
            // The returned function unsubscribes by removing that subscriber's action.
            return { actions.remove(subscriber) }
        }
    }

    private companion object {
        /**
         * Logos for event group 88, the league id used throughout these tests, with player images
         * disabled.
         */
        val LOGOS = """{"eventgroups":[{"eventgroupId":"88","middleTerm":"nfl","enablePlayerImages":false,"teams":{"Lions":"/det.png"}}]}"""
        /**
         * Offer o1 belongs to event e1 in league 88 and subcategory 7, with one Lions outcome at
         * +120; DISPLAY_GROUPS embeds it and OFFER_UPDATE reuses it.
         */
        val OFFER = """{"providerOfferId":"o1","eventId":"e1","eventGroupId":"88","label":"Moneyline","isOpen":true,
            "offerSubcategoryId":7,"betOfferTypeId":2,"main":true,"outcomes":[{"providerOutcomeId":"x1","providerOfferId":"o1",
            "label":"Lions","oddsAmerican":"+120","oddsDecimal":2.2,"participant":"Lions"}]}"""
        /**
         * Display group 4 has subcategory 7, which holds event e1 and, under event group 88, the
         * offers as a list of lists.
         */
        val DISPLAY_GROUPS = """{"featuredDisplayGroups":[{"name":"Football","displayGroupId":"4","featuredSubcategories":[
            {"subcategoryName":"Game Lines","subcategoryId":7,"events":[{"eventId":"e1","displayGroupId":"4","eventGroupId":"88",
            "name":"Lions vs Bears","teamName1":"Lions","teamName2":"Bears","eventStatus":{"state":"NOT_STARTED"}}],
            "featuredEventGroupSubcategories":[{"eventGroupId":"88","eventGroupName":"NFL","componentId":2,"offers":[[$OFFER]]}]}]}],
            "totalLiveEvents":1}"""
        /**
         * Adds event e2 to display group 4 and league 88, both written here as numbers rather than
         * strings.
         */
        val EVENT_UPDATE = """{"event":"update","id":"s2","data":{"data":{"add":{"events":[{"eventId":"e2","displayGroupId":4,
            "eventGroupId":88,"name":"Packers vs Vikings","teamName1":"Packers","teamName2":"Vikings"}],"markets":[]},
            "change":{"events":[],"markets":[]},"remove":{"events":[]}}}}"""
        /**
         * Adds offer o2 for e2 with an Over outcome at -110 and changes o1's outcome x1 to +150,
         * and removes nothing.
         */
        val MARKET_UPDATE = """{"event":"update","id":"s1","data":{"data":{
            "add":[{"providerOfferId":"o2","eventId":"e2","eventGroupId":"88","label":"Total","main":false,"offerSubcategoryId":7,
            "outcomes":[{"providerOutcomeId":"x2","providerOfferId":"o2","label":"Over","oddsAmerican":"-110","line":44.5}]}],
            "change":[{"providerOfferId":"o1","eventId":"e1","eventGroupId":"88",
            "outcomes":[{"providerOutcomeId":"x1","providerOfferId":"o1","label":"Lions","oddsAmerican":"+150","participant":"Lions"}]}],
            "remove":[]}}}"""
        /**
         * OFFER is parsed into a map, its label replaced with "Moneyline (live)" by adding a pair,
         * and the result wrapped with eventGroupId 88. Gson reads the numbers in OFFER as doubles
         * when parsing into a map.
         */
        val OFFER_UPDATE = Gson().toJson(
            mapOf("eventGroupId" to 88, "data" to listOf(Gson().fromJson<Map<String, Any>>(OFFER, Map::class.java) + ("label" to "Moneyline (live)"))),
        )
    }
}
