/*
 * Links one IMG widget tab name to the market groups it shows.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.img

data class ImgTabToMarketGroupMapping(
    val imgTabName: String,
    val marketGroups: List<String>
)
