/*
 * Builds FeaturedDisplayGroupsResponse values for testing from two live bet offer calls. One call
 * fetches a display group and keeps the offer subcategories whose componentId matches a given id.
 * The other sends a widget request built from a Subcategory and reshapes the first widget
 * returned. Sport, League and Subcategory hold fixed string ids, a Subcategory turns them into the
 * BetOffersWidgetRequest that getSubcategory sends, and presetSubcategories lists ready-made ones.
 * getSupportedComponentIds supplies candidate component ids by probing MarketTemplateBuilder, and
 * since the methods share no state they can be called in any order.
 */
package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.BetOffersWidgetRequest
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.BetOffersWidgetsRequest
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FeaturedDisplayGroup
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FeaturedDisplayGroupsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FeaturedEventGroupSubcategory
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FeaturedSubcategory
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.builders.MarketTemplateBuilder

/**
 * Holds no state; each network method takes the LiveBetOffersService as a parameter rather than
 * keeping one.
 */
object TestSubcategoryApiUtil {

    /**
     * The last preset names only a sport, so its request carries an empty league id and an empty
     * displayGroupId.
     */
    val presetSubcategories: List<Subcategory> = listOf(
        Subcategory(league = League.Tennis, subcategoryId = 12307, templateId = 29, description = "Point by Point Tennis"),
        Subcategory(league = League.NHL, subcategoryId = 12041, templateId = 7, description = "Goalscorer"),
        Subcategory(league = League.NBA, subcategoryId = 7136, templateId = 8, description = "Yes/No Props"),
        Subcategory(sport = Sport.Hockey, templateId = 210)
    )

    /**
     *  For testing purposes
     *  This fetches the full list of supported component ids from our MarketTemplates Library
     */
    fun getSupportedComponentIds(): List<Int> {
        // The range 1 until 401 covers 1 through 400, so each call makes 400 lookups and returns
        // the ids that resolve in ascending order; an id above 400 is never reported even if the
        // builder knows it.
        return (1 until 401).filter { componentId ->
            MarketTemplateBuilder.Util.fromComponentId(componentId) != null
        }
    }

    /**
     * Returns one FeaturedDisplayGroup named after the fetched group, holding only the offer
     * subcategories whose componentId equals componentId.
     */
    suspend fun getSubcategoryForComponentId(
        liveBetOffersService: LiveBetOffersService,
        componentId: Int,
        displayGroupId: String
    ): FeaturedDisplayGroupsResponse {
        // The group's name and displayGroupId are copied into the result even when no subcategory
        // matches.
        val response = liveBetOffersService.getDisplayGroup(displayGroupId = displayGroupId)
        // Only the first event group descriptor is read, so offers under any later event group
        // never reach the result; an empty descriptor list leaves eventGroup null.
        val eventGroupDescriptor = response.displayGroup.eventGroupDescriptors.firstOrNull()
        val eventGroup = eventGroupDescriptor?.eventGroup
        val offerCategories = eventGroup?.offerCategories

        // A null eventGroup or category list yields null here, which becomes an empty
        // featuredSubcategories list below rather than an error; categories with a null descriptor
        // list contribute nothing.
        val offerSubcategories = if (eventGroup != null && offerCategories != null) {
            offerCategories.flatMap { offerCategory ->
                offerCategory.offerSubcategoryDescriptors ?: emptyList()
            }.filter { offerSubcategoryDescriptor ->
                val offerSubcategory: com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.OfferSubcategory? = offerSubcategoryDescriptor.offerSubcategory
                // Descriptors without an offerSubcategory, or whose componentId is null, are
                // dropped; several descriptors with the same componentId all stay, in category
                // order.
                val offerSubcategoryComponentId: Int? = offerSubcategory?.componentId
                // Filter the list through only if the componentId matches
                offerSubcategory != null && offerSubcategoryComponentId != null && offerSubcategoryComponentId == componentId
            }
        } else null

        // Always exactly one display group, and every FeaturedSubcategory in it carries the same
        // full event list of the event group, not only the events for its own offers.
        return FeaturedDisplayGroupsResponse(
            featuredDisplayGroups = listOf(
                FeaturedDisplayGroup(
                    name = response.displayGroup.name,
                    displayGroupId = response.displayGroup.displayGroupId,
                    featuredSubcategories = (offerSubcategories ?: emptyList()).mapIndexed { index, offerSubcategoryDescriptor ->
                        FeaturedSubcategory(
                            subcategoryName = offerSubcategoryDescriptor.name,
                            subcategoryId = offerSubcategoryDescriptor.subcategoryId,
                            featuredEventGroupSubcategories = if (index != 0 || offerSubcategoryDescriptor.offerSubcategory == null) null else {
                                // Only the match at index 0 gets its offers attached; later
                                // matches keep their name and id but get a null list, so with
                                // three matches for componentId 29 the second and third come back
                                // without offers.
                                listOf(
                                    FeaturedEventGroupSubcategory(
                                        eventGroupId = eventGroup?.eventGroupId ?: "",
                                        eventGroupName = eventGroup?.name ?: "",
                                        name = offerSubcategoryDescriptor.offerSubcategory.name,
                                        subcategoryId = offerSubcategoryDescriptor.offerSubcategory.subcategoryId,
                                        componentId = offerSubcategoryDescriptor.offerSubcategory.componentId,
                                        offers = offerSubcategoryDescriptor.offerSubcategory.offers
                                    )
                                )
                            },
                            events = eventGroup?.events ?: emptyList()
                        )
                    },
                    numLiveEvents = eventGroup?.events?.size.orZero()
                )
            ),
            totalLiveEvents = eventGroup?.events?.size.orZero()
        )
    }


