/*
 * Drives the daily rewards card from the shared DailyRewardsRepository. A collector copies each
 * non-null promotion into the card's redux store, and a middleware turns ClickRedeemButton into
 * analytics plus a host call. Dependencies are field-injected in the first init block, which must
 * run before the middleware, the store and the collector that use them are initialized.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.ppw

import androidx.lifecycle.viewModelScope
import com.jalvolia.compat.DaggerInjectorProvider
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.createMiddleware
import com.jalvolia.redux.createStore
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.analytics.PpwAnalyticsBuilder
import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider
import com.jalvolia.xit.gaming.casino.init.PPWDailyRewardsProvider
import com.jalvolia.xit.gaming.casino.init.WebViewLauncher
import com.jalvolia.xit.gaming.casino.repository.dailyrewards.DailyRewardsRepository
import com.jalvolia.xit.gaming.casino.util.CasinoImageProvider
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The daily rewards card. A tap on an opted-in promotion launches its game through the host;
 * otherwise the host shows the promotion's info modal.
 */
class PPWDailyRewardsViewModel(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PPWCardViewModel(PPWCardName.DailyRewards) {

    @Inject lateinit var trackingCoordinator: TrackingCoordinator
    @Inject lateinit var domainProvider: CasinoDomainProvider
    @Inject lateinit var casinoImage: CasinoImageProvider
    @Inject lateinit var webViewLauncher: WebViewLauncher
    @Inject lateinit var ppwDailyRewardsProvider: PPWDailyRewardsProvider
    @Inject lateinit var dailyRewardsRepository: DailyRewardsRepository

    /**
     * Used only for the info modal's expiration date: two-digit month, day and year in US order,
     * separated by slashes.
     */
    private val dateFormat = SimpleDateFormat("MM/dd/yy", Locale.US)

    init {
        DaggerInjectorProvider.getInstance().inject(this)
    }

    /**
     * Side effects run after next(action) has passed the action on, and every action is returned
     * unchanged.
     */
    private val dailyRewardsMiddleware = createMiddleware { store: Store<DailyRewardsCardState>, next: (Action) -> Unit, action: Action ->
        next(action)
        val promotionId = store.state.promotionId
        // A tap is ignored while the card state carries no promotion id. With an id, the redeem
        // tap is tracked and then either launches the game or opens the modal, depending on the
        // stored opt-in flag.
        if (action is DailyRewardActions.ClickRedeemButton && promotionId != null) {
            trackingCoordinator.trackEvent(PpwAnalyticsBuilder.redeemEvent(promotionId))
            if (store.state.isOptedIn) {
                ppwDailyRewardsProvider.launchDailyRewardsGame(promotionId)
            } else {
                // The CTA text and expiration date come from the repository's current promotion
                // rather than the card state. Each falls back to an empty string when the
                // promotion or its date is missing.
                val promotion = dailyRewardsRepository.dailyRewardsFlow.value?.promotion
                ppwDailyRewardsProvider.showInfoModal(
                    backgroundImageSource = store.state.backgroundImageSource,
                    ctaText = promotion?.ctaText ?: "",
                    headline = store.state.headline,
                    expirationDate = promotion?.expirationDate?.let { dateFormat.format(it) } ?: "",
                    terms = store.state.terms,
                    isOptedIn = store.state.isOptedIn,
                )
            }
        }
        action
    }

    /**
     * The reducer swaps in the whole state carried by UpdateCardState and ignores every other
     * action. The image URLs are the domain base URL followed by this card's image paths.
     */
    val store = createStore(
        reducer = { state: DailyRewardsCardState, action: Action ->
            if (action is DailyRewardActions.UpdateCardState) action.cardState else state
        },
        initialState = DailyRewardsCardState(
            backgroundImageSource = domainProvider.baseUrl + casinoImage.ppwBackgroundImagePath(cardName),
            rewardsIconSource = domainProvider.baseUrl + casinoImage.ppwIconImagePath(cardName),
        ),
        enhancer = applyMiddleware(dailyRewardsMiddleware),
    )

    init {
        viewModelScope.launch(coroutineDispatcher) {
            // filterNotNull means a fetch that finds no promotion leaves the card showing its last
            // content. Each update copies the current state, so the image sources set at creation
            // survive.
            dailyRewardsRepository.dailyRewardsFlow.filterNotNull().collect { details ->
                val promotion = details.promotion
                store.dispatch(
                    DailyRewardActions.UpdateCardState(
                        store.state.copy(
                            headline = promotion.promotionHeadline,
                            description = promotion.promotionDescription,
                            terms = promotion.terms,
                            isOptedIn = details.isOptedIn,
                            promotionId = promotion.promotionId,
                        )
                    )
                )
            }
        }
    }
}
