/*
 * Runs a LongshotClient, registered with a PubSubCoordinator, against a MockWebServer WebSocket
 * that records every JSON message it receives and answers each subscribe with scripted replies.
 * Sent requests, delivered responses and tracked event props go into blocking queues that the
 * tests poll with timeouts, so each assertion waits for the next item in the order the socket and
 * callbacks produced it. The server must be built before coordinator() is called, since the
 * client's socket URL points at it. The first test follows a subscription from request to
 * unsubscribe and close; the second follows an error that resubscribes and one that ends the
 * subscription.
 */
package com.jalvolia.longshot.clients

import com.jalvolia.longshot.LongshotClientCallbacks
import com.jalvolia.longshot.channelConfig.EventUpdateChannelConfiguration
import com.jalvolia.longshot.channelConfig.Projection
import com.jalvolia.longshot.channelConfig.RealTimeUpdatesEntityType
import com.jalvolia.longshot.responseData.LongshotResponse
import com.jalvolia.pubsub.PubSubCoordinator
import com.jalvolia.tracking.Event
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.tracking.TrackingManager
import com.jalvolia.tracking.manager.omnom.event.OmnomEvent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LongshotClientTest {
    /**
     * Every message the server receives, plus a synthetic "closed" entry when the client closes
     * the socket.
     */
    private val requests = LinkedBlockingQueue<JsonObject>()
    private val responses = LinkedBlockingQueue<LongshotResponse>()
    /**
     * Props of each OmnomEvent the client tracks.
     */
    private val tracked = LinkedBlockingQueue<Map<String, Any>>()

    /** Answers the count-th subscribe request with the replies that reply(id, count) gives. */
    private fun server(reply: (id: String, count: Int) -> List<String>) = MockWebServer().apply {
        enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                // The request is recorded before any reply is sent, so it always sits in the queue
                // ahead of the responses it triggers.
                val request = Gson().fromJson(text, JsonObject::class.java).also(requests::add)
                if (request["method"].asString == "subscribe") {
                    // The count is 1 for the first subscribe and grows with each resubscribe, so
                    // the second test can answer 401 first and 403 after.
                    reply(request["id"].asString, ++subscribes).forEach(webSocket::send)
                }
            }

            // A client-initiated close appears in the request queue after the unsubscribe;
            // answering with code 1000 completes the close handshake.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                requests += JsonObject().apply { addProperty("method", "closed") }
                webSocket.close(1000, null)
            }
        }))
        start()
    }

    /**
     * Shared by the listener for the whole test and never reset between subscribes.
     */
    private var subscribes = 0
    /**
     * Kept so stop() can shut the server down and the first test can read the upgrade request's
     * headers.
     */
    private var server: MockWebServer? = null

    private fun coordinator(server: MockWebServer): PubSubCoordinator {
        var tokens = 0
        val callbacks = object : LongshotClientCallbacks {
            // Each token request is answered at once with a new value, jwt-1 then jwt-2, so a
            // resubscribe can be seen to fetch a fresh token.
            override fun registerReceiveJWTCallback(onJWTToken: (String) -> Unit) = onJWTToken("jwt-${++tokens}")
            override fun getSiteName() = "site-a"
            override fun getLocale() = "en-US"
            // Turns the mock server's http URL into the ws scheme the client connects with.
            override fun getSocketUrl() = server.url("/websocket").toString().replace("http", "ws")
            override fun enableLiveInGameWebSocketExperience() = true
        }
        val tracking = TrackingCoordinator().apply {
            registerTrackingManager(object : TrackingManager {
                override fun trackEvent(event: Event) {
                    tracked += (event as OmnomEvent).props
                }
            })
        }
        this.server = server
        // The header lambda's X-Client-OS value is expected on the WebSocket upgrade request.
        val client = LongshotClient(callbacks, { mapOf("X-Client-OS" to "Android") }, tracking)
        return PubSubCoordinator().apply { registerPubSubClient(client) }
    }

    private fun PubSubCoordinator.subscribeToEvent42() = subscribe(
        "events",
        EventUpdateChannelConfiguration(RealTimeUpdatesEntityType.All, null, "42", Projection.BET_OFFERS).channelParam(),
        { response: LongshotResponse -> responses += response },
        object : TypeToken<LongshotResponse>() {}.type,
    )

    /**
     * For a reply whose data is {"data":{"n":1}}, the tests read n = 1 from the object this
     * returns.
     */
    private fun LongshotResponse.payload() = data.convertDataToType<JsonObject>(JsonObject::class.java)

    @After
    fun stop() {
        server?.shutdown()
    }

    @Test
    fun aChannelSubscriptionGetsItsRepliesAndUnsubscribes() {
        val coordinator = coordinator(server { id, _ ->
            listOf(
                """{"id":"other","event":"update","data":{"data":{"n":0}}}""",
                """{"id":"$id","event":"subscribed","data":{"data":{"n":1}}}""",
                """{"id":"$id","event":"update","data":{"data":{"n":2}}}""",
            )
        })

        val unsubscribe = coordinator.subscribeToEvent42()

        // The subscribe request; its id is later matched against the unsubscribe.
        val request = requests.poll(5, TimeUnit.SECONDS)!!
        val params = request["params"].asJsonObject
        assertEquals("events jwt-1 site-a", "${params["entity"].asString} ${params["jwt"].asString} ${params["siteName"].asString}")
        // The event id 42 becomes a filter expression in the query params, and
        // Projection.BET_OFFERS is sent as "betOffers".
        assertEquals("\$filter=id eq '42'", params["queryParams"].asJsonObject["query"].asString)
        assertEquals("betOffers", params["queryParams"].asJsonObject["projection"].asString)
        // The first HTTP request the server took is the WebSocket upgrade, which carries the extra
        // headers.
        assertEquals("Android", server!!.takeRequest().getHeader("X-Client-OS"))
        // The reply with id "other" is not delivered, so these two are the subscribed and update
        // replies for this subscription, in order.
        val first = responses.poll(5, TimeUnit.SECONDS)!!
        val second = responses.poll(5, TimeUnit.SECONDS)!!
        assertEquals(listOf("subscribed" to 1, "update" to 2), listOf(first, second).map { it.event to it.payload()!!["n"].asInt })

        unsubscribe()

        // The unsubscribe reuses the subscribe request's id.
        val unsubscribeRequest = requests.poll(5, TimeUnit.SECONDS)!!
        assertEquals("unsubscribe" to request["id"].asString, unsubscribeRequest["method"].asString to unsubscribeRequest["id"].asString)
        // With no subscription left, the client closes the socket.
        assertEquals("closed", requests.poll(5, TimeUnit.SECONDS)!!["method"].asString)
        // Tracking fires with a channel name built from the event id and the entity type.
        assertEquals("Event.42.All", tracked.poll(1, TimeUnit.SECONDS)!!["ChannelName"])
        // Nothing more is delivered after unsubscribing.
        assertNull(responses.poll(100, TimeUnit.MILLISECONDS))
    }

    @Test
    fun aRecoverableErrorResubscribesWithAFreshTokenAndAnotherEndsTheSubscription() {
        val coordinator = coordinator(server { id, count ->
            val code = if (count == 1) 401 else 403
            listOf(
                """{"id":"$id","event":"exception","data":"failed","error":{"code":$code,"message":"refused"}}""",
                """{"id":"$id","event":"update","data":{"data":{"n":$count}}}""",
            )
        })

        coordinator.subscribeToEvent42()

        val first = requests.poll(5, TimeUnit.SECONDS)!!
        // The resubscribe after the 401 keeps the same id but carries the second token.
        val again = requests.poll(5, TimeUnit.SECONDS)!!
        assertEquals(first["id"], again["id"])
        assertEquals(listOf("jwt-1", "jwt-2"), listOf(first, again).map { it["params"].asJsonObject["jwt"].asString })
        // Both exceptions reach the callback; the update sent between them, after the 401, carries
        // no error.
        val delivered = List(3) { responses.poll(5, TimeUnit.SECONDS)!! }
        assertEquals(listOf(401, null, 403), delivered.map { it.error?.code })
        // The update after the unrecoverable error is not delivered; the subscription and, as the last, the socket close
        assertNull(responses.poll(200, TimeUnit.MILLISECONDS))
        assertEquals("Event.42.All", tracked.poll(1, TimeUnit.SECONDS)!!["ChannelName"])
        assertEquals("closed", requests.poll(5, TimeUnit.SECONDS)!!["method"].asString)
    }
}
