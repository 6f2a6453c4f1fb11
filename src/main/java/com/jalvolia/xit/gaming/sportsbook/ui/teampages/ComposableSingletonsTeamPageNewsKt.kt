/*
 * Exposes the news list's one shared item, a 54 dp blank spacer, through a single object field.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$TeamPageNewsKt` {
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = TeamPageNewsLambda1
}
