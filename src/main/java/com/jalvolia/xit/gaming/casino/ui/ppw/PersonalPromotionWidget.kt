/*
 * Shows the personal promotions widget as a horizontal pager whose pages are the card names in
 * PPWViewModel's state, each drawn with that card's view model. On first composition it dispatches
 * FetchCards. The pager is drawn while loading or while there are cards; once loading ends with no
 * cards it calls onCloseCallback and draws nothing. Moves to any page other than the first are
 * reported to the store as CardSwiped actions.
 */
package com.jalvolia.xit.gaming.casino.ui.ppw

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWActions
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWCardName
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWDailyRewardsViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWDynastyCardViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWGlobalCasinoCreditsCardViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWRestrictedCasinoCreditsCardViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWRolloverBonusCardViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.ppw.PPWViewModel

/**
 * The personal promotions widget: a swipeable stack of the cards that have something to show.
 * [onCloseCallback] runs when, once loaded, there is no card at all.
 */
@Composable
fun PersonalPromotionWidget(
    onCloseCallback: () -> Unit = {},
    modifier: Modifier = Modifier,
    viewModel: PPWViewModel = viewModel(),
) {
    // Every card's view model listens to its data before the first fetch, so none misses it.
    val dynastyCardViewModel: PPWDynastyCardViewModel = viewModel()
    val rolloverBonusCardViewModel: PPWRolloverBonusCardViewModel = viewModel()
    val dailyRewardsViewModel: PPWDailyRewardsViewModel = viewModel()
    val globalCasinoCreditsCardViewModel: PPWGlobalCasinoCreditsCardViewModel = viewModel()
    val restrictedCasinoCreditsCardViewModel: PPWRestrictedCasinoCreditsCardViewModel = viewModel()
    // Keyed on the view model, so FetchCards is dispatched once per view model instance rather
    // than on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.store.dispatch(PPWActions.FetchCards)
    }

    val state by viewModel.store.stateFlow.collectAsStateWithLifecycle()
    // Only a finished load with no cards closes the widget. While still loading, an empty list
    // just gives a pager with no pages.
    if (!state.isLoading && state.cards.isEmpty()) {
        // LaunchedEffect runs the callback once when this branch enters composition, not on each
        // recomposition. Returning here skips the pager entirely.
        LaunchedEffect(Unit) { onCloseCallback() }
        return
    }

    // The page count is read through a lambda, so the pager follows the card list as new
    // UpdateCards results arrive.
    val pagerState = rememberPagerState(pageCount = { state.cards.size })
    // Re-runs whenever the current page changes. Page 0 is skipped, so the initial page and a
    // swipe back to the first card send no swipe event.
    LaunchedEffect(pagerState.currentPage) {
        if (pagerState.currentPage > 0) viewModel.store.dispatch(PPWActions.CardSwiped(pagerState.currentPage))
    }
    // beyondViewportPageCount equals the number of card kinds, so every page of the stack stays
    // composed while off screen.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        pageSpacing = 8.dp,
        beyondViewportPageCount = PPWCardName.values().size,
    ) { page ->
        val cardModifier = Modifier.padding(vertical = 4.dp)
        // The when covers every PPWCardName, so a new card kind needs a branch here. The card
        // composables take their modifier and view model in differing positions.
        when (state.cards[page]) {
            PPWCardName.DynastyRewards -> PPWDynastyRewardsCard(cardModifier, dynastyCardViewModel)
            PPWCardName.RolloverBonus -> PPWRolloverBonusCard(cardModifier, rolloverBonusCardViewModel)
            PPWCardName.DailyRewards -> PPWDailyRewardsCard(dailyRewardsViewModel, cardModifier)
            PPWCardName.GlobalCasinoCredits -> PPWGlobalCasinoCreditsCard(globalCasinoCreditsCardViewModel, cardModifier)
            PPWCardName.RestrictedCasinoCredits -> PPWRestrictedCasinoCreditsCard(cardModifier, restrictedCasinoCreditsCardViewModel)
        }
    }
}
