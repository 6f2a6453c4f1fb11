/*
 * Gives a layout child the parent's full width and a fixed height of sizing_dimen_150, with no
 * edge links.
 */
package com.jalvolia.accountplatform.ui.accountpage

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.sizing_dimen_150

internal object EndFillConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.matchParent
        scope.height = Dimension.value(sizing_dimen_150)
    }
}
