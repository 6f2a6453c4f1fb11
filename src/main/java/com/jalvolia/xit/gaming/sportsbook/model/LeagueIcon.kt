/*
 * Icon for a league, either a drawable resource id or a glyph string.
 */
package com.jalvolia.xit.gaming.sportsbook.model

sealed class LeagueIcon {
    data class LeagueIconRes(val iconRes: Int) : LeagueIcon()
    class LeagueIconGlyph(val glyph: String) : LeagueIcon()
}
