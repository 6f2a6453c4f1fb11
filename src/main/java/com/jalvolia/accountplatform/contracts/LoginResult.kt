/*
 * Wraps one of five login outcomes as a JsMessagePayload, from success and failure to password
 * reset, signup request or new account. The companion exposes the LOGIN_RESULT name.
 */
package com.jalvolia.accountplatform.contracts

import com.jalvolia.mobilebase.contracts.JsMessagePayload
import java.io.Serializable

class LoginResult(val status: LoginResult.Status) : JsMessagePayload {
    enum class Status : Serializable {
        LOGIN_SUCCESS,
        LOGIN_FAILURE,
        LOGIN_RESET_PASSWORD,
        LOGIN_SIGNUP_REQUESTED,
        LOGIN_NEW_ACCOUNT;

        companion object {
            const val serialVersionUID: Long = 1
        }
    }

    companion object {
        const val LOGIN_RESULT = "LOGIN_RESULT"
    }
}
