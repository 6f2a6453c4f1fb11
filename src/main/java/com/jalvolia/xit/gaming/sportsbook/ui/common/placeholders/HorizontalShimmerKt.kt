/*
 * Companion extension factory that builds a HorizontalShimmer from a colour plus optional timing
 * and alpha.
 */
@file:JvmName("HorizontalShimmerKt")

package com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color
import com.google.accompanist.placeholder.PlaceholderHighlight

/**
 * The default spec is a 1600 ms tween after a 100 ms delay, reversing each cycle, so the progress
 * that HorizontalShimmer uses directly as alpha ramps up and then back down.
 */
fun PlaceholderHighlight.Companion.horizontalShimmer(
    highlightColor: Color,
    animationSpec: InfiniteRepeatableSpec<Float> = infiniteRepeatable(
        animation = tween(durationMillis = 1600, delayMillis = 100),
        repeatMode = RepeatMode.Reverse,
    ),
    maxAlpha: Float = 0.6f
) : PlaceholderHighlight =
    HorizontalShimmer(highlightColor, animationSpec, maxAlpha)
