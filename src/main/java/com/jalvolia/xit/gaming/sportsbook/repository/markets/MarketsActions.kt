package com.jalvolia.xit.gaming.sportsbook.repository.markets

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Event
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.League
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Market
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Selection

/**
 * Sealed interface representing actions that can be performed on the markets data.
 * This interface defines various operations such as updating, setting, and combining markets data.
 */
sealed interface MarketsActions {
    /**
     * Represents an action to update the markets data by adding, changing, or removing entities.
     *
     * @property add Data containing markets, events, leagues, and selections to be added.
     * @property change Data containing markets, events, leagues, and selections to be changed.
     * @property remove Data containing marketIds, eventIds, leagueIds, and selectionIds to be removed.
     */
    data class Update(
        val add: Add = Add.default(),
        val change: Change = Change.default(),
        val remove: Remove = Remove.default()
    ) : MarketsActions

    /**
     * Represents an action to combine multiple market responses.
     *
     * @property marketsResponses The list of market responses to be combined.
     */
    data class CombineMarketResponses(
        val marketsResponses: List<MarketsResponse>?
    ) : MarketsActions

    /**
     * Represents an action to set a category response with optional league and subcategory identifiers.
     *
     * @property marketsResponse The response containing market data.
     * @property categoryId The ID of the category to be set.
     * @property leagueId Optional league identifier.
     * @property subcategoryId Optional subcategory identifier.
     */
    data class SetCategory(
        val marketsResponse: MarketsResponse?,
        val categoryId: Int,
        val leagueId: String? = null,
        val subcategoryId: Int? = null
    ) : MarketsActions


    /**
     * Represents an action to set a subcategory response with optional league and category identifiers.
     *
     * @property marketsResponse The response containing market data.
     * @property subcategoryId The ID of the subcategory to be set.
     * @property leagueId Optional league identifier.
     * @property categoryId Optional category identifier.
     */
    data class SetSubcategory(
        val marketsResponse: MarketsResponse?,
        val subcategoryId: Int,
        val leagueId: String? = null,
        val categoryId: Int? = null
    ) : MarketsActions

    /**
     * Represents an action to set markets response with optional category, subcategory, and event identifiers.
     *
     * @property marketsResponse The response containing market data.
     * @property categoryId Optional category identifier to be set.
     * @property subcategoryId Optional subcategory identifier to be set.
     * @property eventId Optional event identifier to be set.
     */
    data class SetMarkets(
        val marketsResponse: MarketsResponse?,
        val categoryId: Int? = null,
        val subcategoryId: Int? = null,
        val eventId: String? = null
    ) : MarketsActions


    /**
     * Data class representing the data to be added in an [Update] action.
     *
     * @property markets List of markets to be added.
     * @property events List of events to be added.
     * @property leagues List of leagues to be added.
     * @property selections List of selections to be added.
     */
    data class Add(
        val markets: List<Market>?,
        val events: List<Event>?,
        val leagues: List<League>?,
        val selections: List<Selection>?
    ) {
        /**
         * This supplies the default for Update.add, so callers can name only the parts of an
         * Update they fill.
         */
        companion object {
            /**
             * This is a function rather than a shared constant, so each call builds a new Add,
             * though all results compare equal.
             */
            fun default(): Add {
                // The fields are nullable, but this default fills each one with an empty list
                // rather than null, so an Update that omits add carries four empty lists. Data
                // class equality compares the lists, so two defaults are equal to each other and
                // to any Add built from four other empty lists.
                return Add(
                    markets = emptyList(),
                    events = emptyList(),
                    leagues = emptyList(),
                    selections = emptyList()
                )
            }
        }
    }

    /**
     * Data class representing the data to be modified in an [Update] action.
     *
     * @property markets List of markets to be modified.
     * @property events List of events to be modified.
     * @property leagues List of leagues to be modified.
     * @property selections List of selections to be modified.
     */
    data class Change(
        val markets: List<Market>?,
        val events: List<Event>?,
        val leagues: List<League>?,
        val selections: List<Selection>?
    ) {
        /**
         * This supplies the default for Update.change.
         */
        companion object {
            fun default(): Change {
                // This has the same shape as Add.default(): empty lists, not null, so Update(add =
                // x) leaves change holding four empty lists.
                return Change(
                    markets = emptyList(),
                    events = emptyList(),
                    leagues = emptyList(),
                    selections = emptyList()
                )
            }
        }
    }

    /**
     * Data class representing the data to be removed in an [Update] action.
     *
     * @property marketIds List of market IDs to be removed.
     * @property eventIds List of event IDs to be removed.
     * @property leagueIds List of league IDs to be removed.
     * @property selectionIds List of selection IDs to be removed.
     */
    data class Remove(
        val marketIds: List<String>?,
        val eventIds: List<String>?,
        val leagueIds: List<String>?,
        val selectionIds: List<String>?
    ) {
        /**
         * This supplies the default for Update.remove.
         */
        companion object {
            fun default(): Remove {
                // The ID lists are empty rather than null, so an Update built without remove names
                // no IDs in any of the four fields.
                return Remove(
                    marketIds = emptyList(),
                    eventIds = emptyList(),
                    leagueIds = emptyList(),
                    selectionIds = emptyList()
                )
            }
        }
    }
}
