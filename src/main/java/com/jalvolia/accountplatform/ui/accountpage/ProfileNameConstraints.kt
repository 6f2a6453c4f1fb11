/*
 * Centres a layout child horizontally within the header and fixes its height at sizing_dimen_64,
 * with its top a small margin below the header's top. Its bottom is linked to profileName's top,
 * so the two elements stack vertically with a gap of padding_dimen_10.
 */
package com.jalvolia.accountplatform.ui.accountpage

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.padding_dimen_10
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.padding_dimen_5
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.sizing_dimen_64

internal class ProfileNameConstraints(
    private val header: ConstrainedLayoutReference,
    private val profileName: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(header.start)
        scope.end.linkTo(header.end)
        scope.top.linkTo(header.top, margin = padding_dimen_5)
        // Because the height is fixed, this bottom link and the top link pull against each other,
        // and the layout settles the child between them.
        scope.bottom.linkTo(profileName.top, margin = padding_dimen_10)
        scope.height = Dimension.value(sizing_dimen_64)
    }
}
