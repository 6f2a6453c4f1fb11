package com.jalvolia.financialplatformsdk.domain.models

/**
 * The operator whose deposit site is used.
 */
enum class DKOperator {
    JALVOLIA,
    GOLDENNUGGET_CASINO,
}
