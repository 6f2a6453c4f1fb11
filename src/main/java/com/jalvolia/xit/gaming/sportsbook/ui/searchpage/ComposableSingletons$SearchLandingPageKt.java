/*
 * Holds the composable lambdas of the search landing page as shared static wrappers. Static
 * initialization creates INSTANCE and then wraps each lambda class's INSTANCE with
 * composableLambdaInstance, using the same integer key that lambda passes to traceEventStart. The
 * getters hand out the wrappers, and lambda_3 reads lambda_2 through its getter as StoreProvider
 * content.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable singletons for SearchLandingPage.kt
 */
public final class ComposableSingletons$SearchLandingPageKt {
    public static final ComposableSingletons$SearchLandingPageKt INSTANCE = new ComposableSingletons$SearchLandingPageKt();

    /**
     * Wraps the uppercase label content; its Function3 shape carries the RowScope receiver.
     */
    public static Function3<RowScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1848643532, false, ComposableSingletons$SearchLandingPageKt$1.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2) ComposableLambdaKt.composableLambdaInstance(-627676704, false, ComposableSingletons$SearchLandingPageKt$2.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda_3 = (Function2) ComposableLambdaKt.composableLambdaInstance(-152555451, false, ComposableSingletons$SearchLandingPageKt$3.INSTANCE);

    public final Function3<RowScope, Composer, Integer, Unit> getLambda_1$dk_gaming_sportsbook_XamarinRelease() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$dk_gaming_sportsbook_XamarinRelease() {
        return lambda_2;
    }

    public final Function2<Composer, Integer, Unit> getLambda_3$dk_gaming_sportsbook_XamarinRelease() {
        return lambda_3;
    }
}
