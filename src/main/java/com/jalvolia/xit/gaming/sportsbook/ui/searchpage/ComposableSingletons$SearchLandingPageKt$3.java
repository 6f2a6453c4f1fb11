/*
 * Composes the search landing page inside a store holding fixed sample data. The typed invoke
 * builds a new store through createStore$default with the no-op reducer of $3$1 and a
 * SearchPageState. It provides that store under the local search page store key through
 * StoreProvider and uses lambda_2 of the holder as the content. Because the reducer returns its
 * input, the state the page reads stays exactly as built here.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.jalvolia.redux.StoreKt;
import com.jalvolia.xit.gaming.core.repository.RepositoryState;
import com.jalvolia.xit.gaming.core.ui.redux.StoreProviderKt;
import com.jalvolia.xit.gaming.sportsbook.compat.SearchPageViewKt;
import com.jalvolia.xit.gaming.sportsbook.redux.common.FeatureFlagState;
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Search landing page backed by a store with sample searches.
 */
final class ComposableSingletons$SearchLandingPageKt$3 extends Lambda implements Function2 {
    public static final ComposableSingletons$SearchLandingPageKt$3 INSTANCE = new ComposableSingletons$SearchLandingPageKt$3();

    ComposableSingletons$SearchLandingPageKt$3() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Same skip rule as lambda_2: the body is left out only when changed & 0xb equals 2 and
        // the composer is skipping.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-152555451, changed, -1,
                        "com.jalvolia.xit.gaming.sportsbook.ui.searchpage.ComposableSingletons$SearchLandingPageKt.lambda-3.<anonymous> (SearchLandingPage.kt:255)");
            }
            // The state holds two lists with the same three sample names, an empty string,
            // RepositoryState.Success, a FeatureFlagState built from seven false arguments, and
            // null for the later arguments. lambda_2 is read through the holder's getter at
            // composition time, after the holder's static fields have been set.
            StoreProviderKt.StoreProvider(SearchPageViewKt.getLocalSearchPageStore(),
                    StoreKt.createStore$default((Function2) ComposableSingletons$SearchLandingPageKt$3$1.INSTANCE,
                    new SearchPageState(CollectionsKt.listOf(new String[]{"Tom Brady", "New England Patriots",
                    "Cooper Kupp"}),
                    CollectionsKt.listOf(new String[]{"Tom Brady", "New England Patriots", "Cooper Kupp"}), "",
                    (RepositoryState) RepositoryState.Success.INSTANCE,
                    new FeatureFlagState(false, false, false, false, false, false, false, 127, null), null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, 67108832, null), null, 4, null),
                    ComposableSingletons$SearchLandingPageKt.INSTANCE.getLambda_2$dk_gaming_sportsbook_XamarinRelease(),
                    composer, 454);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
