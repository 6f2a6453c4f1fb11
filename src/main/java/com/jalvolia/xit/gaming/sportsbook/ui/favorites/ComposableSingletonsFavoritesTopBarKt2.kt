/*
 * Provides a composable lambda with a RowScope receiver that renders the localized skip string in
 * uppercase. The text is a centered block drawn in the secondary button colors.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.sairaTypography
import com.jalvolia.xit.gaming.sportsbook.R

@JvmField
@Suppress("ktlint:standard:function-naming")
internal val ComposableSingletonsFavoritesTopBarKt2: @Composable RowScope.() -> Unit =
    @Composable {
        // fillMaxSize comes before background, so the secondary button color covers all the space
        // this text gets, not just the glyphs. The explicit 12.sp size takes precedence over the
        // size in sairaTypography.body1.
        Text(
            text = stringResource(R.string.favorites_skip).uppercase(),
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(dkColors.objects.buttonSecondary),
            color = dkColors.text.buttonSecondary,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            style = sairaTypography.body1,
        )
    }
