/*
 * Card data for one casino game in a horizontal carousel.
 */
package com.jalvolia.xit.gaming.casino.model

data class GameCardModel(
    val guid: String? = null,
    val name: String? = null,
    val backgroundImageSource: String?,
) : HorizontalCarouselItem()
