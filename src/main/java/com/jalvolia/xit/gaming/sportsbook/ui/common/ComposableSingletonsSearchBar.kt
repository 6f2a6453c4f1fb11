/*
 * Keeps four composable lambdas for the search bar as single shared instances: a default leading
 * icon, an empty slot, a search icon and a clear image. The default and search icons check the
 * changed mask and skipping state before drawing. The clear image has no such check and is drawn
 * whenever it is invoked.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.jalvolia.xit.gaming.sportsbook.R
import kotlin.jvm.functions.Function2

internal object `ComposableSingletons$SearchBarKt` {
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -640044471, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0b1011) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                DefaultLeadingIcon()
            }
        }) as Function2<Composer, Int, Unit>

    internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -862896477, false,
        { composer: Composer, changed: Int -> }) as Function2<Composer, Int, Unit>

    internal val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1328806767, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0b0011) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Icon(painterResource(R.drawable.ic_search), "Search")
            }
        }) as Function2<Composer, Int, Unit>

    internal val `lambda-4`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1548627765, false,
        { composer: Composer, changed: Int -> Image(painterResource(R.drawable.ic_x), "Clear") }) as Function2<Composer, Int, Unit>
}
