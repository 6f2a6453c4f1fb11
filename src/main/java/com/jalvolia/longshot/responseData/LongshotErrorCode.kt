package com.jalvolia.longshot.responseData

import java.util.EnumSet

/**
 * Error codes in a Longshot error message; serverValue is the code the server sends.
 */
internal enum class LongshotErrorCode(val serverValue: Int) {
    AUTHENTICATION_FAILED(401),
    INTERNAL_ERROR(500),
    UNKNOWN(-1),
}

/**
 * Codes with no matching serverValue map to UNKNOWN.
 */
internal fun Int.findEnumBasedOnSeverValue(): LongshotErrorCode =
    LongshotErrorCode.values().firstOrNull { this == it.serverValue } ?: LongshotErrorCode.UNKNOWN

/**
 * Determines if the Longshot error is something that is recoverable versus something that needs user action or given up-on
 */
internal fun LongshotErrorCode.errorIsRecoverable(): Boolean {
    // Only these two codes count as recoverable. Every other code, including UNKNOWN, does not.
    return EnumSet.of(LongshotErrorCode.AUTHENTICATION_FAILED, LongshotErrorCode.INTERNAL_ERROR).contains(this)
}
