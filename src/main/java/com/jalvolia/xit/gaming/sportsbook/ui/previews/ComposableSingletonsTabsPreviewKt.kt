/*
 * Holds the stored composable lambdas for the tab previews. The first draws a single tab row over
 * sportList. The second stacks a secondary-style row and a primary-style row above the page
 * content, all fed the same tabs and one remembered pager state. The third fills every page with
 * the same ExampleScreen, whatever tab it is given. The two parameterless lambdas skip when their
 * flags show no change and the composer is skipping; the third always runs.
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
import com.jalvolia.xit.gaming.sportsbook.ui.common.SecondaryTabStyle
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.ui.common.Tabs
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabsContent

/**
 * Each field is created once when the object initializes and is reused afterwards, so every
 * preview gets the same lambda instance.
 */
internal object `ComposableSingletons$TabsPreviewKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -920317557,
        false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) {
                // Masked flags of 2 mean nothing changed. For example, changed = 2 keeps the
                // earlier output while skipping, and changed = 3 gives 3 and forces a run.
                if ((changed and 0b1011) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -920317557,
                            changed,
                            -1,
                            "com.jalvolia.xit.gaming.sportsbook.ui.previews.ComposableSingletons${'$'}TabsPreviewKt.lambda-1.<anonymous> (TabsPreview.kt:50)",
                        )
                    }
                    val tabs = sportList
                    // The callback is built once per run and does nothing with the Boolean it
                    // receives.
                    val onTabChanged = object : Function1<Boolean, Unit> {
                        override fun invoke(value: Boolean) {
                        }
                    }
                    val pagerState = rememberPagerState()
                    // Only the tab row is shown here, so pagerState has no content to page
                    // through. The changed value 56 is passed on as given.
                    Tabs(
                        tabs = tabs,
                        onTabChanged = onTabChanged,
                        pagerState = pagerState,
                        composer = composer,
                        changed = 56,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -561232371,
        false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) {
                if ((changed and 0b1011) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -561232371,
                            changed,
                            -1,
                            "com.jalvolia.xit.gaming.sportsbook.ui.previews.ComposableSingletons${'$'}TabsPreviewKt.lambda-2.<anonymous> (TabsPreview.kt:58)",
                        )
                    }
                    val tabs = sportList
                    // One pager state is remembered and shared below, so both tab rows and the
                    // pages read the same current page.
                    val state = rememberPagerState()
                    Column {
                        // The upper row uses the secondary style. It is handed the
                        // SecondaryTabStyle value itself, not a new instance.
                        Tabs(
                            tabs = tabs,
                            onTabChanged = object : Function1<Boolean, Unit> {
                                override fun invoke(value: Boolean) {
                                }
                            },
                            pagerState = state,
                            tabStyle = SecondaryTabStyle,
                        )
                        // The second row uses the same tabs and pager state but the primary style,
                        // so the two rows show the same selection in different looks.
                        Tabs(
                            tabs = tabs,
                            onTabChanged = object : Function1<Boolean, Unit> {
                                override fun invoke(value: Boolean) {
                                }
                            },
                            pagerState = state,
                            tabStyle = PrimaryTabStyle(),
                        )
                        // The pages use a PrimaryTabStyle instance separate from the row's, built
                        // fresh on each run.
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

    internal val lambda_3: Function3<TabItem, Composer, Int, Unit> = composableLambdaInstance(
        -1584535227,
        false,
        object : Function3<TabItem, Composer, Int, Unit> {
            override fun invoke(tab: TabItem, composer: Composer, changed: Int) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1584535227,
                        changed,
                        -1,
                        "com.jalvolia.xit.gaming.sportsbook.ui.previews.ComposableSingletons${'$'}TabsPreviewKt.lambda-3.<anonymous> (TabsPreview.kt:121)",
                    )
                }
                // The tab argument is not passed on; every page gets the same subcategories
                // screen, whatever tab it belongs to. The changed value 8 is passed on as given.
                ExampleScreen(
                    subcategories,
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
