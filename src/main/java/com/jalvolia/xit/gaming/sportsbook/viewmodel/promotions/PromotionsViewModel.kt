/*
 * Keeps promotions and their opt-in progress in a redux-style store. The reducer derives the
 * pending and confirmed opt-in id sets. A middleware forwards each action and then calls the
 * provider for opt-in, link, terms or dispose actions. The provider sends updates back through two
 * callbacks registered at construction, which dispatch UpdatedPromotions and UpdatedOptedIn until
 * dispose unregisters them. Companion extensions turn a tapped promotion into an action, read an
 * id's opt-in status and filter promotions by sport, league or event.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions

import androidx.lifecycle.ViewModel
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.createMiddleware
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.core.init.AuthProvider
import com.jalvolia.xit.gaming.core.networking.api.contract.promotion.Promotion
import com.jalvolia.xit.gaming.core.networking.api.contract.promotion.UserPromotionsDetails
import com.jalvolia.xit.gaming.sportsbook.init.PromotionsProvider
import com.jalvolia.xit.gaming.sportsbook.ui.promotions.OptInStatus
import com.jalvolia.xit.gaming.sportsbook.util.extension.doesNotContain

internal class PromotionsViewModel(
    environment: PromotionsEnvironment,
    promotionsProvider: PromotionsProvider,
    authProvider: AuthProvider,
) : ViewModel() {

    private val ioDispatcher = environment.io

    /**
     * Forwards the action down the chain before running its side effect; OptIn reaches the
     * provider whatever the login state, even when the reducer leaves the state unchanged.
     */
    private val middleware = createMiddleware<PromotionsState> { _, next, action ->
        next(action)
        when (action) {
            is PromotionsActions.OptIn -> {
                promotionsProvider.optIn(action.promotionId)
            }

            is PromotionsActions.PromotionsLink -> {
                promotionsProvider.openPromotionLink(action.link)
            }

            is PromotionsActions.PromotionsTerms -> {
                promotionsProvider.openPromotionTerms(action.promotionId)
            }

            is PromotionsActions.Dispose -> {
                dispose()
            }

            else -> Unit
        }
    }

    private val reducer: (PromotionsState, Action) -> PromotionsState =
        { state: PromotionsState, action: Action ->
            when (action) {
                is PromotionsActions.UpdatePromotions -> {
                    // Leaves the state as it is; only UpdatedPromotions replaces the list.
                    state
                }

                is PromotionsActions.UpdatedPromotions -> {
                    // Keeps ids already known as opted in plus those the server flags, but only
                    // for promotions still in the new list. For example, old set {1} with
                    // promotions 1 and 2, where 2 is flagged isOptedIn, gives {1,2}.
                    val optedInPromotionIds =
                        action.promotions.optedInPromotionIds(state.optedInPromotionIds)
                    // Drops pending opt-ins that are now confirmed; for example, pending {2,3}
                    // with opted-in {1,2} leaves {3}.
                    val optingInPromotionIds: Set<Long> =
                        state.optingInPromotionIds.filter { optedInPromotionIds.doesNotContain(it) }
                            .toSet()
                    state.copy(
                        promotions = action.promotions,
                        optingInPromotionIds = optingInPromotionIds,
                        optedInPromotionIds = optedInPromotionIds,
                    )
                }

                is PromotionsActions.OptIn -> {
                    // Marks the id pending only when the login value is exactly true; false or
                    // null leave the state untouched.
                    if (authProvider.isLoggedIn.value == true) {
                        state.copy(optingInPromotionIds = state.optingInPromotionIds.plus(action.promotionId))
                    } else {
                        state
                    }
                }

                is PromotionsActions.OptingInFailure -> {
                    // Removes only this id and leaves any other pending opt-ins in place.
                    state.copy(optingInPromotionIds = state.optingInPromotionIds.minus(action.promotionId))
                }

                is PromotionsActions.UpdatedOptedIn -> {
                    // Replaces the opted-in set wholesale and clears every pending id, not just
                    // the confirmed ones.
                    state.copy(
                        optingInPromotionIds = emptySet(),
                        optedInPromotionIds = action.optedInPromotionIds
                    )
                }

                else -> state
            }
        }

    /**
     * Falls back to an empty list when the provider has no promotions yet; the initial opted-in
     * ids then come only from each item's isOptedIn flag.
     */
    private val initialPromotions = promotionsProvider.promotions?.userPromotionDetails ?: emptyList()
    /**
     * The environment's middleware come before this class's own middleware in the chain.
     */
    val store: Store<PromotionsState> = createStore(
        reducer = reducer,
        initialState = PromotionsState(
            promotions = initialPromotions,
            optedInPromotionIds = initialPromotions.optedInPromotionIds(emptySet())
        ),
        enhancer = applyMiddleware(*(environment.middleware + middleware).toTypedArray())
    )

    /**
     * Registers both callbacks at construction; the function returned by each register call is
     * kept for dispose to invoke.
     */
    private val unsubscribes = listOf<() -> Unit>(
        promotionsProvider.registerUpdatePromotions {
            store.dispatch(PromotionsActions.UpdatedPromotions(it.userPromotionDetails))
        },
        promotionsProvider.registerUpdateOptedIn {
            store.dispatch(PromotionsActions.UpdatedOptedIn(it))
        },
    )

    /**
     * Invokes every stored function; a second call invokes them all again.
     */
    internal fun dispose() {
        unsubscribes.forEach { it.invoke() }
    }

    companion object {
        /**
         * Collects the ids of promotions the server flags as opted in, or whose id is already in
         * the given set; ids with no matching item in the list are dropped.
         */
        fun List<UserPromotionsDetails>.optedInPromotionIds(
            optedInPromotionIds: Set<Long>,
        ): Set<Long> =
            filter { optedInPromotionIds.contains(it.promotion.promotionId) || it.isOptedIn }
                .map { it.promotion.promotionId }
                .toSet()
        /**
         * Opt-in promotions give OptIn with the deeplink, with destinationUrl when the deeplink is
         * empty, or with null when it is missing. Other promotions give PromotionsLink to
         * ctaDeepLink, or to ctaLink when it is null or empty, with a suffix appended.
         */
        fun Promotion.clickUserAction(): PromotionsActions {
            return if (optIn) {
                PromotionsActions.OptIn(
                    promotionId = promotionId,
                    ctaDeeplink = deeplink?.let { deeplink ->
                        deeplink.ifEmpty { destinationUrl }
                    }
                )
            }
            else {
                // Add-bet links get a suffix naming the promotion type
                val suffix = when {
                    (ctaDeepLink ?: "").contains("addbet") || (ctaDeepLink ?: "").contains("outcomes=") -> {
                        // Strapline wins when both flags are set; for example, a ctaDeepLink
                        // containing outcomes= on a strapline promotion gets /isStrapline
                        // appended.
                        when {
                            isStraplinePromotion -> {
                                "/isStrapline"
                            }
                            isOfferCardImagePromotion -> {
                                "/isOfferCard"
                            }
                            else -> ""
                        }
                    }
                    else -> ""
                }

                // The suffix is added after the fallback, so it also lands on ctaLink when
                // ctaDeepLink is empty.
                PromotionsActions.PromotionsLink(
                    (ctaDeepLink?.let { ctaDeepLink ->
                        ctaDeepLink.ifEmpty { ctaLink }
                    } ?: ctaLink) + suffix
                )
        }
        }

        /**
         * Opted in wins over opting in when an id is in both sets.
         */
        fun PromotionsState.optInStatus(
            promotionId: Long,
        ): OptInStatus {
            return if (optedInPromotionIds.contains(promotionId)) {
                OptInStatus.OptedIn
            } else if (optingInPromotionIds.contains(promotionId)) {
                OptInStatus.OptingIn
            } else {
                OptInStatus.NotOptedIn
            }
        }

        /**
         * This and the two filters below keep items whose id field equals the argument exactly,
         * and return an empty list when none match.
         */
        fun List<UserPromotionsDetails>.promotionsForSport(
            sportId: String,
        ): List<UserPromotionsDetails> {
            return filter { it.promotion.displayGroupId == sportId }
        }

        fun List<UserPromotionsDetails>.promotionsForLeague(
            leagueId: String,
        ): List<UserPromotionsDetails> {
            return filter { it.promotion.eventGroupId == leagueId }
        }

        fun List<UserPromotionsDetails>.promotionsForEvent(
            eventId: String,
        ): List<UserPromotionsDetails> {
            return filter { it.promotion.eventId == eventId }
        }
    }
}
