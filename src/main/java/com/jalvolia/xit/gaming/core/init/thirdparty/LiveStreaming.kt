/*
 * Holds the live-streaming provider names and media types, both empty by default.
 */
package com.jalvolia.xit.gaming.core.init.thirdparty

data class LiveStreaming(
    val providers: List<String> = emptyList(),
    val mediaTypes: List<String> = emptyList(),
)
