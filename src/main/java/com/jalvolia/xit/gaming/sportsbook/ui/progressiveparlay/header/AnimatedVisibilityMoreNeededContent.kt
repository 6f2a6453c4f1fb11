/*
 * Shows the given text as a start-aligned caption; the AnimatedVisibilityScope receiver means it
 * can only be called from animated visibility content.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.common.TextCaption

@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityMoreNeededContent(
    text: String
) {
    TextCaption(text, textAlign = TextAlign.Start)
}
