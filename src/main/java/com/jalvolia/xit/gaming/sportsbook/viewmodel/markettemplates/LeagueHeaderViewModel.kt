/*
 * Describes a league header row whose expansion toggles go to a caller-supplied callback.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates

import com.jalvolia.xit.gaming.sportsbook.model.IconMap
import com.jalvolia.xit.gaming.sportsbook.model.SportIcon

data class LeagueHeaderViewModel(
    val leagueId: String,
    val name: String,
    val icon: SportIcon = IconMap.defaultIcon,
    val isExpanded: Boolean,
    val navFunction: ((String) -> Unit)? = null,
    private val onLeagueExpansionToggled: ((Boolean) -> Unit)
): MarketListItem {
    /**
     * With leagueId "abc" this yields "LeagueHeaderViewModel-abc", which keeps it apart from other
     * item types that share the same raw id.
     */
    override val id: String
        get() = "${this::class.java.simpleName}-$leagueId"

    fun onToggleExpanded(isExpanded : Boolean) {
        onLeagueExpansionToggled.invoke(isExpanded)
    }
}
