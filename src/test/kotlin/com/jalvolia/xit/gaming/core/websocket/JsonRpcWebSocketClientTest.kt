/*
 * Runs the JSON-RPC web socket client against a MockWebServer whose scripted socket answers by
 * method name and records every request it receives in a queue. The tests then match the client's
 * results and ids against those recorded requests. The server takes one upgrade, and after each
 * test the client is disconnected and the server shut down.
 */
package com.jalvolia.xit.gaming.core.websocket

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonRpcWebSocketClientTest {
    data class Text(val text: String)

    /**
     * The reply type is generic, so Gson needs a TypeToken to keep Text as the result type.
     */
    private val type = object : TypeToken<JsonRpcResponseBase<Text>>() {}.type
    private val received = LinkedBlockingQueue<JsonObject>()
    private val server = MockWebServer().apply {
        // Answers Echo once and Watch twice, each with the request's id, plus a reply to another id
        enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val request = Gson().fromJson(text, JsonObject::class.java).also(received::add)
                val id = request["id"].asString
                val reply = { replyId: String, word: String -> webSocket.send("""{"id":"$replyId","result":{"text":"$word"}}""") }
                when (request["method"].asString) {
                    "Echo" -> reply(id, request["params"].asJsonObject["text"].asString)
                    "Watch" -> {
                        // A reply with a foreign id goes first, so the subscription only passes
                        // the test if it filters by id.
                        reply("someone-else", "not yours")
                        reply(id, "first")
                        reply(id, "second")
                    }
                    "Unsubscribe" -> webSocket.send("""{"id":"$id","result":"Unsubscribed"}""")
                }
            }

            // Answering the close frame lets the client's disconnect in stop finish its handshake.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
            }
        }))
        start()
    }

    private val client = object : JsonRpcWebSocketClient(null) {
        // The mock server's HTTP URL becomes its web socket URL by scheme, http to ws.
        override fun getSocketUrl() = server.url("/rpc").toString().replace("http", "ws")
    }

    @After
    fun stop() {
        runBlocking { client.disconnect() }
        server.shutdown()
    }

    @Test
    fun connectsWithClientHeadersAndAnswersARequest() = runBlocking {
        withTimeout(5_000) { client.connect() }
        assertTrue(client.isConnected)
        // The first recorded request is the upgrade, which carries the client's headers.
        assertEquals("Android", server.takeRequest().getHeader("X-Client-OS"))

        val reply = withTimeout(5_000) { client.requestData<Text, Text>(Text("hello"), "Echo", type) }

        assertEquals(Text("hello"), reply.result)
        assertEquals(received.poll(1, TimeUnit.SECONDS)!!["id"].asString, reply.id)
    }

    @Test
    fun aSubscriptionGetsOnlyRepliesWithItsIdAndUnsubscribesWhenClosed() = runBlocking {
        withTimeout(5_000) { client.connect() }

        val replies = withTimeout(5_000) {
            // take(2) cancels the collection after two matching replies; that cancellation is what
            // should send Unsubscribe, hence the longer poll below.
            client.requestAndSubscribe<Text, Text>(Text("scores"), "Watch", type).take(2).toList()
        }

        val id = received.poll(1, TimeUnit.SECONDS)!!["id"].asString
        assertEquals(listOf(Text("first"), Text("second")), replies.map { it.result })
        assertTrue(replies.all { it.id == id })
        val unsubscribe = received.poll(5, TimeUnit.SECONDS)!!
        assertEquals("Unsubscribe" to id, unsubscribe["method"].asString to unsubscribe["id"].asString)
    }
}
