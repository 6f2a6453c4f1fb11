/*
 * Object usable as an indexed LazyItemScope content lambda, such as a lazy list's items block.
 * Each call passes the item index, together with the stored scores and label flag, to ScoreItem.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.TeamScore

internal class ReversedScorecardItem(
  private val scores: List<TeamScore.Score>,
  private val scoreHasAtLeastOneLabel: Boolean,
) : @Composable LazyItemScope.(index: Int) -> Unit {
  @Composable
  override fun invoke(
    item: LazyItemScope,
    index: Int,
  ) {
    ScoreItem(scores, index, scoreHasAtLeastOneLabel)
  }
}
