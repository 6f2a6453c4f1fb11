/*
 * Creates one league page's environment and redux store when the view model is built. The factory
 * receives the league, viewModelScope and the league-name callback, and the store gets four
 * combined reducers, an initial state and the environment's middleware. The initial state is
 * computed once, from the deep link, the parlay selection, three feature flags, the configured tab
 * index and the IMG mapping.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.jalvolia.redux.Store
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.combineReducers
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider.FeatureFlag
import com.jalvolia.xit.gaming.sportsbook.redux.common.FeatureFlagState
import com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.progressiveparlay.reducers.progressiveParlayActionsReducer
import com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.progressiveparlay.reducers.progressiveParlayAsyncReducer
import com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.reducers.leaguePageActionsReducer
import com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.reducers.leaguePageAsyncReducer
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.SportLeaguePair
import com.jalvolia.xit.gaming.sportsbook.viewmodel.img.ImgTabToMarketGroupMapping
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayState

/**
 * The league page store of one league. The host's first appearing (OnResumed) loads the league;
 * a deep-linked subcategory and [progressiveParlayTabSelected] start as the page's selection.
 */
class LeaguePageViewModel(
    leaguePair: SportLeaguePair,
    environmentFactory: LeaguePageEnvironmentFactory,
    deepLinkSubcategory: DeepLinkSubcategory?,
    progressiveParlayTabSelected: Boolean,
    setLeagueName: (String) -> Unit,
) : ViewModel() {

    /**
     * Declared before store because store's initializer calls initLeaguePage, which reads
     * environment. Kotlin runs property initializers in order, so swapping the two would read
     * environment before it is set. viewModelScope is cancelled when the view model is cleared.
     */
    val environment: LeaguePageEnvironment = environmentFactory.createLeaguePageEnvironment(
        leaguePair = leaguePair,
        coroutineScope = viewModelScope,
        setLeagueName = setLeagueName,
    )

    /**
     * All four reducers share one LeaguePageState, and the middleware list is spread into
     * applyMiddleware in the environment's order.
     */
    val store: Store<LeaguePageState> = createStore(
        combineReducers(
            leaguePageActionsReducer,
            leaguePageAsyncReducer,
            progressiveParlayActionsReducer,
            progressiveParlayAsyncReducer,
        ),
        initLeaguePage(leaguePair.eventGroupId, deepLinkSubcategory, progressiveParlayTabSelected),
        applyMiddleware(*environment.middleware.toTypedArray()),
    )

    /**
     * For example, a deep link with category 5 and subcategory 9 gives selectedCategoryId 5 and
     * selectedSubcategoryId {5=9}. Without a deep link, no category is selected and the map is
     * empty. Flags are sampled only here.
     */
    private fun initLeaguePage(
        leagueId: String,
        deepLinkSubcategory: DeepLinkSubcategory?,
        progressiveParlayTabSelected: Boolean,
    ): LeaguePageState {
        val flags = environment.featureFlagProvider
        return LeaguePageState(
            selectedLeagueId = leagueId,
            selectedCategoryId = deepLinkSubcategory?.categoryId,
            selectedSubcategoryId = deepLinkSubcategory?.let { mapOf(it.categoryId to it.subcategoryId) }.orEmpty(),
            featureFlagState = FeatureFlagState(
                isIMGWidgetEnabled = flags.isEnabled(FeatureFlag.SB_IMG_Golf_Widget_League_Page_Enabled),
                isProgressiveParlayEnabled = flags.isEnabled(FeatureFlag.SB_ProgressiveParlay_Enabled),
                isProgressiveParlayPayTableEnabled = flags.isEnabled(FeatureFlag.SB_ProgressiveParlay_PayTable_Enabled),
            ),
            progressiveParlayState = ProgressiveParlayState(
                isProgressiveParlayTabSelected = progressiveParlayTabSelected,
                configTabIndex = environment.progressiveParlayConfigProvider.progressiveParlayTabIndex,
            ),
            imgTabToMarketGroupMappingList = parseImgTabToMarketGroupMapping(
                environment.imgGolfProvider.imgTabToMarketGroupMapping,
            ),
        )
    }

    /**
     * The host hands the mapping in as JSON, a list of `{imgTabName, marketGroups}`; anything else
     * gives no mapping.
     */
    private fun parseImgTabToMarketGroupMapping(json: String): List<ImgTabToMarketGroupMapping>? = try {
        // The anonymous TypeToken subclass keeps the generic List type at runtime, which Gson
        // needs to build ImgTabToMarketGroupMapping items.
        Gson().fromJson<List<ImgTabToMarketGroupMapping>>(
            json,
            object : TypeToken<List<ImgTabToMarketGroupMapping>>() {}.type,
        )
    } catch (exception: JsonParseException) {
        // Malformed JSON, which Gson reports as a JsonParseException, yields no mapping instead of
        // failing store creation.
        null
    }
}
