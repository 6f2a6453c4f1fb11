/*
 * Reads a formatted plural string through the resources of the current composition's context.
 */
package com.jalvolia.xit.gaming.sportsbook.util.composeextensions

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun pluralResource(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String {
    LocalContext.current.let {
        // The quantity picks the plural form, and formatArgs are spread into the format.
        return it.resources.getQuantityString(id, quantity, *formatArgs)
    }
}
