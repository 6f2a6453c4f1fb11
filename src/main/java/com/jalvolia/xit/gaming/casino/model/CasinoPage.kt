package com.jalvolia.xit.gaming.casino.model

import com.jalvolia.xit.gaming.casino.networking.api.contracts.casinoconfig.CasinoCatalogWidgetModel

/**
 * Represents a collection of widgets and contents Defining a Page.
 *
 * ### Usage:
 * ```
 * val casinoPage = CasinoPage(
 *     pageID = 1,
 *     type = CasinoPageType.NativeCategory,
 *     name = "Homepage",
 *     path = "/home",
 *     widgets = listOf()
 * )
 * ```
 *
 * @property pageID The unique identifier for the page.
 * @property type The type of the page (NativeCategory, ExternalLink, etc.).
 * @property name The name of the page.
 * @property path The path of the page (URL).
 * @property widgets The list of widgets on the page.
 */
data class CasinoPage(
    val pageID: Int,
    val type: CasinoPageType,
    val name: String,
    val path: String,
    val widgets: List<CasinoCatalogWidgetModel>? = emptyList()
)
