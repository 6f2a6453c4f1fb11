/*
 * Two constants, SNAPSHOT and UPDATE, label the kind of pre-pack response event.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata

public enum class PrePackResponseEventEnum {
    SNAPSHOT,
    UPDATE,
}
