/*
 * Holds the stored composable lambdas for the subcategory placeholder preview. The first lambda
 * builds a column with a tab row above the tab pages, and both are driven by one pager state kept
 * across recompositions. The second lambda draws one tab's subcategory list and is invoked once
 * per TabItem it receives. The first lambda can skip when its flags report no change and the
 * composer allows it; the second always runs.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.previews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.jalvolia.xit.gaming.sportsbook.ui.common.PrimaryTabStyle
import com.jalvolia.xit.gaming.sportsbook.ui.common.Tabs
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabsContent
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem

/**
 * ComposableSingletons file for SubcategoryPlaceholderPreview.kt
 */
internal object `ComposableSingletons$SubcategoryPlaceholderPreviewKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1906907975,
        false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) {
                if ((changed and 0b1011) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1906907975,
                            changed,
                            -1,
                            "com.jalvolia.xit.gaming.sportsbook.ui.previews.ComposableSingletons${'$'}SubcategoryPlaceholderPreviewKt.lambda-1.<anonymous> (SubcategoryPlaceholderPreview.kt:56)",
                        )
                    }
                    // Both the tab row and the pages read from this one tabs list, so their counts
                    // and order always agree.
                    val tabs = categories
                    // The pager state is remembered, so the current page survives recomposition.
                    // The same object goes to both Tabs and TabsContent, and the two therefore
                    // read the same current page.
                    val state = rememberPagerState()
                    Column {
                        Tabs(
                            tabs = tabs,
                            onTabChanged = object : Function1<Boolean, Unit> {
                                override fun invoke(value: Boolean) {
                                }
                            },
                            pagerState = state,
                            tabStyle = PrimaryTabStyle(),
                        )
                        // Uses a separate PrimaryTabStyle instance from the tab row above; the two
                        // share no style object.
                        TabsContent(
                            tabs = tabs,
                            pagerState = state,
                            tabContentStyle = PrimaryTabStyle(),
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function3<TabItem, Composer, Int, Unit> = composableLambdaInstance(
        -558868651,
        false,
        object : Function3<TabItem, Composer, Int, Unit> {
            override fun invoke(tab: TabItem, composer: Composer, changed: Int) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -558868651,
                        changed,
                        -1,
                        "com.jalvolia.xit.gaming.sportsbook.ui.previews.ComposableSingletons${'$'}SubcategoryPlaceholderPreviewKt.lambda-2.<anonymous> (SubcategoryPlaceholderPreview.kt:78)",
                    )
                }
                // The received tab is passed straight through as tabItem, so each page lists the
                // subcategories of its own tab. The changed value 8 is handed on as given.
                SubcategoriesListContent(
                    tabItem = tab,
                    composer = composer,
                    changed = 8,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function3<TabItem, Composer, Int, Unit>
}
