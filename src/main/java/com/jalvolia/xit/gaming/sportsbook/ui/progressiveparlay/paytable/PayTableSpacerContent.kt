/*
 * Draws an empty spacer as tall as the enclosing box's maximum height. Because it extends
 * AnimatedVisibilityScope, it can be called only inside an AnimatedVisibility block.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun AnimatedVisibilityScope.PayTableSpacerContent(
    boxScope: BoxWithConstraintsScope
) {
    Spacer(
        modifier = Modifier.height(boxScope.maxHeight)
    )
}
