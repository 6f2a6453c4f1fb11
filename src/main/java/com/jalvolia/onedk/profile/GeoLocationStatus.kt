/*
 * Defines three geolocation states and turns a string into one of them by matching enum names
 * case-insensitively, so "warning" or "Loading" resolve correctly.
 */
package com.jalvolia.onedk.profile

enum class GeoLocationStatus {
    SUCCESS, WARNING, LOADING;

    companion object {
        @Suppress("ReturnCount")
        fun from(value: String): GeoLocationStatus {
            GeoLocationStatus.values().forEach {
                if (it.name.equals(value, ignoreCase = true))
                    return it
            }
            // Any string that matches no name, such as "error", falls back to SUCCESS instead of
            // throwing.
            return SUCCESS
        }
    }
}
