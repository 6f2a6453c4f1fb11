/*
 * Collects seven item lambdas for lazy lists into one object, each field pointing at the top-level
 * value with the same number.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$TeamPageOddsKt` {
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = TeamPageOddsLambda1
    /**
     * Fields two to seven are either fixed-height spacers (54, 16, 20 and 20 dp) or a
     * BackgroundSpacer call; lambda-5 and lambda-7 share that second body.
     */
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = TeamPageOddsLambda2
    internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = TeamPageOddsLambda3
    internal val `lambda-4`: @Composable LazyItemScope.() -> Unit = TeamPageOddsLambda4
    internal val `lambda-5`: @Composable LazyItemScope.() -> Unit = TeamPageOddsLambda5
    internal val `lambda-6`: @Composable LazyItemScope.() -> Unit = TeamPageOddsLambda6
    internal val `lambda-7`: @Composable LazyItemScope.() -> Unit = TeamPageOddsLambda7
}
