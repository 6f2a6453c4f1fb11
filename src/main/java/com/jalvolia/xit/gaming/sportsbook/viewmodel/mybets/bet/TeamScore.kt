package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

/**
 * Only homeTeam is required. awayTeam, tags and scores may be null, and nothing here requires
 * exactly one Score to be current.
 */
data class TeamScore(
    // Gets or sets the tag. This field is optional.
    val tags: List<Tag>? = null,

    val eventId: String,

    val sportId: String,

    val isTeamSwap: Boolean,

    val homeTeam: TeamInfo,

    val awayTeam: TeamInfo? = null,

    val eventStatus: EventStatus,

    // Gets or sets the scores. This field is optional.
    val scores: List<Score>? = null,

    // Gets or sets the name of the game part. This field is optional.
    val gamePart: String? = null,

    val eventTimerClocking: Boolean = false,

    // Gets or sets Game Timer. This field is optional.
    val eventTimer: Int? = null,

    val description: String? = null,

    val isOutright: Boolean = false,

    val isFinalScore: Boolean = false
) {
    /**
     * Indicates the status of a game.
     */
    enum class EventStatus {
        None,
        NotStarted,
        InProgress,
        Closed
    }

    /**
     * Provides tag for whether it's being watched or not.
     */
    enum class Tag {
        Live,
        Watch
    }

    /**
     * [TeamInfo] represents information about a team, including its name and an optional icon URL.
     *
     * @property iconUrl The optional icon URL of the team. It may be null if no icon is available.
     * @property name The name of the team.
     * @property isServe Whether the team is serving.
     */
    data class TeamInfo(val iconUrl: String?, val name: String, val isServe: Boolean)

    /**
     * Scores are kept as strings and never parsed here. Because label is a var and takes part in
     * the generated equals and hashCode, changing it after a Score is placed in a hash-based set
     * or map changes its hash.
     */
    data class Score(
        val homeTeamScore: String,
        val awayTeamScore: String,

        /**
         * Period name
         */
        var label: String,

        /**
         * true when this score is the current scores
         */
        val isCurrentScore: Boolean
    )
}
