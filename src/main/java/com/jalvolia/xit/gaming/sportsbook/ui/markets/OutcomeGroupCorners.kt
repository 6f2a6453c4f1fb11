package com.jalvolia.xit.gaming.sportsbook.ui.markets

/**
 * Which corners of an odds button are outer corners of its group; those get the larger radius
 * (see [getRadiusForCorner]).
 */
data class OutcomeGroupCorners(
    val topStart: Boolean = false,
    val topEnd: Boolean = false,
    val bottomEnd: Boolean = false,
    val bottomStart: Boolean = false,
)
