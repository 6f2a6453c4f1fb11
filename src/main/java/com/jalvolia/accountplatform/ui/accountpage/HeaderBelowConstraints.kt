/*
 * Places a layout child directly under the header, full width, with its height stretched to fill
 * the space down to the parent's bottom.
 */
package com.jalvolia.accountplatform.ui.accountpage

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HeaderBelowConstraints(
    private val header: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.matchParent
        // fillToConstraints makes the height equal the distance between the two vertical links
        // below.
        scope.height = Dimension.fillToConstraints
        scope.top.linkTo(header.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
