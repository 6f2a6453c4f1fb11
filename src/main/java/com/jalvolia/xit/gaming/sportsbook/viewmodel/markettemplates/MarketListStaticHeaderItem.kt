/*
 * Market list row holding a header name plus a nullable ctaText and tap callback.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates

data class MarketListStaticHeaderItem(
    override val id: String,
    val name: String,
    val ctaText: String?,
    val ctaOnTap: (() -> Unit)?,
) : MarketListItem
