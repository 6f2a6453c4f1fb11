/*
 * Wraps an attestation Status, either OPEN or CLOSE, as a JsMessagePayload. The enum is
 * Serializable, and the outer companion holds the ATTESTATION_RESULT name.
 */
package com.jalvolia.accountplatform.contracts

import com.jalvolia.mobilebase.contracts.JsMessagePayload
import java.io.Serializable

class AttestationResult(val status: AttestationResult.Status): JsMessagePayload {

    enum class Status: Serializable {
        OPEN,
        CLOSE;

        companion object {
            const val serialVersionUID: Long = 1
        }
    }

    companion object {
        const val ATTESTATION_RESULT = "ATTESTATION_RESULT"
    }
}
