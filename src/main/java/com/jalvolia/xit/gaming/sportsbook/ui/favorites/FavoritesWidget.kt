/*
 * Renders the favourites strip as a Compose widget driven by a FavoritesViewModel store.
 * FavoritesWidget collects the store's state and picks empty, loaded, loading or error content.
 * User intents go back as FavoritesActions dispatches: open an item, edit, retry and scroll
 * tracking. Dismissing goes to the caller's callback instead. A lifecycle observer dispatches
 * RefreshWidget each time the host resumes, and the error state's button dispatches the same
 * action. The widget type decides layout: MyAccount sits inside a rounded card with the edit tile
 * leading the row, while Dismissible is drawn without a card except when empty, with the edit tile
 * trailing and a close icon in its empty state.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState
import com.jalvolia.xit.gaming.sportsbook.util.composeextensions.conditional
import com.jalvolia.xit.gaming.sportsbook.util.composeextensions.debounceClickable
import com.jalvolia.xit.gaming.sportsbook.util.composeextensions.toPx
import com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites.FavoritesViewModel

/**
 * Recomposes on every store state change and chooses content in a fixed order: an empty Loaded
 * list wins for both widget types, then MyAccount gets its card, then Dismissible renders its
 * state bare. For example, Loaded with zero items and type Dismissible shows the carded EmptyState
 * with its close icon, not an empty LazyRow. Any ListContentState other than Loaded, Loading or
 * Error falls to the else branches and draws nothing.
 */
@Composable
internal fun FavoritesWidget(
    widgetType: FavoritesWidgetType,
    viewModel: FavoritesViewModel,
    dismissAction: () -> Unit = {}
) {
    val state by viewModel.store.stateFlow.collectAsState()
    val listContentState = state.userFavorites.listContentState
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the store's dispatch function, so the observer is registered once and re-registered
    // only if that function's identity changes; onDispose removes it, so a widget that has left
    // composition stops dispatching. Because Lifecycle.addObserver replays events up to the
    // current state, an already-resumed host gets ON_RESUME at once, so RefreshWidget is
    // dispatched on first composition as well as on every later resume.
    DisposableEffect(key1 = viewModel.store.dispatch) {
        // Create LifecycleEventObserver
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.store.dispatch(FavoritesActions.RefreshWidget)
            }
        }
        // Register Observer
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        // Remove observer
        onDispose { lifecycleOwner.lifecycle.removeObserver(lifecycleObserver) }
    }
    if (listContentState is FavoritesState.ListContentState.Loaded && listContentState.items.isEmpty()) {
        FavoritesCard {
            // The empty state's tap opens editing through EditFromWidget, while its close icon
            // calls the caller's dismissAction, which defaults to doing nothing.
            EmptyState(widgetType, { viewModel.store.dispatch(FavoritesActions.EditFromWidget) }, dismissAction)
        }
    } else if (widgetType == FavoritesWidgetType.MyAccount) {
        FavoritesCard {
            when (listContentState) {
                is FavoritesState.ListContentState.Loaded ->
                    LoadedState(
                        listItems = listContentState.items,
                        widgetType = widgetType,
                        clickAction = { viewModel.store.dispatch(FavoritesActions.NavigateFromWidget(it.id, it.type)) },
                        editAction = { viewModel.store.dispatch(FavoritesActions.EditFromWidget) },
                        scrollTrackAction = { viewModel.store.dispatch(FavoritesActions.TrackAction("", "Scroll")) }
                    )
                // Inside the card the placeholder uses medium horizontal and small vertical
                // padding, the same padding LoadedState uses for MyAccount.
                FavoritesState.ListContentState.Loading -> {
                    Placeholder(PaddingValues(horizontal = spacingDimensions.medium, vertical = spacingDimensions.small))
                }
                // Only columnContentPadding is overridden here, so the faded placeholder row keeps
                // ErrorState's default of medium padding on all sides.
                FavoritesState.ListContentState.Error -> ErrorState(
                    columnContentPadding = PaddingValues(horizontal = spacingDimensions.medium, vertical = spacingDimensions.xl),
                    dispatchAction = { viewModel.store.dispatch(it) }
                )
                else -> {}
            }
        }
    } else {
        // Dismissible content is not wrapped in FavoritesCard, so it carries no rounded background
        // or outer margin of its own.
        when (listContentState) {
            is FavoritesState.ListContentState.Loaded -> LoadedState(
                listItems = listContentState.items,
                widgetType = widgetType,
                clickAction = { viewModel.store.dispatch(FavoritesActions.NavigateFromWidget(it.id, it.type)) },
                editAction = { viewModel.store.dispatch(FavoritesActions.EditFromWidget) },
                scrollTrackAction = { viewModel.store.dispatch(FavoritesActions.TrackAction("", "Scroll")) }
            )
            // Uses Placeholder's default padding of medium on all sides, the same as the
            // Dismissible loaded row.
            FavoritesState.ListContentState.Loading -> Placeholder()
            // Both paddings are passed by position: the first is the faded placeholder row's
            // padding, the second the message column's, leaving dispatchAction as the last
            // argument.
            FavoritesState.ListContentState.Error ->
                ErrorState(
                    PaddingValues(horizontal = spacingDimensions.medium, vertical = spacingDimensions.small),
                    PaddingValues(horizontal = spacingDimensions.medium, vertical = 36.dp),
                    { action -> viewModel.store.dispatch(action) }
                )
            else -> {}
        }
    }
}

