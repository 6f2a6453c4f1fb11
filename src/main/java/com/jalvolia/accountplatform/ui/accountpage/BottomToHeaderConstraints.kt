/*
 * Pins a layout child horizontally to the header's start and end, with its bottom edge a fixed
 * padding above the header's bottom.
 */
package com.jalvolia.accountplatform.ui.accountpage

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.padding_dimen_24

internal class BottomToHeaderConstraints(
    private val header: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(header.start)
        scope.end.linkTo(header.end)
        // The margin keeps the child's bottom edge padding_dimen_24 clear of the header's bottom
        // edge.
        scope.bottom.linkTo(header.bottom, margin = padding_dimen_24)
    }
}
