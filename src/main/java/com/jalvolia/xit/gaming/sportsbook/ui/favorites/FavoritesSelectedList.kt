/*
 * Shows the selected favorites as a horizontally scrolling lazy row, with 16 dp side padding and
 * 12 dp gaps. Each item fades in once when it first appears and slides to its new spot when other
 * items are added or removed. Tapping an item's remove action passes that item to onItemClick. A
 * preview renders five sample league items.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState

/**
 * The opt-in is needed for animateItemPlacement, which is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FavoritesSelectedList(
    items: List<FavoritesState.ListItem>,
    onItemClick: (FavoritesState.ListItem) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keying by id lets each item's remembered visibility state and placement animation follow
        // it when the list changes. Duplicate ids make LazyRow throw.
        items(items.size, key = { index -> items[index].id }) { index ->
            val item = items[index]
            // Starts hidden and immediately targets visible so the item fades in
            val visibilityState = remember {
                // Because this is remembered under the item's key, only newly added ids run the
                // fade-in. Items already on screen keep their finished state across
                // recompositions.
                MutableTransitionState(false).apply { targetState = true }
            }

            // The 100 ms delay applies only when the list holds exactly one item. For example, the
            // first selection waits 100 ms and then fades in over 300 ms, while with two or more
            // items a new item starts fading at once.
            val enterTransition = fadeIn(
                animationSpec = tween(
                    durationMillis = 300,
                    delayMillis = if (items.size == 1) 100 else 0
                )
            )
            val exitTransition = fadeOut(animationSpec = tween(300))
            // The placement modifier sits on the visibility wrapper, so the whole faded item
            // slides when its neighbours shift.
            AnimatedVisibility(
                visibleState = visibilityState,
                modifier = Modifier.animateItemPlacement(),
                enter = enterTransition,
                exit = exitTransition
            ) {
                // Items here use the Selected type, and the remove action is reported to the
                // caller as the item click.
                FavouritesListItem(
                    item = item,
                    type = FavoritesType.Selected,
                    onRemove = onItemClick
                )
            }
        }
    }
}

/**
 * The five items have distinct ids, so the keys are unique, and with more than one item no fade-in
 * delay is applied.
 */
@Preview
@Composable
fun FavoritesSelectedListPreview() {
    GamingTheme {
        FavoritesSelectedList(
            listOf(
                FavoritesState.ListItem(
                    id = "0",
                    name = "Header1",
                    parentName = "",
                    type = FavoritesState.FavoritesType.League,
                ),
                FavoritesState.ListItem(
                    id = "1",
                    name = "Header1",
                    parentName = "",
                    type = FavoritesState.FavoritesType.League,
                ),
                FavoritesState.ListItem(
                    id = "2",
                    name = "Header1",
                    parentName = "",
                    type = FavoritesState.FavoritesType.League,
                ),
                FavoritesState.ListItem(
                    id = "3",
                    name = "Header1",
                    parentName = "",
                    type = FavoritesState.FavoritesType.League,
                ),
                FavoritesState.ListItem(
                    id = "4",
                    name = "Header1",
                    parentName = "",
                    type = FavoritesState.FavoritesType.League,
                )
            ),
            onItemClick = {}
        )
    }
}
