/*
 * Renders the search landing page with no row scope by calling SearchLandingPage with a null first
 * argument after the skip check. The holder wraps INSTANCE as lambda_2, and lambda_3 passes
 * lambda_2 as the content of a StoreProvider, so on that path the page composes inside the sample
 * store.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$SearchLandingPageKt$2 extends Lambda implements Function2 {
    public static final ComposableSingletons$SearchLandingPageKt$2 INSTANCE = new ComposableSingletons$SearchLandingPageKt$2();

    ComposableSingletons$SearchLandingPageKt$2() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // A changed value of 2 gives 2 & 0xb = 2 and may skip; 3 gives 3 and always recomposes.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-627676704, changed, -1,
                        "com.jalvolia.xit.gaming.sportsbook.ui.searchpage.ComposableSingletons$SearchLandingPageKt.lambda-2.<anonymous> (SearchLandingPage.kt:268)");
            }
            SearchLandingPageKt.SearchLandingPage(null, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
