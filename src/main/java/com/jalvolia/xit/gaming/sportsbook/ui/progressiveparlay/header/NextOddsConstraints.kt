/*
 * Constraint block that only pins an element's end edge to the parent's end.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import androidx.constraintlayout.compose.ConstrainScope

private val NextOddsConstraints: ConstrainScope.() -> Unit = { end.linkTo(parent.end) }
