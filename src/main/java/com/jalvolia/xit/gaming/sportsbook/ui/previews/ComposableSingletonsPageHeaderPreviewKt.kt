/*
 * Holds the stored composable lambdas used by the page header previews, each built once and reused
 * on every composition. One picks preview content by page index, two draw StaticHeaderContent (one
 * of them aligned inside a box), and the other four only open and close a trace span. The lambdas
 * with parameters fold each parameter's change state into a dirty mask before deciding whether to
 * skip. Every lambda that traces calls traceEventEnd only after its content, so the span covers
 * all the work done in between.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.previews

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem

/**
 * ComposableSingletons file for PageHeaderPreview.kt
 */
internal object `ComposableSingletons$PageHeaderPreviewKt` {
    internal val lambda_1: Function3<Int, Composer, Int, Unit> = composableLambdaInstance(
        -1579410301,
        false,
        object : Function3<Int, Composer, Int, Unit> {
            override fun invoke(index: Int, composer: Composer, changed: Int) {
                // Record whether the index changed when the caller did not say so
                var dirty = changed
                // A zero in these bits means the caller gave no change information for index, so
                // the composer compares index itself. It sets 4 when index changed and 2 when it
                // did not.
                if ((changed and 0b1110) == 0) {
                    dirty = dirty or if (composer.changed(index)) 4 else 2
                }
                // Skips only when dirty and 0b1011011 equals 18. With changed = 16, the check
                // above adds 2 for an unchanged index, giving 18, so the body is skipped. A
                // changed index gives 20, which masks to 16 and runs the body. With changed = 0
                // and an unchanged index, dirty is 2, which never matches, so the body always
                // runs.
                if ((dirty and 0b1011011) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1579410301,
                            changed,
                            -1,
                            "com.jalvolia.xit.gaming.sportsbook.ui.previews.ComposableSingletons${'$'}PageHeaderPreviewKt.lambda-1.<anonymous> (PageHeaderPreview.kt:101)",
                        )
                    }
                    // Index 0 shows the dynamic content. Every other value shows the static
                    // content, including negative indexes and any index above 1.
                    when (index) {
                        0 -> {
                            // Each branch opens its own replaceable group with a distinct key.
                            // When index switches between 0 and another value, the composer
                            // replaces the old branch's content instead of matching it slot by
                            // slot against the other branch.
                            composer.startReplaceableGroup(-1066562899)
                            DynamicPreviewContent(
                                composer = composer,
                                changed = 0,
                            )
                            composer.endReplaceableGroup()
                        }
                        else -> {
                            composer.startReplaceableGroup(-1066562855)
                            StaticPreviewContent(
                                composer = composer,
                                changed = 0,
                            )
                            composer.endReplaceableGroup()
                        }
                    }
                    // This check runs again rather than reusing the earlier result, so an end
                    // event is only issued while tracing is active.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        },
    ) as Function3<Int, Composer, Int, Unit>

    /**
     * The tab argument is not read, and the body emits no UI; its only work is the trace start and
     * end pair while tracing runs. The same holds for lambda_3, lambda_5 and lambda_6.
     */
    internal val lambda_2: Function3<TabItem, Composer, Int, Unit> = composableLambdaInstance(
        -785387447,
        false,
        object : Function3<TabItem, Composer, Int, Unit> {
            override fun invoke(tab: TabItem, composer: Composer, changed: Int) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -785387447,
                        changed,
                        -1,
                        "com.jalvolia.xit.gaming.sportsbook.ui.previews.ComposableSingletons${'$'}PageHeaderPreviewKt.lambda-2.<anonymous> (PageHeaderPreview.kt:115)",
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function3<TabItem, Composer, Int, Unit>

    internal val lambda_3: Function3<TabItem, Composer, Int, Unit> = composableLambdaInstance(
        -917711192,
        false,
        object : Function3<TabItem, Composer, Int, Unit> {
            override fun invoke(tab: TabItem, composer: Composer, changed: Int) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -917711192,
                        changed,
                        -1,
                        "com.jalvolia.xit.gaming.sportsbook.ui.previews.ComposableSingletons${'$'}PageHeaderPreviewKt.lambda-3.<anonymous> (PageHeaderPreview.kt:116)",
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function3<TabItem, Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1710469656,
        false,
        object : Function2<Composer, Int, Unit> {
            // Uses the same skip rule as a parameterless lambda: masked flags of 2 while the
            // composer is skipping keep the earlier output.
            override fun invoke(composer: Composer, changed: Int) {
                if ((changed and 0b1011) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1710469656,
                            changed,
                            -1,
                            "com.jalvolia.xit.gaming.sportsbook.ui.previews.ComposableSingletons${'$'}PageHeaderPreviewKt.lambda-4.<anonymous> (PageHeaderPreview.kt:129)",
                        )
                    }
                    // Draws the static header with its default modifier. The 0 in changed gives it
                    // no change information, so it checks its own inputs.
                    StaticHeaderContent(
                        composer = composer,
                        changed = 0,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    internal val lambda_5: Function3<TabItem, Composer, Int, Unit> = composableLambdaInstance(
        -1680319592,
        false,
        object : Function3<TabItem, Composer, Int, Unit> {
            override fun invoke(tab: TabItem, composer: Composer, changed: Int) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1680319592,
                        changed,
                        -1,
                        "com.jalvolia.xit.gaming.sportsbook.ui.previews.ComposableSingletons${'$'}PageHeaderPreviewKt.lambda-5.<anonymous> (PageHeaderPreview.kt:149)",
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function3<TabItem, Composer, Int, Unit>

    internal val lambda_6: Function3<TabItem, Composer, Int, Unit> = composableLambdaInstance(
        -1487388391,
        false,
        object : Function3<TabItem, Composer, Int, Unit> {
            override fun invoke(tab: TabItem, composer: Composer, changed: Int) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1487388391,
                        changed,
                        -1,
                        "com.jalvolia.xit.gaming.sportsbook.ui.previews.ComposableSingletons${'$'}PageHeaderPreviewKt.lambda-6.<anonymous> (PageHeaderPreview.kt:150)",
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function3<TabItem, Composer, Int, Unit>

    internal val lambda_7: Function4<BoxScope, Float, Composer, Int, Unit> = composableLambdaInstance(
        -1938538972,
        false,
        object : Function4<BoxScope, Float, Composer, Int, Unit> {
            override fun invoke(boxScope: BoxScope, alpha: Float, composer: Composer, changed: Int) {
                // Record whether the box scope changed when the caller did not say so
                var dirty = changed
                // Unlike the index lambda above, this one tracks only the box scope. The alpha
                // value goes into neither the dirty mask nor the content.
                if ((changed and 0b1110) == 0) {
                    dirty = dirty or if (composer.changed(boxScope)) 4 else 2
                }
                // The mask 0b1010001011 must leave exactly 130. With changed = 128 and an
                // unchanged scope, dirty becomes 130 and the body can be skipped. A changed scope
                // gives 132, which masks to 128, so the body runs.
                if ((dirty and 0b1010001011) == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1938538972,
                            changed,
                            -1,
                            "com.jalvolia.xit.gaming.sportsbook.ui.previews.ComposableSingletons${'$'}PageHeaderPreviewKt.lambda-7.<anonymous> (PageHeaderPreview.kt:168)",
                        )
                    }
                    StaticHeaderContent(
                        modifier = with(boxScope) {
                            Modifier.align(Alignment.CenterEnd)
                        },
                        composer = composer,
                        changed = 0,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        },
    ) as Function4<BoxScope, Float, Composer, Int, Unit>

}
