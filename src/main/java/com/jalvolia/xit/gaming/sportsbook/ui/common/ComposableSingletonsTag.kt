/*
 * Holds one shared composable lambda with an empty body, giving callers a reusable instance that
 * draws nothing when invoked.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2

internal object `ComposableSingletons$TagKt` {
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1846388111, false,
        { composer: Composer, changed: Int -> }) as Function2<Composer, Int, Unit>
}
