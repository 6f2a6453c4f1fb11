package com.jalvolia.xit.gaming.core.networking.util

/**
 * Enum class to indicate what retry mechanism should be set
 * 1. ExponentialBackOff: With each failed retry attempt, exponentially increase the delay before the next retry attempt
 * 2. FixedBackOff:Retry with delays that are constant
 * 3. Immediate: retry immediately without sleeping
 */
enum class RetryMechanism {
    /**
     * The constants carry no delay values; each only selects a strategy.
     */
    ExponentialBackOff,
    FixedBackOff,
    Immediate,
}
