package com.jalvolia.accountplatform.biometrics

// Error codes as reported by the biometric prompt
enum class AuthenticationError(val errorCode: Int) {
    /**
     * Codes must equal the platform's biometric error constants; the enum's ordinal is not the
     * code.
     */
    CANCELLED(13),
    AUTHENTICATION_DIALOG_DISMISSED(10),
    TOO_MANY_ATTEMPT(7),
}
