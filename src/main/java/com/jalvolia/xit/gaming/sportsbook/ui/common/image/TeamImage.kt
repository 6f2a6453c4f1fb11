/*
 * Shows a team's image at a fixed square size. When a source is given, it loads the remote image;
 * otherwise it draws a centered text placeholder from the abbreviation. Both branches apply the
 * caller's modifier with requiredSize.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common.image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.ui.common.RemoteImage

/**
 * Used when the caller passes no size, giving a 32dp square in either branch.
 */
private val TEAM_DEFAULT_SIZE = 32.dp
private const val TEAM_DEFAULT_SCALE = 30f / 16f

@Composable
fun TeamImage(
    modifier: Modifier = Modifier,
    size: Dp = TEAM_DEFAULT_SIZE,
    source: String? = null,
    abbreviation: String? = null,
    textScale: Float = TEAM_DEFAULT_SCALE,
    onError: ((String) -> Unit)? = null,
) {
    val placeholderTextSizeInSp = size * textScale

    // An empty source string falls back to the placeholder, the same as a null one.
    if (source.isNullOrEmpty()) {
        Box(
            modifier = modifier.requiredSize(size),
            contentAlignment = Alignment.TopStart
        ) {
            // A null abbreviation becomes an empty string, so the placeholder still renders.
            ImageTextPlaceholder(
                modifier = Modifier.align(Alignment.Center),
                text = abbreviation.orEmpty(),
                size = size,
            )
        }
    }
    else {
        // The caller's onError is passed straight through, even when it is null.
        RemoteImage(
            model = source,
            contentDescription = "team image",
            modifier = modifier.requiredSize(size),
            scale = ContentScale.Fit,
            onError = onError
        )
    }
}
