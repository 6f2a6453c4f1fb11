package com.jalvolia.example

import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the host received from the SDK: every call into a host provider or callback is printed as it happens and kept,
 * so that the start can list them all at the end.
 */
object HostLog {
    val calls = CopyOnWriteArrayList<String>()

    fun received(call: String) {
        calls += call
        println("host received: $call")
    }
}
