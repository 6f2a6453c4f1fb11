/*
 * Draws a player picture as a square of fixed size. When initials are requested and there is no
 * image source, it shows the uppercased first letters of the first and last names in a text
 * placeholder. Otherwise it loads the source through RemoteImage, with a drawable shown while
 * loading and another on error. Two previews show the default image and the initials at two sizes.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common.image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.ui.common.RemoteImage
import com.jalvolia.xit.gaming.sportsbook.R

/**
 * Edge length of the square when the caller passes no size.
 */
private val PLAYER_DEFAULT_SIZE = 44.dp
private const val PLAYER_DEFAULT_SCALE = 0.66f

@Suppress("LongParameterList")
@Composable
fun PlayerImage(
    modifier: Modifier = Modifier,
    size: Dp = PLAYER_DEFAULT_SIZE,
    source: String? = null,
    @DrawableRes placeholderId: Int = R.drawable.default_player_dark,
    @DrawableRes errorId: Int = R.drawable.default_player_dark,
    onError: ((String) -> Unit)? = null,
    useInitials: Boolean = false,
    initialsScale: Float = PLAYER_DEFAULT_SCALE,
    /* These values should only be used when useInitials is true */
    firstName: String = "",
    lastName: String = "",
) {
    // Both conditions must hold; with useInitials false, a null or empty source still goes to
    // RemoteImage unchanged.
    if (useInitials && source.isNullOrEmpty()) {
        // Each name adds its first character in uppercase, or nothing if the name is empty: "ann"
        // and "lee" give "AL", while "" and "lee" give "L".
        val initials = "${firstName.firstOrNull()?.toString()?.uppercase() 
            ?: ""}${lastName.firstOrNull()?.toString()?.uppercase() ?: ""}"
        // requiredSize keeps the square at the given size even when the parent's constraints are
        // smaller or larger.
        Box(modifier = modifier.requiredSize(size)) {
            // The circle fills the box; the text is half its size.
            ImageTextPlaceholder(modifier = Modifier.align(Alignment.Center),
                text = initials,
                size = size
            )
        }
    } else {
        // Loading and error drawables both default to the same resource, and onError is forwarded
        // unchanged.
        RemoteImage(
            model = source,
            modifier = modifier.requiredSize(size),
            scale = ContentScale.Fit,
            contentDescription = "player image",
            placeholder = painterResource(placeholderId),
            onError = onError,
            error = painterResource(errorId)
        )
    }
}

@Preview
@Composable
fun PlayerImagePreview() {
    Column(
        modifier = Modifier
            .background(Color.Black)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PlayerImage()
    }
}

@Preview
@Composable
fun PlayerInitialsPlaceholderPreview() {
    Column(
        modifier = Modifier
            .background(Color.Black)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Renders the initials at the default 44 dp and then at 64 dp so the two sizes can be
        // compared.
        PlayerImage(useInitials = true, firstName = "Clayton", lastName = "Kershaw")
        PlayerImage(size = 64.dp, useInitials = true, firstName = "Clayton", lastName = "Kershaw")
    }
}
