package com.jalvolia.xit.gaming.sportsbook.routing

class DeeplinkBuilder private constructor() {
    companion object {
        const val gameLines = "dksb://sb/gamelines"
        const val login = "dksb://sb/login"
        const val support = "dksb://sb/contactus"
        const val forFavoritesBubble = "dksb://sb/favoritesBubble"
        const val forFavorites = "dksb://sb/favorites?inApp=true"

        fun forEventDetails(
            eventId: String,
            categoryName: String? = null,
            quickSGPSelected: Boolean = false
        ): String {
            var deeplink = "dksb://sb/event/$eventId"
            if (categoryName.isNullOrEmpty().not()) {
                deeplink += "/$categoryName"
            }
            deeplink += "?inApp=true"
            deeplink += "&quickSGPTabSelected=$quickSGPSelected"
            // quickSGPTabSelected is always written as true or false, but isSGP is appended only
            // when it is true.
            if (quickSGPSelected) {
                deeplink += "&isSGP=true"
            }
            return deeplink
        }

        /**
         * isTop25 changes only the path prefix from conference to top25; the ids and query stay
         * the same.
         */
        fun forConference(
            sportId: String,
            leagueId: String,
            conferenceId: String,
            isTop25: Boolean
        ): String =
            if (isTop25) "dksb://sb/top25/$sportId/$leagueId/$conferenceId?inApp=true" else "dksb://sb/conference/$sportId/$leagueId/$conferenceId?inApp=true"

        fun forLeague(sportId: String, leagueId: String): String =
            "dksb://sb/league/$sportId/$leagueId?inApp=true"

        fun forPlayer(dkPlayerId: String) = "dksb://sb/player/$dkPlayerId?inApp=true"

        fun forTeam(teamId: String) = "dksb://sb/team/$teamId?inApp=true"

        fun forSport(sportId: String) = "dksb://sb/sport/$sportId"

        /**
         * Each id list is comma-joined into one path segment, e.g. receipts [a, b] and selections
         * [c] end with /a,b/c; an empty list leaves an empty segment.
         */
        fun forShareBet(
            betName: String,
            betStatus: String,
            receiptIds: List<String>,
            selectionIds: List<String>
        ) =
            "dksb://sb/shareBet/$betName/$betStatus/${receiptIds.joinToString(separator = ",")}/${
                selectionIds.joinToString(
                    separator = ","
                )
            }"
    }
}
