/*
 * Describes a challenge by an optional type and difficulty, both null by default. Moshi reads and
 * writes each ChallengeType by the string in its Json annotation.
 */
package com.jalvolia.accountplatform.contracts

import com.squareup.moshi.Json
import java.io.Serializable

data class Challenge(
    val challengeType: ChallengeType? = null,
    val difficulty: String? = null
) : Serializable {

    enum class ChallengeType (val value: String) {
        @Json(name = "Unknown")
        Unknown(value = "Unknown"),

        @Json(name = "Recaptcha")
        Recaptcha(value = "Recaptcha"),

        @Json(name = "HashCashSha256")
        HashCashSha256(value = "HashCashSha256"),

        @Json(name = "RecaptchaV3")
        RecaptchaV3(value = "RecaptchaV3");
    }

    companion object {
        /**
         * Fixes the Java serialization version so serialized Challenge objects stay readable after
         * compatible class changes.
         */
        const val serialVersionUID: Long = 1
    }
}
