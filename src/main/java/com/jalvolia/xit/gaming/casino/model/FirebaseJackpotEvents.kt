/*
 * Open base type, so subclasses can extend it; the jackpotId argument is not kept as a property.
 */
package com.jalvolia.xit.gaming.casino.model

open class FirebaseJackpotEvents(jackpotId: String)
