/*
 * Renders the stats legal notice as one lazy-list item, with its text read from string resources.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.sportsbook.R

/**
 * Padding is vertical only, 24 dp above and below. The body3 style is copied so that only its
 * color changes to the legal text color, and the rest of the style is kept.
 */
internal val StatsLegalTextItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.stats_legal_text),
        modifier = Modifier.padding(vertical = 24.dp),
        style = regularTypography.body3.copy(
            color = dkColors.text.legal
        )
    )
}
