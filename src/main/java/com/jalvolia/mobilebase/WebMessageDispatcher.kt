package com.jalvolia.mobilebase

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.jalvolia.libraries.logging.DkLog
import com.jalvolia.mobilebase.contracts.DkJsNativeMessageWithReply
import com.jalvolia.mobilebase.contracts.JsToNativeMessageEnvelope
import com.jalvolia.mobilebase.utils.JsonUtils
import java.io.Serializable

/**
 * Routes the messages that a page sends over the JS bridge to the handler added for their name, and builds the
 * reply that goes back to the page.
 */
class WebMessageDispatcher {
    private class Handler<T : Any>(
        val typeAdapter: Class<T>,
        val fn: (T) -> Any?,
    ) {
        @Suppress("UNCHECKED_CAST")
        fun handle(payloadJson: String?): Any? {
            val payload = if (typeAdapter == Unit::class.java) {
                Unit as T
            } else {
                JsonUtils().convertToObject(payloadJson, typeAdapter) as T?
                    ?: throw IllegalArgumentException("the message has no payload")
            }
            return fn(payload)
        }
    }

    private val handlers = LinkedHashMap<String, Handler<*>>()

    /**
     * Handles messages named [type]: their `payloadJson` is read as [typeAdapter] (`Unit` for none), and what [fn]
     * returns is the reply's resolved value.
     */
    fun <T : Any> addHandler(
        type: String,
        typeAdapter: Class<T>,
        fn: (T) -> Any?,
    ) {
        handlers[type] = Handler(typeAdapter, fn)
    }

    /**
     * The messages that have a handler, told to the page in its app context.
     */
    val messageInfo: Map<String, MessageInfo>
        get() = handlers.mapValues { (_, handler) -> MessageInfo(hasPayload = handler.typeAdapter != Unit::class.java) }

    /**
     * Runs the handler of the message; gives the reply when the page waits for one.
     */
    fun dispatch(envelope: JsToNativeMessageEnvelope): DkJsNativeMessageWithReply? {
        val result = runCatching {
            val handler = handlers[envelope.name] ?: throw IllegalArgumentException("no handler for ${envelope.name}")
            handler.handle(envelope.payloadJson)
        }
        result.exceptionOrNull()?.let { DkLog.w(TAG, "message ${envelope.name} failed", it) }
        val replyInvocationId = envelope.replyInvocationId ?: return null
        return DkJsNativeMessageWithReply(
            resolvedValue = result.getOrNull()?.takeUnless { it == Unit },
            error = result.exceptionOrNull()?.message,
            replyInvocationId = replyInvocationId,
        )
    }

    private companion object {
        const val TAG = "WebMessageDispatcher"
    }
}

/**
 * What the page is told about a message that native code handles.
 */
data class MessageInfo(
    val hasPayload: Boolean,
) : Serializable {
    companion object {
        const val serialVersionUID = 1L
    }
}

/**
 * The object a configured page calls as `window.dkNativeBridge.postMessage(json)` with a [JsToNativeMessageEnvelope]
 * in JSON. The message is handled on the main thread while the web view shows a page that [isEnabledFor] lets have
 * the bridge; a reply is passed to the page's
 * `window.dkNativeBridgeReply(reply)` as a [DkJsNativeMessageWithReply].
 */
internal class WebViewJavascriptBridge(
    private val webView: WebView,
    private val dispatcher: WebMessageDispatcher,
    private val isEnabledFor: (pageUrl: String) -> Boolean,
) {
    @JavascriptInterface
    fun postMessage(envelopeJson: String) {
        val envelope = runCatching { gson.fromJson(envelopeJson, JsToNativeMessageEnvelope::class.java) }
            .onFailure { DkLog.w(TAG, "unreadable message $envelopeJson", it) }
            .getOrNull() ?: return
        mainThread.post {
            // The object stays in the web view when it moves on, so a later page of another origin is not answered
            // (before a page has loaded, the web view has no URL).
            if (webView.url?.let(isEnabledFor) == false) return@post
            dispatcher.dispatch(envelope)?.let { reply ->
                webView.evaluateJavascript(
                    "window.$REPLY_FUNCTION && window.$REPLY_FUNCTION(${gson.toJson(reply)})",
                    null,
                )
            }
        }
    }

    companion object {
        const val NAME = "dkNativeBridge"
        const val REPLY_FUNCTION = "dkNativeBridgeReply"
        private const val TAG = "WebViewJavascriptBridge"
        private val gson = Gson()
        private val mainThread = Handler(Looper.getMainLooper())
    }
}
