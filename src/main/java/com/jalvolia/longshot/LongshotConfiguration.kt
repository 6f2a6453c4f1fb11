/*
 * Holds compile-time connection settings for the test, preprod and prod environments, which the
 * environment objects return from the callback methods.
 */
package com.jalvolia.longshot

interface LongshotConfiguration : LongshotClientCallbacks {
    companion object {
        private const val countryCode = "ca"
        private const val prod_state = "on"
        private const val preprod_state = "nj"
        const val locale = "en-US"

        const val test_url = "wss://longshot.test.internal.example/websocket"
        const val test_site_name = "dk-sandbox"

        /**
         * The country and state constants are spliced into both the host and the site name, giving
         * a ca-on host segment and a site name of dkcaon.
         */
        const val prod_url = "wss://sportsbook-ws-$countryCode-$prod_state.sportsbook.example/websocket"
        const val prod_site_name = "dk${countryCode}${prod_state}"

        const val preprod_url =
            "wss://sportsbook-ws-us-$preprod_state.preprod.sportsbook.example/websocket"
        const val preprod_site_name = "preproddk${countryCode}${preprod_state}"
    }
}
