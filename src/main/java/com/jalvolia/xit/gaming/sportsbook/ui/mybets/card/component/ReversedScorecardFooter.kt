/*
 * Holds the arguments for ScoreListFooter in an object that can be used as a LazyItemScope content
 * lambda. A lazy list can take it directly as an item block.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ReversedScorecardFooter(
  private val gamePart: String,
  private val eventTimer: Int?,
  private val isFinalScore: Boolean,
  private val isLive: Boolean
) : @Composable LazyItemScope.() -> Unit {
  @Composable
  override fun invoke(item: LazyItemScope) {
    ScoreListFooter(gamePart, eventTimer, isFinalScore, isLive)
  }
}
