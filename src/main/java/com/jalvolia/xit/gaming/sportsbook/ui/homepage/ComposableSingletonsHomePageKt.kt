package com.jalvolia.xit.gaming.sportsbook.ui.homepage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.jalvolia.marketingplatformsdk.core.MPProduct
import com.jalvolia.marketingplatformsdk.promocarousel.PromoCarousel
import com.jalvolia.marketingplatformsdk.promocarousel.domain.model.CarouselCardPromotion
import com.jalvolia.marketingplatformsdk.promocarousel.presentation.state.PromoCarouselState
import com.jalvolia.sdk.Operator

// Promo carousel filled with preview promotions; carousel events are ignored.
val lambda1: @Composable LazyItemScope.() -> Unit = {
    PromoCarousel(
        PromoCarouselState(
            currentOperator = Operator.JalvoLia,
            currentProduct = MPProduct.Sportsbook,
            promoItems = CarouselCardPromotion.previewList(
                operator = Operator.JalvoLia,
                product = MPProduct.Sportsbook
            )
        ),
        {}
    )
}
