/*
 * Builds the casino game-search UI from one view model whose store takes every user action. A
 * round collapsed button asks the store to expand. The expanded row has a back button and a text
 * field that sends each edit to the store. ExpandableSearchView reads the store's state and uses
 * its expanded flag to choose which form to show. In the expanded form it adds a lazy list of
 * found games or a not-found banner, followed by suggested games. Game rows report taps through
 * onGameClick and onGameInfoClick, which dispatch actions carrying the tapped game.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.R
import com.jalvolia.xit.gaming.casino.model.Game
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoGameSearchActions
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoGameSearchState
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoGameSearchViewModel
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.LoadingState
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.SearchViewEnvironmentFactory
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher

/**
 * Heading style shared by the results title and the suggested games title.
 */
private val resultTextStyle = TextStyle(
    color = Color.White,
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold,
    textAlign = TextAlign.Start,
    lineHeight = 28.sp
)

/**
 * Small grey style for the result count shown beside the results title.
 */
private val resultNumberStyle = TextStyle(
    color = Color(0xFFABABAB),
    fontSize = 8.sp,
    textAlign = TextAlign.Center,
    lineHeight = 10.sp
)

/**
 * The field's text lives in this remembered local state, not in the store's state, and each change
 * is pushed to the store. The store's search text is therefore written from here but never read
 * back into the field.
 */
@Composable
fun ExpandedSearchView(viewModel: CasinoGameSearchViewModel, onClosedTapped: () -> Unit = {}, modifier: Modifier = Modifier) {
    val text = remember { mutableStateOf("") }
    val interactionSource = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Guards the one-time focus request; being remembered, it starts false again whenever this
    // view re-enters composition, so each new expansion focuses the field once.
    var textFieldLoaded by remember { mutableStateOf(false) }

    Row(
        modifier = modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Order on back: focus is cleared, the store gets BackPressed, and only then is the host's
        // callback run.
        Button(
            onClick = {
                focusManager.clearFocus()
                viewModel.store.dispatch(CasinoGameSearchActions.BackPressed)
                onClosedTapped()
            },
            modifier = modifier.size(36.dp),
            shape = CircleShape,
            contentPadding = PaddingValues(0.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.search_back_button_color)
            ),
            content = ComposableSingletonsSearchBar.`lambda-1`,
        )
        Spacer(Modifier.width(8.dp))
        Box(
            modifier = modifier
                .border(
                    0.5.dp, colorResource(R.color.searchbar_border_color), RoundedCornerShape(36.dp)
                ),
            contentAlignment = Alignment.TopStart,
        ) {

            // The dispatched value is read after the assignment, so it is the new string: typing
            // "r" then "o" dispatches "r" and then "ro".
            BasicTextField(
                value = text.value,
                onValueChange = {
                    text.value = it
                    viewModel.store.dispatch(CasinoGameSearchActions.UpdateSearchText(text.value))
                },
                modifier = modifier
                    .height(36.dp)
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    // Request focus once, the first time the field is laid out.
                    .onGloballyPositioned {
                        // onGloballyPositioned runs after every layout pass, and the flag limits
                        // the request to the first one. Waiting for layout means the focus
                        // requester is already attached to the field when focus is requested.
                        if (!textFieldLoaded) {
                            focusRequester.requestFocus()
                            textFieldLoaded = true
                        }
                    },
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = text.value,
                        innerTextField = { searchInnerTextField(text, innerTextField) },
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        isError = false,
                        leadingIcon = { searchLeadingIcon() },
                        trailingIcon = { searchTrailingIcon(text, viewModel) },
                        shape = RoundedCornerShape(36.dp),
                        colors = TextFieldDefaults.colors(
                            disabledTextColor = Color.White,
                            focusedContainerColor = colorResource(R.color.search_back_button_color),
                            unfocusedContainerColor = colorResource(R.color.search_back_button_color),
                            cursorColor = Color.White,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                        ),
                        contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(
                            start = 8.dp, top = 0.dp, bottom = 0.dp
                        )
                    )
                }
            )
        }
    }
}

/**
 * Shows the collapsed button or the expanded row with its results, depending on the store's
 * isExpanded flag, either animated or switched at once.
 */
