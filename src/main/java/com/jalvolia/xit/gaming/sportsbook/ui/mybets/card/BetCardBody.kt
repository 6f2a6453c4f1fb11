/*
 * Renders one bet card from a BetState. A Box layers an optional faint background icon behind a
 * column that holds either a win header with a divider or a small spacer, followed by the bet
 * content. The footer sits below the Box. The callbacks are forwarded to Content without being
 * called here.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState

/**
 * Stores the state and callbacks so the card can be built once and then invoked as a composable;
 * it never changes the state.
 */
class BetCardBody (
    private val state: BetState,
    private val onShareClicked: (String, String) -> Unit,
    private val onScoreboardClicked: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column {
            // The icon is declared before the Column, so it is drawn beneath it, anchored at the
            // lower-right corner.
            Box(contentAlignment = Alignment.BottomEnd) {
                if (state.isDKLogoVisible) {
                    // An alpha of 0.08 leaves the icon almost transparent, so it reads as a
                    // background behind the card text.
                    Icon(
                        painter = painterResource(R.drawable.dk_crown),
                        contentDescription = "Bet Card Background Icon",
                        modifier =
                            Modifier.alpha(0.08f),
                        tint = dkColors.objects.icon,
                    )
                }
                Column {
                    if (state.isWinningHeaderVisible) {
                        WinHeader()
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = dkColors.objects.divider,
                        )
                    } else {
                        // Without the header, this spacer still leaves a small gap at the top of
                        // the content.
                        Spacer(modifier = Modifier.size(spacingDimensions.xx_small))
                    }

                    // The share callback is replaced by null when isShareVisible is false, while
                    // the scoreboard callback is always passed.
                    Content(
                        state.betInfo,
                        state.betId,
                        state.cashOut,
                        state.legs,
                        state.isExpanded,
                        state.combinations,
                        state.betInfo.betTitle.asString(),
                        onShareEvent = if (state.isShareVisible) onShareClicked else null,
                        onScoreboardCoupon = onScoreboardClicked
                    )
                }
            }
            // Because the footer is outside the Box, the background icon never overlaps it.
            Footer(state.receiptId.asString(), state.description.asString())
        }
    }
}
