/*
 * Renders the casino lobby screen with Jetpack Compose. The first CasinoLobby collects the lobby
 * view model's store state. It shows a skeleton while loading, and otherwise hands the state and a
 * set of callbacks to the second overload. The second shows either the expandable search view, or
 * a lazy list with a pinned nav bar, the selected page's widgets picked by their key, and a
 * footer. User choices such as the page index or opening search go back through the callbacks as
 * store dispatches, so the screen changes only after the store emits new state.
 */
package com.jalvolia.xit.gaming.casino.ui.lobby

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalvolia.util.ViewModelFactoryProvider
import com.jalvolia.viewmodels.CasinoLobbyViewModel
import com.jalvolia.xit.gaming.casino.model.CasinoPage
import com.jalvolia.xit.gaming.casino.model.GamesModel
import com.jalvolia.xit.gaming.casino.redux.casinolobby.action.CasinoLobbyActions
import com.jalvolia.xit.gaming.casino.repository.gamescarousel.GameStore
import com.jalvolia.xit.gaming.casino.ui.common.ExpandableSearchView
import com.jalvolia.xit.gaming.casino.ui.games.HorizontalCarouselWidget
import com.jalvolia.xit.gaming.casino.ui.ppw.PersonalPromotionWidget
import com.jalvolia.xit.gaming.casino.ui.widgets.featuredGameWidget.FeaturedGameWidget
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoGameSearchActions
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoGameSearchViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.GamesCarouselViewModel
import com.jalvolia.xit.gaming.core.redux.action.WebViewActions
import java.util.Random

@Composable
fun CasinoLobby(viewModel: CasinoLobbyViewModel = viewModel(factory = ViewModelFactoryProvider.factory),
                casinoGameSearchViewModel: CasinoGameSearchViewModel = viewModel(),
                recentlyPlayedGames: GamesModel,
                footerUrl: String? = null) {
    // collectAsStateWithLifecycle collects the store's state flow only while the lifecycle is at
    // least STARTED, and each new emission triggers recomposition of this function.
    val state by viewModel.store.stateFlow.collectAsStateWithLifecycle()

    if (state.isLoading){
        CasinoLobbySkeleton()
    }else{
        val pages = state.pageList
        val selectedPage = state.selectedPageIndex
        // Every lambda wraps a dispatch to the lobby store rather than updating local state, so
        // the selected page and the search flag round-trip through the store before the UI
        // reflects them.
        CasinoLobby(casinoGameSearchViewModel,
            state.isSearchButtonExpanded,
            { viewModel.store.dispatch(CasinoLobbyActions.UpdateIsSearchButtonExpanded(it))},
            pages,
            { viewModel.store.dispatch(CasinoLobbyActions.UpdateSelectedPage(it))},
            selectedPage,
            { deeplinkUrl -> viewModel.store.dispatch(WebViewActions.WebViewDeeplinkRequested(deeplinkUrl)) },
            { mailToUrl -> viewModel.store.dispatch(WebViewActions.WebViewMailToRequested(mailToUrl)) },
            footerUrl,
            recentlyPlayedGames,
            viewModel,
            state.isDynamicCategoryGamesLoaded)
    }
}