@Composable
fun ExpandableSearchView(model: CasinoGameSearchViewModel = viewModel(), onClosedTapped: () -> Unit = {}, shouldAnimate: Boolean = true, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // Recomposes on each new store state; collection pauses while the lifecycle is below
        // STARTED.
        val state by model.store.stateFlow.collectAsStateWithLifecycle()
        // Two AnimatedContent blocks share this TopStart box and overlap. The first swaps the
        // button for the search row, and the second fades the results list in; the list's 40dp top
        // padding places it below the row.
        if (shouldAnimate) {
            AnimatedContent(
                targetState = state.isExpanded,
                transitionSpec = expandableSearchTransitionSpec(),
            ) { isExpanded ->
                if (isExpanded) {
                    ExpandedSearchView(model, onClosedTapped, modifier)
                } else {
                    CollapsedSearchView(viewModel = model)
                }
            }

            // When collapsed this content is empty, so on collapse the results only play their
            // exit animation.
            AnimatedContent(
                targetState = state.isExpanded,
                modifier = modifier
                    .fillMaxHeight(),
                transitionSpec = expandableResultsTransitionSpec(),
            ) { isExpanded ->
                if (isExpanded) {
                    ShowResults(modifier, state, model)
                }
            }
        } else {
            // Without animation a collapsed state draws nothing here: no collapsed button is
            // shown, only the expanded row and results while expanded.
            if (state.isExpanded) {
                ExpandedSearchView(model, onClosedTapped, modifier)
                ShowResults(modifier, state, model)
            }
        }
    }
}

/**
 * Inside the lobby nav bar only a 16dp start inset is applied; elsewhere the inset is 16dp
 * horizontally and 8dp vertically.
 */
@Composable
fun CollapsedSearchView(modifier: Modifier = Modifier, viewModel: CasinoGameSearchViewModel, onSearchExpanded: () -> Unit = {}, isPartOfCasinoLobbyNavBar: Boolean = false) {
    val paddedModifier = if (isPartOfCasinoLobbyNavBar) modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp) else modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    Box(
        modifier = paddedModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The host's callback runs before the store is told to expand.
        Button(
            onClick = {
                onSearchExpanded()
                viewModel.store.dispatch(CasinoGameSearchActions.IsSearchViewExpanded(true))
            },
            modifier = modifier.size(36.dp),
            shape = CircleShape,
            contentPadding = PaddingValues(0.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.search_back_button_color)
            ),
            content = ComposableSingletonsSearchBar.`lambda-5`,
        )
    }
}

/**
 * Item order: on Success with a non-empty list, a header and one row per result; on NotFound, a
 * banner; in any other loading state, nothing. Suggestions follow in every case. For example,
 * Success with 3 results and 2 suggestions gives 1 + 3 + 1 + 2 = 7 items.
 */
@Composable
private fun ShowResults(
    modifier: Modifier,
    state: CasinoGameSearchState,
    model: CasinoGameSearchViewModel,
) {
    // Read once here and handed to every row, so an info tap in any row can hide the keyboard.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    LazyColumn(
        modifier = modifier.padding(start = 16.dp, top = 40.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        when (state.loadingState) {
            LoadingState.Success -> {
                // Success with an empty result list shows neither the results header nor the
                // not-found banner, only the suggestions.
                if (state.searchResults.isNotEmpty()) {
                    item { resultsHeader(modifier, state) }
                    items(state.searchResults.size) { index ->
                        searchResultItem(
                            searchResults = state.searchResults,
                            index = index,
                            viewModel = model,
                            state = state,
                            softwareKeyboardController = softwareKeyboardController
                        )
                    }
                }
            }

            LoadingState.NotFound -> {
                item { notFoundItem(modifier, state) }
            }

            else -> {}
        }
        // This item is always added, even though the header it holds draws nothing when there are
        // no suggestions.
        item { suggestionsHeader(modifier, state) }
        items(state.suggestedGames.size) { index ->
            suggestedGameItem(
                suggestedGames = state.suggestedGames,
                index = index,
                viewModel = model,
                state = state,
                softwareKeyboardController = softwareKeyboardController
            )
        }
    }
}

/**
 * The preview builds a tracking coordinator and a deeplink dispatcher from the preview's context,
 * then wraps them in a search view model.
 */
@Preview
@Composable
fun SearchBarPreview() {
    val trackingCoordinator = TrackingCoordinator()
    val deeplinkDispatcher = DeeplinkDispatcher(LocalContext.current)
    val environmentFactory = SearchViewEnvironmentFactory(trackingCoordinator, deeplinkDispatcher)
    ExpandableSearchView(CasinoGameSearchViewModel(environmentFactory = environmentFactory))
}

/**
 * The field's own text, with the search hint over it while it is empty.
 */
