/*
 * Gives any object a log tag made from its class's simple name, cut to 23 characters.
 */
package com.jalvolia.libraries.logging

private const val MAX_LENGTH = 23

val Any.TAG: String
    get() {
        var simpleName = this::class.java.simpleName
        if (simpleName.length > MAX_LENGTH) {
            simpleName = simpleName.substring(0, MAX_LENGTH)
        }
        return simpleName
    }