/**
 * onPageSelected, selectedPage, recentlyPlayedGames and viewModel have no defaults and must be
 * supplied; viewModel may be null and is passed on unchanged to the carousels.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CasinoLobby(casinoGameSearchViewModel: CasinoGameSearchViewModel = viewModel(),
                isSearchViewExpanded:Boolean = false,
                setSearchButtonExpanded: (Boolean) -> Unit = {},
                pages: List<CasinoPage> = emptyList(),
                onPageSelected: (Int) -> Unit,
                selectedPage: Int,
                deeplinkCallback: ((String) -> Unit)? = null,
                mailToCallback: ((String) -> Unit)? = null,
                footerUrl:String? = null,
                recentlyPlayedGames:GamesModel,
                viewModel: CasinoLobbyViewModel?,
                isDynamicCategoryGamesLoaded: Boolean = false) {
    var ppwVisible = remember { mutableStateOf(true) }
    // One instance per view model store owner, shared by every dynamic carousel of the lobby.
    val gamesCarouselViewModel: GamesCarouselViewModel = viewModel()
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(color = Color.Black)
            .padding(top = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (isSearchViewExpanded) {
            // The store flag reads false while ExpandableSearchView first composes, so it animates
            // open; it is set to true once it has composed and back to false when it leaves.
            remember { casinoGameSearchViewModel.store.dispatch(CasinoGameSearchActions.IsSearchViewExpanded(false)) }
            ExpandableSearchView(casinoGameSearchViewModel,{setSearchButtonExpanded.invoke(false)})
            // DisposableEffect keyed on Unit runs once each time this branch enters composition,
            // after the composition succeeds; onDispose runs when the branch leaves, for example
            // when the flag flips back to the list.
            DisposableEffect(Unit) {
                casinoGameSearchViewModel.store.dispatch(CasinoGameSearchActions.IsSearchViewExpanded(true))
                onDispose { casinoGameSearchViewModel.store.dispatch(CasinoGameSearchActions.IsSearchViewExpanded(false)) }
            }
        } else {
            // rememberLazyListState lives inside this branch, so opening search drops it and the
            // list returns to the top when search closes.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 50.dp),
                state = rememberLazyListState(),
                verticalArrangement = Arrangement.spacedBy(50.dp),
                horizontalAlignment = Alignment.Start) {
                // stickyHeader keeps the nav bar pinned while the widgets scroll under it; it is
                // the reason for the ExperimentalFoundationApi opt-in.
                stickyHeader {
                    CasinoLobbyNavBar(casinoGameSearchViewModel,
                        { setSearchButtonExpanded.invoke(true) },
                        pages,
                        onPageSelected,
                        selectedPage,
                        deeplinkCallback,
                        mailToCallback)
                }

                // With no pages (a failed load) or a page with null widgets, only the nav bar shows.
                val widgets = pages.getOrNull(selectedPage)?.widgets ?: emptyList()
                // Keys are compared against enum constant names, so a widget key must match a name
                // exactly, case included, or it falls to the else branch.
                itemsIndexed(widgets) { _, widget ->
                    when (widget.key) {
                        EntryKeyType.RecentlyPlayed.name -> {
                            // Mutates the caller's GamesModel on every composition, so the
                            // recently played carousel never carries a dynamic category id.
                            recentlyPlayedGames.dynamicCategoryId = null
                            HorizontalCarouselWidget(recentlyPlayedGames, lobbyViewModel = viewModel)
                        }

                        EntryKeyType.DynamicGames.name -> {
                            // Until the store marks dynamic category games as loaded, these
                            // widgets compose nothing.
                            if (isDynamicCategoryGamesLoaded) {
                                // The value is parsed through its string form: a value of 12 or
                                // "12" gives 12, while a string such as "12.0" makes toInt throw.
                                // A missing key yields null.
                                val dynamicCategoryId = widget.values?.get("dynamicCategoryId")?.toString()?.toInt()
                                // With a null id, toString gives "null", so the lookup uses that
                                // literal key. If nothing is found, the model below gets a null
                                // title and null guids.
                                val game = GameStore.dynamicCategoryIdToCategory[dynamicCategoryId.toString()]
                                Row(
                                    modifier = Modifier,
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // All dynamic carousels share the one gamesCarouselViewModel
                                    // created above.
                                    HorizontalCarouselWidget(GamesModel(game?.title, gameGuids = game?.gameGuids, index = null, dynamicCategoryId = dynamicCategoryId), gamesCarouselViewModel, viewModel)
                                }
                            }
                        }

                        EntryKeyType.PersonalPromo.name -> {
                            PersonalPromotionWidget(onCloseCallback = { ppwVisible.value = true })
                        }

                        EntryKeyType.FeaturedGame.name -> {
                            // Unlike the dynamic games branch, this uses a safe cast, so a stored
                            // Double or String becomes null instead of being parsed.
                            FeaturedGameWidget(widget.values?.get("dynamicCategoryId") as? Int)
                        }

                        else -> {
                            // Unknown widget keys are shown as plain text in a random color
                            val rnd = Random()
                            // Each channel is 0 to 255, and Color's three-Int overload applies
                            // full alpha. A new Random is made on every composition of the item,
                            // so the color can change on recomposition.
                            val color = Color(rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
                            Text(text = widget.key, color = color)
                        }
                    }
                }
                // The footer is always the last item, so it still shows below the nav bar when the
                // page has no widgets.
                item { CasinoLobbyFooter(deeplinkCallback, mailToCallback, footerUrl) }
            }
        }
    }
}