    /**
     * Sends a one-widget request built from testSubcategory and converts the first widget
     * returned; unlike getSubcategoryForComponentId, every offer subcategory gets its offers
     * attached, with an empty list rather than null when it has none.
     */
    suspend fun getSubcategory(
        liveBetOffersService: LiveBetOffersService,
        testSubcategory: Subcategory
    ): FeaturedDisplayGroupsResponse {
        val response = liveBetOffersService.getSubcategory(
            BetOffersWidgetsRequest(
                listOf(testSubcategory.request)
            )
        )
        // Only one widget is requested, and any further entries in widgetData are ignored.
        val widgetResponse = response.widgetData.firstOrNull()
        // An empty widgetData gives a response with both fields null rather than an empty list, so
        // callers must handle null.
        if (widgetResponse == null) {
            return FeaturedDisplayGroupsResponse(
                featuredDisplayGroups = null,
                totalLiveEvents = null
            )
        }

        // The group name comes from testSubcategory.league, so for the sport-only Hockey preset it
        // is null even though that preset has a sport; displayGroupId, event group ids and event
        // counts come from the reply's league and events instead.
        return FeaturedDisplayGroupsResponse(
            featuredDisplayGroups = listOf(
                FeaturedDisplayGroup(
                    name = testSubcategory.league?.sport?.name,
                    displayGroupId = widgetResponse.league.displayGroupId,
                    featuredSubcategories = widgetResponse.offerSubcategories.map { offerSubcategoryDescriptor ->
                        FeaturedSubcategory(
                            subcategoryName = offerSubcategoryDescriptor.name,
                            subcategoryId = offerSubcategoryDescriptor.subcategoryId,
                            featuredEventGroupSubcategories = offerSubcategoryDescriptor.offerSubcategory?.let { offerSubcategory ->
                                listOf(
                                    FeaturedEventGroupSubcategory(
                                        eventGroupId = widgetResponse.league.eventGroupId,
                                        eventGroupName = widgetResponse.league.name,
                                        name = offerSubcategory.name,
                                        subcategoryId = offerSubcategory.subcategoryId,
                                        componentId = offerSubcategory.componentId,
                                        offers = offerSubcategory.offers
                                    )
                                )
                            } ?: emptyList(),
                            events = widgetResponse.events
                        )
                    },
                    numLiveEvents = widgetResponse.events.size
                )
            ),
            totalLiveEvents = widgetResponse.events.size
        )
    }

    /**
     * The ids are kept as strings and sent as-is. displayGroupId reaches requests only through a
     * League, as its displayGroupId.
     */
    open class Sport(val displayGroupId: String, val name: String) {
        object Tennis : Sport(displayGroupId = "6", name = "Tennis")
        object Golf : Sport(displayGroupId = "12", name = "Golf")
        object Football : Sport(displayGroupId = "3", name = "Football")
        object Soccer : Sport(displayGroupId = "1", name = "Soccer")
        object Basketball : Sport(displayGroupId = "2", name = "Basketball")
        object Baseball : Sport(displayGroupId = "7", name = "Baseball")
        object Hockey : Sport(displayGroupId = "8", name = "Hockey")
    }

    /**
     * Each league pairs an eventGroupId with its Sport, whose displayGroupId is what the request
     * sends; the six golf leagues all point at Sport.Golf and so all send displayGroupId "12".
     */
    open class League(val sport: Sport, val eventGroupId: String) {
        object Tennis : League(eventGroupId = "207726", sport = Sport.Tennis)
        object RyderCup : League(eventGroupId = "16936", sport = Sport.Golf)
        object DpWorldTour : League(eventGroupId = "208465", sport = Sport.Golf)
        object EuroTour : League(eventGroupId = "79594", sport = Sport.Golf)
        object Korn : League(eventGroupId = "197148", sport = Sport.Golf)
        object NFL : League(eventGroupId = "88808", sport = Sport.Football)
        object NBA : League(eventGroupId = "42648", sport = Sport.Basketball)
        object MLB : League(eventGroupId = "84240", sport = Sport.Baseball)
        object NHL : League(eventGroupId = "42133", sport = Sport.Hockey)
        object PGAFortinet: League(eventGroupId = "95452", sport = Sport.Golf)
        object PGASanderson: League(eventGroupId = "82839", sport = Sport.Golf)
        object TheAscendant: League(eventGroupId = "211469", sport = Sport.Golf)
    }

    /**
     * sport defaults to the league's sport. Passing only a sport leaves league null, which empties
     * both the request id and displayGroupId.
     */
    open class Subcategory(
        val league: League? = null,
        val sport: Sport? = league?.sport,
        val subcategoryId: Int? = null,
        val templateId: Int? = null,
        private val description: String? = null
    ) {
        /**
         * With a templateId the name is "Template ", the id and a dash, followed by description
         * passed through orDefault with the sport's name, so the first preset's name starts
         * "Template 29 - "; without a templateId, description is passed through orDefault with an
         * empty string.
         */
        val displayName: String = templateId?.let {
            "Template $it - ${description.orDefault(sport?.name.orEmpty())}"
        }.orDefault(description.orEmpty())

        /**
         * A getter, so each read builds a new request. A null subcategoryId sends an empty id
         * list. displayGroupId is read from league?.sport, not from sport, so a sport-only
         * preset sends it empty even though sportKey is set.
         */
        val request: BetOffersWidgetRequest
            get() = BetOffersWidgetRequest(
                widgetKey = sport?.name.orEmpty(),
                widgetType = "League",
                eventGroupId = league?.eventGroupId.orEmpty(),
                // PAY ATTENTION TO "displayGroupId"
                displayGroupId = league?.sport?.displayGroupId.orEmpty(),
                subcategoryIds = subcategoryId?.let { listOf(it) }.orEmpty(),
                numberOfEventsToDisplay = 32,
            )
    }
}
