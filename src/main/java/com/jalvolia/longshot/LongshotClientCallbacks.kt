/*
 * Contract a client fills in to give the socket code its token, site name, locale, socket URL and
 * live-game switch.
 */
package com.jalvolia.longshot

interface LongshotClientCallbacks {
    fun registerReceiveJWTCallback(onJWTToken: (String) -> Unit)

    fun getSiteName(): String
    fun getLocale(): String
    fun getSocketUrl(): String
    fun enableLiveInGameWebSocketExperience(): Boolean
}
