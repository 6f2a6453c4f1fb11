package com.jalvolia.xit.gaming.core.redux.state

import androidx.navigation.NavHostController

/**
 * The controller that in-app navigation actions go through, once a screen has set it.
 */
data class NavigationState(
    val navController: NavHostController? = null,
)
