/*
 * Checks that a login result serializes to the bridge's JSON and dispatches back to a handler
 * registered under its name.
 */
package com.jalvolia.accountplatform

import com.jalvolia.accountplatform.contracts.LoginResult
import com.jalvolia.mobilebase.WebMessageDispatcher
import com.jalvolia.mobilebase.contracts.JsToNativeMessageEnvelope
import com.jalvolia.mobilebase.utils.JsonUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class ContractsTest {
    @Test
    fun loginResultRoundTripsThroughTheBridgesJson() {
        val json = JsonUtils().convertToString(LoginResult(LoginResult.Status.LOGIN_NEW_ACCOUNT))
        assertEquals("""{"status":"LOGIN_NEW_ACCOUNT"}""", json)

        val dispatcher = WebMessageDispatcher()
        dispatcher.addHandler(LoginResult.LOGIN_RESULT, LoginResult::class.java) { it.status }
        // The dispatcher finds the handler by message name and returns the handler's value
        // together with the envelope's invocation id.
        val reply = dispatcher.dispatch(JsToNativeMessageEnvelope(LoginResult.LOGIN_RESULT, json, "7"))

        assertEquals(LoginResult.Status.LOGIN_NEW_ACCOUNT, reply?.resolvedValue)
        assertEquals("7", reply?.replyInvocationId)
    }
}
