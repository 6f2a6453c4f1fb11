/*
 * Outer wrapper; to reach the events list, unwrap the nullable data, then the nullable change.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class EventUpdate(val data: EventData?)
