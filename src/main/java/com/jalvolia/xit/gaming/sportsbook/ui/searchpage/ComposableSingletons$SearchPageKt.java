/*
 * Keeps the two composable lambdas of the search page as static wrappers, created once during
 * class initialization and returned unchanged by the getters.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable singletons for SearchPage.kt
 */
public final class ComposableSingletons$SearchPageKt {
    public static final ComposableSingletons$SearchPageKt INSTANCE = new ComposableSingletons$SearchPageKt();

    /**
     * lambda_1 takes a RowScope receiver and draws the back icon; lambda_2 has none and shows
     * results. Each key matches its lambda's trace key.
     */
    public static Function3<RowScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(775958205, false, ComposableSingletons$SearchPageKt$1.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2) ComposableLambdaKt.composableLambdaInstance(-528181993, false, ComposableSingletons$SearchPageKt$2.INSTANCE);

    public final Function3<RowScope, Composer, Integer, Unit> getLambda_1$dk_gaming_sportsbook_XamarinRelease() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$dk_gaming_sportsbook_XamarinRelease() {
        return lambda_2;
    }
}
