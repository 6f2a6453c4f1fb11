package com.jalvolia.xit.gaming.sportsbook.model

/**
 * The icons of sports and leagues as glyphs of the sportsbook icon font. The project holds no
 * table of per-sport or per-league glyphs, so every id gets the font's default sport glyph.
 */
object IconMap {
    private const val DEFAULT_GLYPH = "\ue900"

    @JvmField
    val defaultIcon: SportIcon = SportIcon.SportIconGlyph(DEFAULT_GLYPH)

    fun getDefaultIcon(): SportIcon = defaultIcon

    fun getSportIdGlyph(sportId: String?): SportIcon.SportIconGlyph = SportIcon.SportIconGlyph(DEFAULT_GLYPH)

    /** The league's own icon where one exists, else its sport's glyph. */
    fun fromLeagueIds(leagueId: String?, sportId: String?): SportIcon = getSportIdGlyph(sportId)
}
