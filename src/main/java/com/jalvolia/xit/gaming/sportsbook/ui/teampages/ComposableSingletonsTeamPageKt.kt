/*
 * Gathers four tab-content values that take a TabItem into one object; all four point at empty
 * lambdas, so each draws nothing.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem

internal object `ComposableSingletons$TeamPageKt` {
    internal val `lambda-1`: @Composable (TabItem) -> Unit = TeamPageTabLambda1
    internal val `lambda-2`: @Composable (TabItem) -> Unit = TeamPageTabLambda2
    internal val `lambda-3`: @Composable (TabItem) -> Unit = TeamPageTabLambda3
    internal val `lambda-4`: @Composable (TabItem) -> Unit = TeamPageTabLambda4
}
