/*
 * Holds one composable lambda that shows InlinePromotions inside a Column aligned to the top and
 * start, fed with three hard-coded models. The second and third models set optInStatus to OptingIn
 * and OptedIn, and the first leaves it unset.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.promotions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.jalvolia.xit.gaming.sportsbook.model.promotions.InlinePromotionModel

internal object ComposableSingletonsInlinePromotions {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            InlinePromotions(
                listOf(
                    InlinePromotionModel(
                        description = "Description 1",
                        ctaButtonText = "Opt In"
                    ),
                    InlinePromotionModel(
                        description = "Description 2",
                        ctaButtonText = "Opt In",
                        optInStatus = OptInStatus.OptingIn
                    ),
                    InlinePromotionModel(
                        description = "Description 3",
                        ctaButtonText = "Opt In",
                        optInStatus = OptInStatus.OptedIn
                    ),
                )
            )
        }
    }
}
