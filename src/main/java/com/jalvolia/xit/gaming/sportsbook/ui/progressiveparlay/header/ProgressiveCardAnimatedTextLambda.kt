/*
 * Renders the given text on a single line in the theme's default text color and header1 style,
 * with a test tag so UI tests can find it. Because invoke extends AnimatedVisibilityScope, callers
 * need that receiver, such as the scope an AnimatedVisibility content lambda provides.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography

internal object ProgressiveCardAnimatedTextLambda {
    @Composable
    operator fun AnimatedVisibilityScope.invoke(text: String) {
        Text(
            text = text,
            color = dkColors.text.default,
            maxLines = 1,
            style = sairaTypography.header1,
            modifier = Modifier.testTag("progressive_parlay_card_content_more_picks_needed_text"),
        )
    }
}
