/*
 * Renders search results with no row scope by calling SearchPageResults after the skip check,
 * between optional trace markers. ComposableSingletons$SearchPageKt wraps INSTANCE as lambda_2
 * under the same key used in traceEventStart.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$SearchPageKt$2 extends Lambda implements Function2 {
    public static final ComposableSingletons$SearchPageKt$2 INSTANCE = new ComposableSingletons$SearchPageKt$2();

    ComposableSingletons$SearchPageKt$2() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // For example changed 2 gives 2 & 0xb = 2 and may skip if the composer is skipping, 6 also
        // gives 2, and 3 gives 3, which always runs SearchPageResults.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-528181993, changed, -1,
                        "com.jalvolia.xit.gaming.sportsbook.ui.searchpage.ComposableSingletons$SearchPageKt.lambda-2.<anonymous> (SearchPage.kt:156)");
            }
            SearchResultsPageKt.SearchPageResults(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
