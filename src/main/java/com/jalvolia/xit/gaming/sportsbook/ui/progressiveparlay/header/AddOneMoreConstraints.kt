/*
 * Supplies ConstraintLayout constraints for an element placed at the parent's top-start corner
 * whose end edge stops where nextOddsTextView starts.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class AddOneMoreConstraints(
    private val nextOddsTextView: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.run {
            top.linkTo(parent.top)
            end.linkTo(nextOddsTextView.start)
            start.linkTo(parent.start)
            // The element wraps its content but stays within the linked start and end anchors.
            width = Dimension.preferredWrapContent
        }
    }
}
