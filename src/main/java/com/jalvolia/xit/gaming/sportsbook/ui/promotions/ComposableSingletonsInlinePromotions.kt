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
            // One promotion per OptInStatus. The first leaves status unset, so it takes the
            // model's default.
            InlinePromotions(
                listOf(
                    InlinePromotionModel(
                        description = "Description 1",
                        buttonText = "Opt In"
                    ),
                    InlinePromotionModel(
                        description = "Description 2",
                        buttonText = "Opt In",
                        status = OptInStatus.OptingIn
                    ),
                    InlinePromotionModel(
                        description = "Description 3",
                        buttonText = "Opt In",
                        status = OptInStatus.OptedIn
                    ),
                )
            )
        }
    }
}
