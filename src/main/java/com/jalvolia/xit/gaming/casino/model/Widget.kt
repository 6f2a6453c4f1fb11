/*
 * Pairs a key with a string map, which is empty when omitted, though null is still allowed.
 */
package com.jalvolia.xit.gaming.casino.model

data class Widget(val key: String, val values: Map<String, String>? = emptyMap())