/**
 * Modifier order matters here: padding comes before clip and background, so the outer margin stays
 * transparent and only the inner area is painted; clip precedes background so the fill takes the
 * 16.dp rounded corners.
 */
@Composable
private fun FavoritesCard(content: @Composable () -> Unit) {
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = spacingDimensions.medium, vertical = spacingDimensions.x_small)
            .clip(RoundedCornerShape(16.dp))
            .background(dkColors.objects.background2),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

/**
 * Builds a horizontally scrolling row whose padding and edit-tile position depend on the widget
 * type. Each favourite tap goes to clickAction, which the caller turns into NavigateFromWidget
 * with the item's id and type.
 */
@Composable
private fun LoadedState(
    listItems: List<FavoritesState.ListItem>,
    widgetType: FavoritesWidgetType,
    clickAction: (item: FavoritesState.ListItem) -> Unit,
    editAction: () -> Unit,
    scrollTrackAction: () -> Unit
) {
    // The when has no else branch, so these two cases cover every FavoritesWidgetType; a new type
    // would not compile here until given its padding.
    val contentPadding: PaddingValues = when (widgetType) {
        FavoritesWidgetType.MyAccount -> PaddingValues(
            horizontal = spacingDimensions.medium,
            vertical = spacingDimensions.small
        )

        FavoritesWidgetType.Dismissible -> PaddingValues(all = spacingDimensions.medium)
    }
    // The remembered state keeps the scroll position across recompositions and exposes
    // isScrollInProgress for the tracking below.
    val listState = rememberLazyListState()
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
        , state = listState
        , contentPadding = contentPadding
        , horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start)
        , verticalAlignment = Alignment.CenterVertically
    ) {
        // MyAccount puts the edit tile before the favourites and Dismissible after them; with
        // three favourites A, B, C the rows read edit, A, B, C versus A, B, C, edit.
        if (widgetType == FavoritesWidgetType.MyAccount) {
            item {
                EditItem(clickAction = editAction)
            }
        }
        // No key is passed, so the lazy row identifies favourites by their position in listItems.
        items(listItems) {
            LoadedStateItem(it, clickAction)
        }
        if (widgetType == FavoritesWidgetType.Dismissible) {
            item {
                EditItem(clickAction = editAction)
            }
        }
    }
    // Report the scroll once the current scroll gesture ends
    if (listState.isScrollInProgress) {
        // The effect enters composition when scrolling starts and leaves when isScrollInProgress
        // turns false, so onDispose fires once per gesture, fling included; it also fires if the
        // widget leaves composition mid-scroll. The tracked action carries the "Scroll" label.
        DisposableEffect(Unit) { onDispose { scrollTrackAction() } }
    }

}

/**
 * One favourite of the widget's row; a tap opens its page.
 */
@Composable
private fun LoadedStateItem(
    item: FavoritesState.ListItem,
    clickAction: (item: FavoritesState.ListItem) -> Unit,
) {
    FavouritesListItem(item = item, type = FavoritesType.Integrated, onItemClick = clickAction)
}

/**
 * A 64.dp round plus tile above a one-line centred label; the whole column is the tap target and
 * passes a 2000 ms window to debounceClickable.
 */
@Composable
internal fun EditItem(clickAction: () -> Unit) {
    Column(
        modifier = Modifier.debounceClickable(2000L, onClick = clickAction),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(color = dkColors.objects.buttonOnCard),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_plus),
                contentDescription = "Edit favorites button",
                modifier = Modifier.size(24.dp),
                tint = dkColors.text.default
            )
        }
        Spacer(modifier = Modifier.size(spacingDimensions.x_small))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.favorites_widget_edit),
            color = dkColors.text.label,
            textAlign = TextAlign.Center,
            style = sairaTypography.body1,
            maxLines = 1
        )
    }
}

