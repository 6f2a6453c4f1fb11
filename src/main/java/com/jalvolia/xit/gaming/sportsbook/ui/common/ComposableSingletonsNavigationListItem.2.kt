/*
 * Holds two composable lambdas that are created once as object fields, so callers can pass the
 * same instance on every composition instead of building a new one. The first draws
 * NavigationArrow inside a row scope. The second renders a NavigationListItem with fixed content:
 * a headline, no click handler, the ic_x_circle icon and a trailing arrow. Each body first checks
 * the changed mask and composer.skipping, and reuses earlier output when nothing needs redrawing.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.jalvolia.xit.gaming.sportsbook.R
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

internal object `ComposableSingletons$NavigationListItemKt` {
    internal val `lambda-1`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1218362675, false,
        { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0b0001) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                scope.NavigationArrow(Modifier)
            }
        }) as Function3<RowScope, Composer, Int, Unit>

    internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -326312774, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0b0011) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                NavigationListItem(
                    text = "Headline",
                    onClick = null,
                    modifier = Modifier,
                    icon = {
                        Icon(painterResource(R.drawable.ic_x_circle), "contentDescription")
                    },
                    traling = {
                        NavigationArrow(it)
                    },
                )
            }
        }) as Function2<Composer, Int, Unit>
}
