/*
 * Loads one configured test subcategory into the inherited live bet offers state, replacing the
 * usual category loading. init resets the inherited maps and update scope, then fetches league
 * metadata and the subcategory at the same time. Once both finish, it applies each featured
 * display group with setCategory and emits through buildAndEmit. getSportSubcategory fetches one
 * subcategory again and clears leagues and events from every other entry in sportSubcategories. It
 * then stores the matching subcategory and emits.
 */
package com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers

import android.util.Log
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DkstaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.LiveBetOffersService
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.EventChannel
import com.jalvolia.xit.gaming.sportsbook.pubsub.channel.OffersChannel
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.TestSubcategoryApiUtil.League
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.TestSubcategoryApiUtil.Sport
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.TestSubcategoryApiUtil.Subcategory
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * LiveBetOffers repository whose data loading is performed as a debugging tool. The test subcategory
 * to be loaded is specified (see [TestSubcategoryApiUtil.Subcategory]).
 */
internal class DevSettingsLiveBetOffersRepository(
    service: LiveBetOffersService,
    dkstaticService: DkstaticService,
    domainProvider: SBDomainProvider,
    eventChannel: EventChannel,
    offersChannel: OffersChannel,
    playerImageProvider: PlayerImageProvider,
    private val testSubcategory: Subcategory,
) : LiveBetOffersRepository(
    service,
    dkstaticService,
    domainProvider,
    offersChannel,
    eventChannel,
    playerImageProvider
) {
    /**
     * clearMaps and setUpdateScope(null) run before either async starts, so fetched data goes into
     * empty maps. coroutineScope keeps init from returning until both tasks have finished or been
     * cancelled together.
     */
    override suspend fun init(coroutineDispatcher: CoroutineDispatcher) = coroutineScope {
        clearMaps()
        setUpdateScope(null)

        // get logos and main subcategory data
        val leagueMetadataMapTask = async {
            // An IOException from the metadata call is only logged, so a failed logo request does
            // not stop the subcategory load. Other exceptions cancel the whole scope.
            try {
                getLeagueMetadataMap()
            } catch (e: IOException) {
                Log.e("DkstaticService", "Logos call failed: ${e.message.orEmpty()}")
            }
        }

        // With no subcategoryId, the lookup uses a template and a display group. For example, a
        // test subcategory with no templateId and sport display group "X" requests template 210
        // for "X". A null sport passes an empty display group id.
        val initializeSubcategoryTask = if (testSubcategory.subcategoryId == null) {
            async {
                val templateId = testSubcategory.templateId.orDefault(210)
                val displayGroupId = testSubcategory.sport?.displayGroupId.orEmpty()
                TestSubcategoryApiUtil.getSubcategoryForComponentId(
                    service,
                    templateId,
                    displayGroupId
                )
            }
        } else {
            async {
                TestSubcategoryApiUtil.getSubcategory(service, testSubcategory)
            }
        }

        // Awaiting metadata first means setCategory runs only after the league metadata call has
        // completed or been logged as failed.
        leagueMetadataMapTask.await()
        val featuredDisplayGroups =
            initializeSubcategoryTask.await().featuredDisplayGroups.orEmpty()
        featuredDisplayGroups.forEach {
            setCategory(it)
        }

        buildAndEmit(coroutineDispatcher = coroutineDispatcher)
    }

    override suspend fun getDisplayGroups(
        isRefresh: Boolean,
        loadLogos: Boolean,
        deferred: Deferred<Any?>?
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun getSportCategory(displayGroupId: String, isRefresh: Boolean) {
        TODO("Not yet implemented")
    }

    override suspend fun getSportSubcategory(
        displayGroupId: String,
        subcategoryId: Int,
        leaguesExpandedStatus: Map<SportLeaguePair, Boolean>,
        isRefresh: Boolean,
        coroutineDispatcher: CoroutineDispatcher
    ) {
        // The request league takes its event group id from the first key of leagueSubcategories,
        // or empty if that map is empty. The league used therefore depends on that map's iteration
        // order. The sport's second field is empty.
        val response = TestSubcategoryApiUtil.getSubcategory(
            service,
            Subcategory(
                League(
                    Sport(
                        displayGroupId,
                        ""
                    ),
                    leagueSubcategories.keys.firstOrNull()?.eventGroupId.orEmpty()
                ),
                subcategoryId = subcategoryId
            )
        )
        // When the response has no featured display group or no subcategories, the block is
        // skipped and buildAndEmit emits the existing state unchanged.
        response.featuredDisplayGroups?.firstOrNull()?.featuredSubcategories?.let {
            // filterKeys returns a new map, so writing into sportSubcategories inside forEach does
            // not change the map being iterated. Other subcategories keep their keys, but their
            // leagues and events are removed and replaced with empty lists.
            sportSubcategories.filterKeys { key ->
                key.subcategoryId != subcategoryId
            }.forEach { (key, flatSubcategory) ->
                // remove offers for non-active subcategories
                flatSubcategory.leagueSubcategories.forEach {
                    removeLeague(LeagueSubcategoryPair(it, key.subcategoryId))
                }
                flatSubcategory.events.forEach {
                    removeEvent(it)
                }

                // set both leagues & events to empty lists
                sportSubcategories[key] = flatSubcategory.copy(
                    leagueSubcategories = listOf(),
                    events = listOf()
                )
            }

            // load matching subcategory
            val activeSubcategory = it.find { subcategory ->
                subcategory.subcategoryId == subcategoryId
            }
            // If no returned subcategory has the requested id, nothing is set, even though the
            // other subcategories were already cleared.
            activeSubcategory?.let { subcategory ->
                setSubcategory(displayGroupId, subcategory)
            }
        }

        buildAndEmit(coroutineDispatcher = coroutineDispatcher)
    }

    override suspend fun getEventGroup(displayGroupId: String, subcategoryId: Int, eventGroupId: String) {
        TODO("Not yet implemented")
    }

    override suspend fun refreshEventGroup(
        displayGroupId: String,
        subcategoryId: Int,
        expandedEventGroupIds: Map<SportLeaguePair, Boolean>,
        eventGroupId: String
    ) {
        TODO("Not yet implemented")
    }
}
