/*
 * Points the client at the preprod socket URL and site name, with live in-game updates switched
 * on.
 */
package com.jalvolia.longshot

object LongshotPreProdEnvironment : LongshotConfiguration {
    /**
     * Calls the callback at once, on the caller's thread, with a fixed literal string.
     */
    override fun registerReceiveJWTCallback(onJWTToken: (String) -> Unit) {
        onJWTToken.invoke("INSERT TOKEN HERE")
    }

    override fun getSiteName() = LongshotConfiguration.preprod_site_name
    override fun getLocale() = LongshotConfiguration.locale
    override fun getSocketUrl() = LongshotConfiguration.preprod_url
    override fun enableLiveInGameWebSocketExperience(): Boolean = true

}
