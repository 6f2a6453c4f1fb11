package com.jalvolia.xit.gaming.sportsbook.model.promotions

import com.jalvolia.xit.gaming.sportsbook.ui.promotions.OptInStatus

/**
 * One promotion card of [com.jalvolia.xit.gaming.sportsbook.ui.promotions.InlinePromotions]: its
 * text, the call-to-action button's text (none without it), what a tap on the card and on the
 * button does, and the opt-in state the button shows.
 */
data class InlinePromotionModel(
    val description: String,
    val ctaButtonText: String? = null,
    val clickAction: () -> Unit = {},
    val ctaClickAction: () -> Unit = {},
    val optInStatus: OptInStatus = OptInStatus.NotOptedIn,
)
