/*
 * Defines sample category and subcategory tabs for a light/dark preview. Each top-level tab's id
 * decides which secondary list its content shows. Secondary tabs carry their parent's id.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.previews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem

/**
 * Ids must match the strings checked in createTabItem. Content lambdas read the lists only when
 * run, so declaring categories first is fine.
 */
private val categories =
    listOf(
        createTabItem("Game Line"),
        createTabItem("Quick SGP", tag = "New", id = "QUICKSGP"),
        createTabItem("Progressive Parlay", tag = "New", id = "PROGRESSIVE_PARLAY"),
    )

private val subcategories =
    listOf(
        createSecondaryTabItem("Game"),
        createSecondaryTabItem("Alternate Spread"),
        createSecondaryTabItem("Flash Props"),
        createSecondaryTabItem("1st Half"),
        createSecondaryTabItem("2nd Half"),
        createSecondaryTabItem("Point by Point"),
    )

private val sgpSubcategories =
    listOf(
        createSecondaryTabItem("Under +200", "QUICKSGP"),
        createSecondaryTabItem("+200 to +1000", "QUICKSGP"),
        createSecondaryTabItem("+1000 to +2500", "QUICKSGP"),
    )

private val progressiveParlaySubcategories =
    listOf(
        createSecondaryTabItem("Points", "PROGRESSIVE_PARLAY"),
        createSecondaryTabItem("Rebounds", "PROGRESSIVE_PARLAY"),
        createSecondaryTabItem("Assists", "PROGRESSIVE_PARLAY"),
    )

@Composable
fun SubcategoryPlaceholderShowcase(isLight: Boolean = dkColors.isLight) {
    GamingTheme(darkTheme = !isLight) {
    }
}

@PreviewLightDark
@Composable
private fun SubcategoryPlaceholderPreview() {
    SubcategoryPlaceholderShowcase()
}

/**
 * In content, the else branch still reads the file-level list, so any other id, including null,
 * gets the six general subcategories.
 */
private fun createTabItem(
    title: String,
    imageUrl: String? = null,
    tag: String? = null,
    id: String? = null,
) = TabItem(
    id = id,
    title = title,
    imageUrl = imageUrl,
    tag = tag,
    content = {
        val subcategories =
            when (id) {
                "QUICKSGP" -> sgpSubcategories
                "PROGRESSIVE_PARLAY" -> progressiveParlaySubcategories
                else -> subcategories
            }
        ExampleScreen(subcategories = subcategories)
    },
)

/**
 * Secondary tabs get no image or tag.
 */
private fun createSecondaryTabItem(
    title: String,
    id: String? = null,
) = TabItem(
    id = id,
    title = title,
    content = {
    },
)
