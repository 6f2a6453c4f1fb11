/*
 * Values for the includeMarkets option: EMPTY carries null and NONE the literal none.
 */
package com.jalvolia.longshot.channelConfig

enum class IncludeMarkets(val value: String?) {
    EMPTY(null),
    NONE("none")

}
