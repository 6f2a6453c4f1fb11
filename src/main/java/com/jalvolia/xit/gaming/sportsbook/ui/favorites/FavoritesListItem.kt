/*
 * Draws one favourite as a circular icon with its name in uppercase beneath it, plus a parent-name
 * line for the Normal type. FavouritesListItem gets a FavoriteStyle from getFavoritesStyle and
 * makes the column clickable for the Normal and Integrated types. Inside a fixed-size box it
 * stacks a fading selection overlay, the icon and an optional remove button. FavouritesIcon
 * decides what fills the circle from the item's icon source. Taps on the item go to onItemClick
 * and taps on the remove button go to onRemove, and both click targets share one interaction
 * source.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.ui.common.RemoteImage
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState
import com.jalvolia.xit.gaming.sportsbook.ui.markets.LeagueLogoOrSportIcon
import com.jalvolia.xit.gaming.sportsbook.util.composeextensions.conditional
import com.jalvolia.xit.gaming.sportsbook.util.composeextensions.debounceClickable

/**
 * Renders a single favourite. The type argument sets the style, whether the item is clickable, the
 * debounce, the selection overlay and how the title wraps.
 */
@Composable
fun FavouritesListItem(
    modifier: Modifier = Modifier,
    item: FavoritesState.ListItem,
    type: FavoritesType,
    onItemClick: (FavoritesState.ListItem) -> Unit = {},
    onRemove: (FavoritesState.ListItem) -> Unit = {},
) {
    // All sizes, colours and text styles below come from this style, so adding a new FavoritesType
    // also needs a branch in getFavoritesStyle.
    val style = getFavoritesStyle(type)
    // Remembered so it survives recomposition. The column click and the remove button both use
    // this one source.
    val interactionSource = remember { MutableInteractionSource() }
    // The click modifier is passed through conditional with the Normal-or-Integrated test, so the
    // Selected type gets no item click.
    Column(
        modifier = modifier.conditional(
            type == FavoritesType.Normal || type == FavoritesType.Integrated,
            remember(type, interactionSource, onItemClick, item) {
                {
                    // The lambda is remembered with type, interactionSource, onItemClick and item
                    // as keys, so it is rebuilt only when one of them changes. Integrated items
                    // wait 2000 ms between clicks; Normal items pass 0 ms. Indication is null, so
                    // a tap shows no ripple.
                    debounceClickable(
                        debounceInterval = if (type == FavoritesType.Integrated) 2000L else 0L,
                        indication = null,
                        interactionSource = interactionSource,
                    ) {
                        onItemClick(item)
                    }
                }
            }
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The box has the style's general size and aligns its children at the top start. The icon
        // and the remove button then pick their own alignment inside it.
        Box(
            modifier = Modifier.size(style.generalSize),
            contentAlignment = Alignment.TopStart,
        ) {

            // Only Normal items show the selection overlay. It is drawn first, so the icon painted
            // after it sits on top.
            if (type == FavoritesType.Normal) {
                // The overlay fades in from alpha 0 when item.selected becomes true and fades out
                // to alpha 0 when it becomes false, each over 300 ms.
                androidx.compose.animation.AnimatedVisibility(
                    visible = item.selected,
                    enter = fadeIn(
                        animationSpec = tween(300),
                        initialAlpha = 0f
                    ),
                    exit = fadeOut(
                        animationSpec = tween(300),
                        targetAlpha = 0f
                    )
                ) {
                    // The overlay is a filled circle in the active colour, the same general size
                    // as the outer box.
                    Box(
                        modifier = Modifier
                            .background(
                                dkColors.objects.active,
                                CircleShape
                            )
                            .size(style.generalSize)
                        ,
                        contentAlignment = Alignment.Center,
                    ) {
                        // The image is chosen by theme, the light drawable when dkColors.isLight
                        // is true and the dark one otherwise. The same rule is used for the remove
                        // button further down.
                        Image(
                            painter = painterResource(
                                id = if (dkColors.isLight) {
                                    R.drawable.ic_remove_light
                                } else {
                                    R.drawable.ic_remove_dark
                                }
                            ),
                            contentDescription = "logo",
                            modifier = Modifier
                                .size(style.imageSize),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
            }
            // Centred in the box, so a general size larger than the button size leaves a ring of
            // the overlay showing around the icon.
            FavouritesIcon(
                item,
                style,
                Modifier.align(Alignment.Center)
            )
            // The remove button appears only while the item is adjusting and only for styles that
            // define removeIconSize. The null check here is what makes the !! below hold.
            if (item.adjusting && style.removeIconSize != null) {
                // Pinned to the top-end corner. Its click lambda is remembered with onRemove and
                // item as keys and passes the current item to onRemove. It shows no ripple.
                Image(
                    painter = painterResource(
                        id = if (dkColors.isLight) {
                            R.drawable.ic_remove_light
                        } else {
                            R.drawable.ic_remove_dark
                        }
                    ),
                    contentDescription = "logo",
                    modifier = Modifier
                        .size(style.removeIconSize!!)
                        .align(alignment = Alignment.TopEnd)
                        .clickable(
                            interactionSource = interactionSource,
                            onClick = remember(onRemove, item) { { onRemove(item) } },
                            indication = null,
                            enabled = true
                        ),
                    contentScale = ContentScale.Fit,
                )
            }
        }
        // The style's spacing separates the icon box from the title.
        Spacer(modifier = Modifier.size(style.spacingDimensions))
        // The name is shown in uppercase, so "lakers" becomes "LAKERS". For types other than
        // Normal the text is as wide as the button, kept to one line and ellipsised. For Normal it
        // fills the space, may wrap to any number of lines and is clipped.
        Text(
            text = item.name.uppercase(),
            modifier = Modifier.conditional(type != FavoritesType.Normal,
                ifTrue = { width(style.buttonSize) },
                ifFalse = { fillMaxSize() },
            ),
            color = style.titleTextColor(),
            overflow = if (type != FavoritesType.Normal) TextOverflow.Ellipsis else TextOverflow.Clip,
            textAlign = TextAlign.Center,
            maxLines = if (type != FavoritesType.Normal) 1 else Int.MAX_VALUE,
            style = style.titleTextStyle
        )
        // Only Normal items add the parent name, set in the label colour with body3 typography.
        if (type == FavoritesType.Normal) {
            Text(
                text = item.parentName,
                modifier = Modifier.fillMaxSize(),
                color = dkColors.text.label,
                textAlign = TextAlign.Center,
                style = regularTypography.body3,
            )
        }
    }
}

/**
 * Clips a box of the style's button size to a circle and fills it with the favourite-button
 * colour. The contents are then picked by the type of the item's icon source.
 */
@Composable
fun FavouritesIcon(
    item: FavoritesState.ListItem,
    style: FavoriteStyle,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(style.buttonSize)
            .clip(CircleShape)
            .background(dkColors.objects.favoriteButton),
        contentAlignment = Alignment.Center,
    ) {
        // Image draws a local drawable, Url uses RemoteImage, Icon uses LeagueLogoOrSportIcon, and
        // Initials draws text. Any other source leaves the circle empty.
        when (val iconSource = item.iconSource) {
            is FavoritesState.IconSource.Image -> {
                Image(
                    painter = painterResource(id = iconSource.image),
                    contentDescription = "logo",
                    modifier = Modifier
                        .fillMaxSize()
                        .size(style.imageSize),
                    contentScale = ContentScale.Fit
                )
            }

            is FavoritesState.IconSource.Url -> {
                RemoteImage(
                    modifier = Modifier
                        .align(alignment = Alignment.Center)
                        .size(style.imageSize),
                    model = iconSource.url,
                    scale = ContentScale.Fit,
                    contentDescription = "logo"
                )
            }

            is FavoritesState.IconSource.Player -> {
                // Requests the image at its original size rather than the size of the layout.
                val playerImage = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(iconSource.url)
                        .size(Size.ORIGINAL)
                        .build()
                )
                // Until the painter reaches Success, which covers both loading and a failed load,
                // the player's initials are shown in its place.
                if (playerImage.state is AsyncImagePainter.State.Success) {
                    Image(
                        painter = playerImage,
                        contentDescription = "Player image",
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.Center),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    Text(
                        text = iconSource.initials,
                        color = dkColors.text.display,
                        textAlign = TextAlign.Center,
                        style = style.initialsTextStyle
                    )
                }
            }

            is FavoritesState.IconSource.Icon -> {
                LeagueLogoOrSportIcon(
                    icon = iconSource.icon,
                    modifier = Modifier.size(style.iconSize)
                )
            }

            is FavoritesState.IconSource.Initials -> {
                // At most three characters are shown, so "ABCD" becomes "ABC". Shorter strings are
                // shown unchanged.
                Text(
                    text = iconSource.initials.take(3),
                    color = dkColors.text.display,
                    textAlign = TextAlign.Center,
                    style = style.initialsTextStyle
                )
            }

            else -> {}
        }
    }
}

/**
 * Maps each of the three favourite types to its style object. The when has no else branch, so a
 * new enum value will not compile until it is mapped here.
 */
fun getFavoritesStyle(type: FavoritesType): FavoriteStyle {
    return when(type) {
        FavoritesType.Normal -> FavoritesNormalStyle
        FavoritesType.Selected -> FavoritesSelectedStyle
        FavoritesType.Integrated -> FavoritesIntegratedStyle
    }
}
