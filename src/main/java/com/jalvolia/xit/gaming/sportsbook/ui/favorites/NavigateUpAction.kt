/*
 * Wraps up-navigation on the given controller as a no-argument callback.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.navigation.NavHostController

private class NavigateUpAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
