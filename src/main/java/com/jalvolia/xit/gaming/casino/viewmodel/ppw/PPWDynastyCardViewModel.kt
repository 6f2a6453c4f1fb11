/*
 * Drives a loyalty-tier card by holding a redux-style store whose reducer turns loyalty status
 * updates into progress, label and background state. Dependencies are injected in the first init
 * block, before the store is built, because the store's initial state reads injected providers.
 * The second init block collects the repository's status flow and dispatches each value into the
 * store. An info-button action sends an analytics event and opens the loyalty status page in a web
 * popup.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.ppw

import androidx.lifecycle.viewModelScope
import com.jalvolia.compat.DaggerInjectorProvider
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createStore
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.analytics.PpwAnalyticsBuilder
import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider
import com.jalvolia.xit.gaming.casino.init.WebViewLauncher
import com.jalvolia.xit.gaming.casino.repository.loyaltystatus.LoyaltyStatusRepository
import com.jalvolia.xit.gaming.casino.util.CasinoImageProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.NumberFormat
import javax.inject.Inject

/**
 * The dispatcher only sets where the status flow is collected; dispatches therefore reach the
 * store from that dispatcher.
 */
class PPWDynastyCardViewModel(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
): PPWCardViewModel(PPWCardName.DynastyRewards) {

    @Inject lateinit var loyaltyStatusRepository: LoyaltyStatusRepository
    @Inject lateinit var trackingCoordinator: TrackingCoordinator
    @Inject lateinit var casinoImage: CasinoImageProvider
    @Inject lateinit var domainProvider: CasinoDomainProvider
    @Inject lateinit var webViewLauncher: WebViewLauncher

    /**
     * Uses the default locale, so grouping separators in the progress label follow the device
     * settings.
     */
    private val numberFormat = NumberFormat.getNumberInstance()

    companion object {
        const val LOYALTY_STATUS_PAGE_TITLE = "Dynasty Rewards"
        const val LOYALTY_STATUS_PATH =  "mf/loyaltystatus" // note that this path does @not contain a leading slash

        // Keys must match the tier names sent by the repository exactly; a tier with no entry gets
        // an empty background source.
        val BACKGROUND_URI_PATH_MAP =  mapOf<String, String>(
            "Bronze" to "static/ppw/dynasty-bronze-native-v2-background.png",
            "Silver" to "static/ppw/dynasty-silver-native-v2-background.png",
            "Gold" to "static/ppw/dynasty-gold-native-v2-background.png",
            "Diamond" to "static/ppw/dynasty-diamond-native-v2-background.png",
            "Onyx" to "static/ppw/dynasty-onyx-native-v2-background.png"
        )
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so injection must
     * stay above the store, whose initial state calls getLogoImageSource.
     */
    init {
        DaggerInjectorProvider.getInstance().inject(this)
    }

    val store = createStore(
        reducer = { state: DynastyCardState, action: Action ->
            var newState = state
            when (action) {
                is DynastyCardActions.UpdateDynastyRewardStatus -> {
                    newState = updateDynastyRewardStatus(state, action)
                }
                is DynastyCardActions.ClickInfoButton -> {
                    newState = openDynastyRewardsPage(state)
                }
            }
            newState
        },
        initialState = DynastyCardState(
            logoImageSource = getLogoImageSource()
        )
    )

    /**
     * Joins the base URL and the icon path with no separator added, so one of them must supply the
     * slash.
     */
    private fun getLogoImageSource(): String {
        return domainProvider.baseUrl + casinoImage.ppwIconImagePath(PPWCardName.DynastyRewards)
    }

    private fun updateDynastyRewardStatus(
        state: DynastyCardState,
        action: DynastyCardActions.UpdateDynastyRewardStatus
    ): DynastyCardState {
        // These defaults stay when amountNeeded is null or not positive, giving a zero bar and an
        // empty label.
        var rewardsPrgoressBarPercentage = 0
        var rewardsProgressLabel = ""
        if (action.amountNeeded != null && action.amountNeeded > 0) {
            val totalRequiredAmount = action.earnedAmount + action.amountNeeded
            // Example: earned 1500 and needed 500 give a total of 2000, so 100 * 1500 / 2000
            // yields 75, and the label reads "1,500 / 2,000" in an English locale.
            rewardsPrgoressBarPercentage = (100 * action.earnedAmount / totalRequiredAmount).toInt() // just truncate
            rewardsProgressLabel = "${numberFormat.format(action.earnedAmount.toInt())} / ${numberFormat.format(totalRequiredAmount.toInt())}"
        }

        // An unknown or mismatched tier name returns null here, which falls through to an empty
        // URI.
        val progressBarBackgroundImagePath = BACKGROUND_URI_PATH_MAP[action.currentStatusTier]
        val progressBarBackgroundImageUri = progressBarBackgroundImagePath?.let {
            domainProvider.baseUrl + progressBarBackgroundImagePath
        } ?: ""

        return state.copy(
            nextTierProgressPercentValue = rewardsPrgoressBarPercentage,
            nextTierProgressLabel = rewardsProgressLabel,
            backgroundImageSource = progressBarBackgroundImageUri,
            currentStatusTier = action.currentStatusTier,
            nextStatusTier = action.nextStatusTier
        )
    }

    /**
     * The reducer performs these side effects itself and returns the state unchanged, so each
     * dispatch of this action tracks and opens the page again.
     */
    private fun openDynastyRewardsPage(state: DynastyCardState): DynastyCardState {
        val event = PpwAnalyticsBuilder.buildInfoEvent(cardName.value)
        trackingCoordinator.trackEvent(event);
        webViewLauncher.openWebViewPopup(LOYALTY_STATUS_PAGE_TITLE, LOYALTY_STATUS_PATH)
        return state
    }

    /**
     * This block must stay below the store, which it dispatches into; a missing next tier is sent
     * as an empty string.
     */
    init {
        viewModelScope.launch(coroutineDispatcher) {
            loyaltyStatusRepository.loyaltyStatusFlow.collect {
                store.dispatch(DynastyCardActions.UpdateDynastyRewardStatus(
                    currentStatusTier = it.currentStatusTier,
                    nextStatusTier = it.nextStatusTier ?: "",
                    earnedAmount = it.earnedAmount,
                    amountNeeded = it.amountNeeded
                ))
            }
        }
    }
}
