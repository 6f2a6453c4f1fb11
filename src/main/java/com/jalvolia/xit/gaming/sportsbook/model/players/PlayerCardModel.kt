/*
 * Turns a scout API player and its optional team into a card model whose fields, apart from the
 * player image URL, are never null. Missing values become empty strings, zero or "N/A". fromApi is
 * the only builder that reads API data; the other two return fixed cards built from constants.
 */
package com.jalvolia.xit.gaming.sportsbook.model.players

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Player
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Team
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero

data class PlayerCardModel(
    val playerId: String,
    val firstName: String,
    val lastName: String,
    val number: Int,
    val position: String,
    val leagueId: String,
    val playerImageUrl: String?,
    val teamLogoUrl: String,
    val teamColor: String,
) {
    /**
     * Built once when the card is created. An empty first name leaves a leading space, so "" and
     * "Evans" give " Evans".
     */
    val name = "$firstName $lastName"

    companion object {
        /**
         * A null team leaves both the logo URL and the team color empty. The image URL is passed
         * through unchanged and may be null.
         */
        fun fromApi(player: Player, team: Team?, imageUrl: String?): PlayerCardModel = PlayerCardModel(
            playerId = player.playerId,
            firstName = player.firstName.orEmpty(),
            lastName = player.lastName.orEmpty(),
            number = player.number.orZero(),
            position = player.positionName.orDefault("N/A"),
            leagueId = player.leagueId.orEmpty(),
            playerImageUrl = imageUrl,
            // team logo in the 160px size
            teamLogoUrl = team?.teamLogoUrls?.get(160).orEmpty(),
            teamColor = team?.primaryTeamColor.orEmpty()
        )

        fun shoheiOhtani(): PlayerCardModel = PlayerCardModel(
            playerId = "1",
            firstName = "Shohei",
            lastName = "Ohtani",
            number = 17,
            position = "SP",
            leagueId = "84240",
            playerImageUrl = "https://players.example/api/players/v1/players/32242/image?size=lg",
            teamLogoUrl = "https://logos.example/sports/images/mlb/teams/logos/160/29901.png",
            teamColor = "#ba0021"
        )

        /**
         * Unlike the other fixed card, this one has a null player image URL.
         */
        fun mikeEvans(): PlayerCardModel = PlayerCardModel(
            playerId = "1",
            firstName = "Mike",
            lastName = "Evans",
            number = 13,
            position = "WR",
            leagueId = "88808",
            playerImageUrl = null,
            teamLogoUrl = "https://logos.example/sports/images/nfl/teams/logos/160/18474.png",
            teamColor = "#d50a0a"
        )
    }
}
