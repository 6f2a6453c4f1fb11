/*
 * Click handler that binds one navigation link when it is built and, each time it is invoked,
 * sends an OpenNavigationLink action carrying that link through the injected dispatch function.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.SchraderLink
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction

internal class OpenNavigationLinkClick(
    private val dispatch: (Action) -> Unit,
    private val schraderLink: SchraderLink
) : () -> Unit {
    /**
     * The link is fixed per instance, so every link shown needs its own handler object.
     */
    override fun invoke() {
        dispatch(
            SearchPageAction.OpenNavigationLink(
                schraderLink
            )
        )
    }
}
