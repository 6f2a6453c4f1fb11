/*
 * Store actions for route navigation, deep-link launch and supplying a NavHostController.
 */
package com.jalvolia.xit.gaming.core.redux.action

import androidx.navigation.NavHostController

import com.jalvolia.redux.Action

interface NavigationActions : Action {
    data class Navigate(val link: String): NavigationActions
    data class NavigateToDeepLink(val link: String): NavigationActions
    data class SetNavHostController(val navHostController: NavHostController) : NavigationActions
}