@Composable
private fun searchInnerTextField(text: MutableState<String>, innerTextField: @Composable () -> Unit) {
    // The hint is drawn first and the real field after it, so the cursor and typed text sit above
    // the hint.
    Box(contentAlignment = Alignment.CenterStart) {
        if (text.value.isEmpty()) {
            Text(text = stringResource(R.string.search), color = Color.Gray)
        }
        innerTextField()
    }
}

/**
 * Search icon drawn at the start of the field.
 */
@Composable
private fun searchLeadingIcon() = ComposableSingletonsSearchBar.`lambda-2`()

/**
 * Clears the field and the search while there is text to clear.
 */
@Composable
private fun searchTrailingIcon(text: MutableState<String>, viewModel: CasinoGameSearchViewModel) {
    // The clear button appears only while the field holds text and vanishes once it is empty.
    if (text.value.isNotEmpty()) {
        IconButton(onClick = {
            text.value = ""
            viewModel.store.dispatch(CasinoGameSearchActions.UpdateSearchText(text.value))
        }) {
            ComposableSingletonsSearchBar.`lambda-4`()
        }
    }
}

/**
 * The collapsed button grows into the search row and back.
 */
private fun expandableSearchTransitionSpec(): AnimatedContentTransitionScope<Boolean>.() -> ContentTransform = {
    (fadeIn() + expandHorizontally()) togetherWith (fadeOut() + shrinkHorizontally())
}

/**
 * The results slide in from below the search row and out again.
 */
private fun expandableResultsTransitionSpec(): AnimatedContentTransitionScope<Boolean>.() -> ContentTransform = {
    (fadeIn() + slideInVertically { it / 4 }) togetherWith (fadeOut() + slideOutVertically { it / 4 })
}

/**
 * The count is the size of searchResults; 12 found games show "12" next to the title.
 */
@Composable
private fun resultsHeader(modifier: Modifier, state: CasinoGameSearchState) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(R.string.search_result_title), style = resultTextStyle)
        Spacer(Modifier.width(8.dp))
        Text(text = state.searchResults.size.toString(), style = resultNumberStyle)
    }
}

/**
 * ShowResultsGameRow builds a renderer for the found-games list, and that renderer is applied at
 * once to this item scope and index, drawing a single row.
 */
@Composable
private fun LazyItemScope.searchResultItem(
    searchResults: List<Game>,
    index: Int,
    viewModel: CasinoGameSearchViewModel,
    state: CasinoGameSearchState,
    softwareKeyboardController: SoftwareKeyboardController?,
) = ShowResultsGameRow(searchResults, viewModel, state, softwareKeyboardController)(this, index)

/**
 * The banner is given the store's current search text.
 */
@Composable
private fun notFoundItem(modifier: Modifier, state: CasinoGameSearchState) {
    Box(modifier = modifier) {
        ErrorInfoBanner(searchString = state.searchText)
    }
}

@Composable
private fun suggestionsHeader(modifier: Modifier, state: CasinoGameSearchState) {
    // Draws nothing when the suggestions list is empty, so no title appears above an empty
    // section.
    if (state.suggestedGames.isNotEmpty()) {
        Text(text = stringResource(R.string.suggested_games_title), style = resultTextStyle, modifier = modifier)
    }
}

/**
 * The same row renderer as searchResultItem, applied to the suggested games list instead.
 */
@Composable
private fun LazyItemScope.suggestedGameItem(
    suggestedGames: List<Game>,
    index: Int,
    viewModel: CasinoGameSearchViewModel,
    state: CasinoGameSearchState,
    softwareKeyboardController: SoftwareKeyboardController?,
) = ShowResultsGameRow(suggestedGames, viewModel, state, softwareKeyboardController)(this, index)

/**
 * A tap on a found or suggested game, reported with the search text in effect.
 */
internal fun onGameClick(
    viewModel: CasinoGameSearchViewModel,
    game: Game,
    state: CasinoGameSearchState,
): () -> Unit = {
    viewModel.store.dispatch(CasinoGameSearchActions.GameClicked(game, state.searchText))
}

/**
 * The info button of a found or suggested game: the keyboard goes away before the host shows the
 * game's info.
 */
internal fun onGameInfoClick(
    keyboardController: SoftwareKeyboardController?,
    viewModel: CasinoGameSearchViewModel,
    game: Game,
): () -> Unit = {
    keyboardController?.hide()
    viewModel.store.dispatch(CasinoGameSearchActions.GameInfoClicked(game))
}
