package com.jalvolia.xit.gaming.sportsbook.model

/**
 * A sport icon can be either a resource, or a glyph code.
 */
sealed class SportIcon {
    data class LeagueImageRes(val iconRes: Int) : SportIcon()
    /**
     * Not a data class, so glyphs with equal text compare unequal.
     */
    class SportIconGlyph(val glyph: String) : SportIcon()
}