/**
 * Invites the user to pick favourites; the whole padded column opens editing through clickAction,
 * and for Dismissible a close icon at the top end calls dismissAction.
 */
@Composable
private fun EmptyState(
    widgetType: FavoritesWidgetType,
    clickAction: () -> Unit,
    dismissAction: () -> Unit
) {

    // Dismissible uses x_small at the top, above its close icon, and large at the bottom, while
    // MyAccount pads xl on both vertical sides.
    val contentPadding: PaddingValues = when (widgetType) {
        FavoritesWidgetType.MyAccount -> PaddingValues(
            horizontal = spacingDimensions.medium,
            vertical = spacingDimensions.xl
        )

        FavoritesWidgetType.Dismissible -> PaddingValues(
            start = spacingDimensions.medium,
            end = spacingDimensions.small,
            bottom = spacingDimensions.large,
            top = spacingDimensions.x_small
        )

    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(contentPadding)
            .debounceClickable(2000L, onClick = clickAction),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (widgetType == FavoritesWidgetType.Dismissible) {
            // translationY moves only the drawn icon down by 4.dp, given in pixels through toPx
            // since graphicsLayer takes pixels; the space the icon takes in the Column is
            // unchanged.
            Icon(
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.End)
                    .graphicsLayer(translationY = 4.dp.toPx())
                    .debounceClickable(2000L, onClick = dismissAction),
                imageVector = Icons.Default.Close,
                contentDescription = "dismiss favorites button",
                tint = dkColors.text.label
            )
        }
        Row(
            modifier = Modifier.conditional(widgetType == FavoritesWidgetType.Dismissible) {
                padding(top = spacingDimensions.x_small)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(38.dp)
                    .clip(CircleShape)
                    .align(Alignment.CenterVertically)
                    .background(color = dkColors.objects.buttonOnCard),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_plus),
                    contentDescription = "Pick favorites button",
                    modifier = Modifier.size(18.dp),
                    tint = dkColors.text.default
                )
            }
            Spacer(modifier = Modifier.width(spacingDimensions.medium))
            Text(
                text = stringResource(id = R.string.favorites_widget_empty_view_cta),
                color = dkColors.text.label,
                overflow = TextOverflow.Ellipsis,
                style = regularTypography.body3
            )
        }
    }
}

/**
 * Draws a faded, non-scrollable row of error placeholder items behind a centred message and a
 * transparent button; both children are aligned to the Box centre, so they overlap. The button
 * dispatches RefreshWidget, the same action the lifecycle observer sends on resume.
 */
@Composable
private fun ErrorState(
    placeholderPadding : PaddingValues = PaddingValues(all = spacingDimensions.medium),
    columnContentPadding : PaddingValues = PaddingValues(horizontal = spacingDimensions.medium, vertical = 36.dp),
    dispatchAction: (FavoritesActions) -> Unit
) {
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = Color.Transparent)
            .padding(0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        //Place the placeholder
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.Center)
                .alpha(0.3f),
            contentPadding = placeholderPadding,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
            userScrollEnabled = false
        ) {
            // FavoritesWidgetErrorStateItems receives the row's LazyListScope as its argument.
            FavoritesWidgetErrorStateItems(this)
        }
        //Place error message
        Column(
            modifier = Modifier
                .padding(columnContentPadding)
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // One line with an ellipsis cuts a long title short instead of growing the error
            // view's height.
            Text(
                text = stringResource(id = R.string.favorites_widget_error_view_title),
                color = dkColors.text.label,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = regularTypography.body3
            )
            Button(
                onClick = { dispatchAction(FavoritesActions.RefreshWidget) },
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
                shape = ButtonDefaults.textShape,
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
            ) {

            }
        }
    }
}

@Composable
private fun Placeholder(
    contentPadding: PaddingValues = PaddingValues(all = spacingDimensions.medium),
) {

    // userScrollEnabled is false, so the loading row ignores drag gestures while it shows
    // placeholder items.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
        userScrollEnabled = false
    ) {
        FavoritesWidgetPlaceholderItems()
    }
}

@Preview
@Composable
private fun FavoritesWidgetPreview() {
    GamingTheme {
    }
}

@Preview
@Composable
private fun EditItemPreview() {
    GamingTheme {
    }
}

@Preview
@Composable
private fun EmptyStatePreview() {
    GamingTheme {
    }
}

@Preview
@Composable
private fun EmptyStateMyAccountPreview() {
    GamingTheme {
    }
}

@Preview
@Composable
private fun ErrorStatePreview() {
    GamingTheme {
    }
}

@Preview
@Composable
private fun PlaceholderPreview() {
    GamingTheme {
    }
}
