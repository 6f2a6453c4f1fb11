/*
 * Holds one stored composable lambda that previews a collapsible league header whose expand flag
 * lives in composition state. On each run the lambda either skips, when the caller's flags show
 * nothing changed and the composer may skip, or calls ExpandableHeader inside an optional trace
 * span. A click flips the flag, and the next recomposition passes the new value back to the header
 * as isExpanded.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.previews

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf

import com.jalvolia.xit.gaming.sportsbook.model.IconMap
import com.jalvolia.xit.gaming.sportsbook.ui.markets.ExpandableHeader

/**
 * ComposableSingletons class for ExpandableBetComponentListPreview
 */
internal object `ComposableSingletons$ExpandableBetComponentListPreviewKt` {
    /**
     * The key 29624581 identifies this lambda's group in the composer. The same key is handed to
     * traceEventStart, so trace spans match the group.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.composableLambdaInstance(
        29624581,
        false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) {
                // Skips only when the masked flags equal 2 and the composer allows skipping. With
                // changed = 2, 2 and 0b1011 = 2, so the earlier output is kept. With changed = 3
                // the result is 3, and the body runs.
                if ((changed and 0b1011) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            29624581,
                            changed,
                            -1,
                            "com.jalvolia.xit.gaming.sportsbook.ui.previews.ComposableSingletons${'$'}ExpandableBetComponentListPreviewKt.lambda-1.<anonymous> (ExpandableBetComponentListPreview.kt:67)",
                        )
                    }
                    // The flag starts collapsed. The composer's cache keeps it across recompositions, so the
                    // header holds its state while the preview is shown.
                    val expanded = composer.cache(false) {
                        mutableStateOf(false)
                    }
                    ExpandableHeader(
                        label = "NFL",
                        sportIcon = IconMap.fromLeagueIds("88808", ""),
                        isExpanded = expanded.value,
                        onLabelSelected = object : Function1<String, Unit> {
                            // Label selection does nothing in this preview; only the click changes
                            // the header.
                            override fun invoke(label: String) {
                            }
                        },
                        onClick = composer.cache(composer.changed(expanded)) { { expanded.value = !expanded.value } },
                        composer = composer,
                        changed = 24582,
                    )
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                }
            }
        },
    ) as Function2<Composer, Int, Unit>
}
