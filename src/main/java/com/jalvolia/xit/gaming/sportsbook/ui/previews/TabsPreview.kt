/*
 * Builds preview screens for a tab strip and its paged content. Two fixed TabItem lists, made once
 * by private factory helpers, feed ExampleScreen, which creates one pager state and passes it to
 * both Tabs and TabsContent. The two public showcases wrap ExampleScreen in GamingTheme, and the
 * private preview functions render each showcase under a dark and a light configuration.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.previews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.ui.common.SecondaryTabStyle
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.ui.common.Tabs
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabsContent

/**
 * Covers every mix of optional fields: the first item has an image and a tag, the second only a
 * tag, the third only an image, and the rest neither.
 */
private val sportList = listOf(
    createTabItem("Football Long", "https://img.icons8.com/?size=512&id=9918&format=png", "New"),
    createTabItem("Basketball", tag = "New"),
    createTabItem("Golf", imageUrl = "https://img.icons8.com/?size=512&id=9918&format=png"),
    createTabItem("Baseball"),
    createTabItem("Hockey"),
    createTabItem("Soccer")
)

private val subcategories = listOf(
    createSecondaryTabItem("Game"),
    createSecondaryTabItem("Alternate Spread"),
    createSecondaryTabItem("Flash Props"),
    createSecondaryTabItem("1st Half"),
    createSecondaryTabItem("2nd Half"),
    createSecondaryTabItem("Point by Point")
)

/**
 * Side effect free Composable exposed to the rest of the app.
 */
@Composable
fun TabsShowcase(
    isLight: Boolean = dkColors.isLight
) {

    // GamingTheme receives the negation of isLight, which by default comes from dkColors.isLight.
    GamingTheme(!isLight) {
        // ExampleScreen always applies SecondaryTabStyle, so this sport list uses the same tab
        // style as the subcategories list.
        ExampleScreen(sportList)
    }
}

/**
 * Side effect free Composable exposed to the rest of the app.
 */
@Composable
fun TabsAndContentShowcase(
    isLight: Boolean = dkColors.isLight
) {

    GamingTheme(!isLight) {
        ExampleScreen(subcategories)
    }
}

@Preview(name = "Dark")
@Preview(name = "Light", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO, backgroundColor = 0xFFFFFFFF)
@Composable
private fun TabsPreview() {
    TabsShowcase()
}

@Preview(name = "Dark")
@Preview(name = "Light", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO, backgroundColor = 0xFFFFFFFF)
@Composable
private fun TabsAndContentPreview() {
    TabsAndContentShowcase()
}

@Composable
fun ExampleScreen(subcategories: List<TabItem>) {
    // The page count comes from the list size, so six items give pages 0 to 5. This one state
    // object is what both children below share.
    val pagerState = rememberPagerState { subcategories.size }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Scroll-animation changes are ignored in this preview through an empty callback.
        Tabs(
            tabItems = subcategories,
            onAnimatingScrollChanged = { },
            pagerState = pagerState,
            tabStyle = SecondaryTabStyle
        )
        TabsContent(
            tabItems = subcategories,
            pagerState = pagerState,
        )
    }
}

/**
 * Image and tag default to null. The content lambda shows the title as large headline text in the
 * default text colour.
 */
private fun createTabItem(
    title: String,
    imageUrl: String? = null,
    tag: String? = null
) =
    TabItem(
        title = title,
        tag = tag,
        imageUrl = imageUrl,
        content = { Text(title, color = dkColors.text.default, style = MaterialTheme.typography.headlineLarge) }
    )

/**
 * Secondary items carry only a title, and their content centres it vertically in a full-height
 * column.
 */
private fun createSecondaryTabItem(
    title: String
) =
    TabItem(
        title = title,
        content = {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(title, color = dkColors.text.default, style = MaterialTheme.typography.headlineLarge)
            }
        }
    )
