/*
 * Runs the Pusher-backed pub/sub clients against a MockWebServer that speaks enough of the Pusher
 * WebSocket protocol: it confirms the connection and each subscribe, pushes a gzipped, base64
 * payload in chunks, and records the events it receives. onLocalServer swaps each client's private
 * Pusher for one pointed at that server. Server-side events and Recorder calls share one queue, so
 * tests can check the order of subscribe, unsubscribe and close. The tests check that the
 * coordinator passes a subscription on to clients and that chunks are reassembled, and that two
 * subscriptions on one channel share a single Pusher subscription until both are released.
 */
package com.jalvolia.pubsub

import com.jalvolia.pubsub.clients.PusherClient
import com.jalvolia.pubsub.clients.SimplePusherClient
import com.jalvolia.pubsub.responseData.ChunkedChannelData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import java.io.ByteArrayOutputStream
import java.lang.reflect.Type
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PubSubCoordinatorTest {
    /** A pushed payload: the chunk fields while it comes in pieces, then the price. */
    class Odds(
        @SerializedName("ChunkIndex") override val index: Int,
        @SerializedName("UniqueId") override val uniqueId: String,
        @SerializedName("IsCompressed") override val isCompressed: Boolean,
        @SerializedName("Data") override val data: String,
        @SerializedName("Chunks") override val chunkCount: Int,
        val price: String?,
    ) : ChunkedChannelData

    /**
     * Server-side events as "event channel", Recorder calls and "closed", in arrival order.
     */
    private val received = LinkedBlockingQueue<String>()

    @Volatile
    private var socket: WebSocket? = null

    /** Speaks the Pusher protocol; on subscribe it pushes a gzipped body in two chunks, out of order and once twice. */
    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
            socket = webSocket
            // Connection-established handshake carrying a socket id and activity timeout.
            webSocket.send("""{"event":"pusher:connection_established","data":"{\"socket_id\":\"1.1\",\"activity_timeout\":120}"}""")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = Gson().fromJson(text, JsonObject::class.java)
            // Both subscribe and unsubscribe name the channel inside data.
            val channel = message["data"].asJsonObject["channel"].asString
            if (message["event"].asString == "pusher:subscribe") {
                webSocket.send("""{"event":"pusher_internal:subscription_succeeded","channel":"$channel","data":"{}"}""")
                val body = gzipBase64("""{"price":"+150"}""")
                // The base64 text is split after its first 10 characters into two pieces.
                val pieces = listOf(body.take(10), body.drop(10))
                // Sends chunk 1, then 0, then 1 again; the test expects these to reach the
                // subscriber as the single price +150.
                for (index in listOf(1, 0, 1)) {
                    val chunk = """{"ChunkIndex":$index,"Chunks":2,"UniqueId":"u1","IsCompressed":true,"Data":"${pieces[index]}"}"""
                    webSocket.send(Gson().toJson(mapOf("event" to "update", "channel" to channel, "data" to chunk)))
                }
            }
            // Recorded after the replies, so what the test pushes next follows them
            received += "${message["event"].asString} $channel"
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Recorded when the client closes the connection; the close is then answered with code
            // 1000.
            received += "closed"
            webSocket.close(1000, null)
        }
    }

    private val server = MockWebServer().apply {
        // Two upgrades, enough for the two clients the second test connects one after the other.
        repeat(2) { enqueue(MockResponse().withWebSocketUpgrade(listener)) }
        start()
    }

    private fun gzipBase64(text: String): String {
        // Closing the GZIPOutputStream through use writes the gzip trailer before the bytes are
        // read.
        val bytes = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(text.toByteArray()) } }
        return Base64.getEncoder().encodeToString(bytes.toByteArray())
    }

    /** A client that records what reaches it. */
    private inner class Recorder(override val supportedChannelNames: Set<String>) : PubSubManager {
        override fun addChannelName(channelName: String) = Unit
        override fun removeChannelName(channelName: String) = Unit
        override fun <T> subscribe(channelName: String, eventName: String, action: (T) -> Unit, type: Type): () -> Unit {
            // The count of supported names tells the two Recorders apart in the queue.
            received += "recorder ${supportedChannelNames.size} $channelName"
            // The returned lambda is the unsubscribe, recorded in the same queue.
            return { received += "recorder ${supportedChannelNames.size} unsubscribed" }
        }
    }

    @After
    fun stop() = server.shutdown()

    /** Points the client's Pusher at the local server. */
    private fun onLocalServer(client: PubSubManager) {
        val local = PusherOptions().setHost(server.hostName).setWsPort(server.port).setUseTLS(false)
        // Replaces the client's private pusher field by reflection with one using the mock
        // server's host and port without TLS.
        client.javaClass.getDeclaredField("pusher").apply { isAccessible = true }.set(client, Pusher("key", local))
    }

    /** Pushes a price on the odds channel; true once it reaches [queue]. */
    private fun push(queue: LinkedBlockingQueue<Any>, price: String): Boolean {
        socket!!.send(Gson().toJson(mapOf("event" to "update", "channel" to "odds", "data" to """{"price":"$price"}""")))
        // Polls until an item whose JSON contains the price arrives; generateSequence ends on a
        // null poll, so false means five seconds passed without it.
        return generateSequence { queue.poll(5, TimeUnit.SECONDS) }.any { Gson().toJson(it).contains(price) }
    }

    @Test
    fun aSubscriptionReachesEachSupportingClientAndChunksArriveAsOnePayload() {
        val pusherClient = PusherClient("key", "mt1", "%s/auth", "http://127.0.0.1")
        onLocalServer(pusherClient)
        // Registers odds with the Pusher client before the coordinator passes subscriptions on.
        pusherClient.addChannelName("odds")
        val coordinator = PubSubCoordinator().apply {
            registerPubSubClient(pusherClient)
            registerPubSubClient(Recorder(emptySet()))
            registerPubSubClient(Recorder(setOf("scores")))
        }
        val prices = LinkedBlockingQueue<String?>()

        // The chunk fields parsed into Odds let the client reassemble the pushed body before the
        // price is read.
        val unsubscribe = coordinator.subscribe("odds", "update", { odds: Odds -> prices += odds.price }, Odds::class.java)

        // The recorder with no names gets the subscription before the Pusher client's subscribe
        // reaches the server.
        assertEquals("recorder 0 odds", received.poll(5, TimeUnit.SECONDS))
        assertEquals("pusher:subscribe odds", received.poll(5, TimeUnit.SECONDS))
        assertEquals("+150", prices.poll(5, TimeUnit.SECONDS))
        unsubscribe()
        // Every client lets go, and the last channel released closes Pusher's connection
        val expected = setOf("recorder 0 unsubscribed", "closed")
        val after = mutableSetOf<String>()
        // Collects until both entries are seen or a poll times out, since their order is not
        // fixed.
        while (!after.containsAll(expected)) after += received.poll(5, TimeUnit.SECONDS) ?: break
        assertTrue(after.toString(), after.containsAll(expected))
        // No price is delivered after unsubscribing.
        assertEquals(null, prices.poll(100, TimeUnit.MILLISECONDS))
    }

    @Test
    fun twoSubscriptionsShareAChannelAndReleasingOneKeepsTheOther() {
        // The same checks run on both client kinds, each on its own connection.
        for (client in listOf(PusherClient("key", "mt1", "%s/auth", "http://127.0.0.1"), SimplePusherClient("key", "mt1"))) {
            onLocalServer(client)
            val first = LinkedBlockingQueue<Any>()
            val second = LinkedBlockingQueue<Any>()

            val releaseFirst = client.subscribe("odds", "update", { it: Any -> first += it }, Odds::class.java)
            assertEquals("pusher:subscribe odds", received.poll(5, TimeUnit.SECONDS))
            // A second subscription to the channel that is already subscribed.
            val releaseSecond = client.subscribe("odds", "update", { it: Any -> second += it }, Odds::class.java)
            // Pusher hands events on from its own thread: once this one is through, no earlier chunk is still on its way
            assertTrue(push(first, "+100"))
            releaseFirst()

            // Only the subscription still held gets the update, and the channel stays subscribed until it lets go
            assertTrue(push(second, "+200"))
            assertEquals(null, first.poll(100, TimeUnit.MILLISECONDS))
            // Nothing reached the server: the second subscribe sent no new pusher:subscribe, and
            // releasing the first sent no unsubscribe.
            assertEquals(emptyList<String>(), received.toList())
            releaseSecond()
            // Releasing the last subscription closes the connection.
            assertTrue(generateSequence { received.poll(5, TimeUnit.SECONDS) }.any { it == "closed" })
        }
    }
}
