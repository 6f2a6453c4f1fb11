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
}
