/*
 * Wraps one of three registration outcomes as a JsMessagePayload: success, or a request to switch
 * to signup or login. The companion exposes the REGISTRATION_RESULT name.
 */
package com.jalvolia.accountplatform.contracts

import com.jalvolia.mobilebase.contracts.JsMessagePayload
import java.io.Serializable

class RegistrationResult(val status: RegistrationResult.Status) : JsMessagePayload {

    enum class Status : Serializable {
        REG_SUCCESS,
        LOGIN_SIGNUP_REQUESTED,
        REG_LOGIN_REQUESTED;

        companion object {
            const val serialVersionUID: Long = 1
        }
    }

    companion object {
        const val REGISTRATION_RESULT = "REGISTRATION_RESULT"
    }

}
