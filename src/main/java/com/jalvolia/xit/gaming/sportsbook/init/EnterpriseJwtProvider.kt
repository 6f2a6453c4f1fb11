/*
 * Registers a callback that receives a JWT string, or null.
 */
package com.jalvolia.xit.gaming.sportsbook.init

interface EnterpriseJwtProvider {
    fun registerReceiveJWTCallback(onJwtToken: (String?) -> Unit)
}
