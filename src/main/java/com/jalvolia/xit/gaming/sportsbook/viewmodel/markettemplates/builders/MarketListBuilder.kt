package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders

import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.EventOffers
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Category
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Subcategory
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.util.RefreshAction
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventOffersViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListErrorItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListExpandableHeaderItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListLeagueHeaderItem

/**
 * Builds the rows of a market list from the markets of one category.
 */
object MarketListBuilder {

    /**
     * Each subcategory of [subcategories] gives a heading that expands or collapses it; an
     * expanded one is followed by its markets, laid out by the market template of the
     * subcategory's component id. An expanded subcategory with no markets, or with a component id
     * no template knows, gives a row that refreshes the page.
     */
    fun getMarketListWithExpandableSubcategoryHeaders(
        expandedSubcategoriesProp: List<Int>,
        subcategories: List<Subcategory>,
        eventOffersBySubcategoryMap: Map<Int, EventOffers>,
        onSubcategoryToggleClicked: (categoryId: Int, subcategoryId: Int) -> Unit,
        currentEvent: Event,
        category: Category,
        onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
        refresh: (RefreshAction) -> Unit,
    ): List<MarketListItem> = subcategories.flatMap { subcategory ->
        val isExpanded = subcategory.id in expandedSubcategoriesProp
        val heading = MarketListExpandableHeaderItem(
            id = "${category.id}-${subcategory.id}",
            name = subcategory.name,
            isExpanded = isExpanded,
            onExpanded = { onSubcategoryToggleClicked(category.id, subcategory.id) },
        )
        if (!isExpanded) return@flatMap listOf(heading)
        val offers = eventOffersBySubcategoryMap[subcategory.id]?.offers?.values?.toList().orEmpty()
        val markets = MarketTemplateBuilder.fromComponentId(subcategory.componentId)
            ?.takeIf { offers.isNotEmpty() }
            ?.build(
                eventOffersList = listOf(
                    EventOffersViewModel(
                        event = currentEvent,
                        offers = offers,
                        subcategoryId = subcategory.id,
                        maintainSelections = eventOffersBySubcategoryMap[subcategory.id]?.maintainSelections ?: false,
                    ),
                ),
                onLeftSideLabelClicked = onLeftSideLabelClicked,
                // The page already shows this event.
                onEventClicked = {},
            )
        listOf(heading) + (
            markets ?: listOf(
                MarketListErrorItem(
                    id = "${heading.id}-error",
                    isCondensed = true,
                    onRefresh = { refresh(RefreshAction.RepositoryRefresh) },
                ),
            )
        )
    }

    /**
     * Builds the rows of a list of events' offers (search results): the offers of each subcategory
     * and league, laid out by the subcategory's market template, under a league heading when
     * [showSubcategoryHeader]. The heading's [ctaText] action opens the league; event rows open
     * the event and player labels the player. With [hasViewMoreOption] a "view more" row follows
     * the list, so its last market has no bottom divider. [leagueName] names a league by its id.
     */
    fun getListItemsFromEventOffers(
        eventOffersList: List<Pair<Subcategory, EventOffers>>,
        onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
        onLeagueClicked: (UserActionParams.OnLeagueClickedParams) -> Unit,
        onLeftSideLabelClicked: (UserActionParams.OnLeftSideLabelClickedParams) -> Unit,
        hasViewMoreOption: Boolean,
        ctaText: String? = null,
        showSubcategoryHeader: Boolean = true,
        leagueName: (leagueId: String) -> String = { it },
    ): List<MarketListItem> {
        val groups = eventOffersList
            .filter { (_, eventOffers) -> eventOffers.event != null }
            .groupBy { (subcategory, eventOffers) -> subcategory.id to eventOffers.event!!.eventGroupId }
            .values
        return groups.flatMapIndexed { index, pairs ->
            val subcategory = pairs.first().first
            val event = pairs.first().second.event!!
            val heading = MarketListLeagueHeaderItem(
                id = "league-${subcategory.id}-${event.eventGroupId}",
                name = leagueName(event.eventGroupId),
                sportId = event.displayGroupId,
                leagueId = event.eventGroupId,
                ctaText = ctaText,
                ctaOnTap = ctaText?.let {
                    { onLeagueClicked(UserActionParams.OnLeagueClickedParams(event.displayGroupId, event.eventGroupId, it)) }
                },
            )
            val markets = MarketTemplateBuilder.fromComponentId(subcategory.componentId)?.build(
                eventOffersList = pairs.map { (_, eventOffers) ->
                    EventOffersViewModel(
                        event = eventOffers.event!!,
                        offers = eventOffers.offers.values.toList(),
                        subcategoryId = subcategory.id,
                        subcategoryName = subcategory.name,
                        maintainSelections = eventOffers.maintainSelections,
                    )
                },
                onLeftSideLabelClicked = onLeftSideLabelClicked,
                onEventClicked = onEventClicked,
                showBottomDivider = !(hasViewMoreOption && index == groups.size - 1),
            ).orEmpty()
            (if (showSubcategoryHeader) listOf(heading) else emptyList()) + markets
        }
    }
}
