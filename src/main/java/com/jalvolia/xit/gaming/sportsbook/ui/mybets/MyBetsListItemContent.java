/*
 * Draws one row of the bets list: for a row index it renders the MyBetsCard of that bet and hands
 * on the scoreboard and share callbacks together with flags derived from the captured dirty value.
 * If the change flags and the composer both allow it, the row is skipped instead.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.MyBetsCardKt;
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class MyBetsListItemContent implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    private final List<BetState> betList;
    private final Function1<String, Unit> scoreboardClicked;
    private final Function2<String, String, Unit> shareClicked;
    /**
     * Bits of this value are shifted and masked into the flags that MyBetsCard receives.
     */
    private final int dirty;

    public MyBetsListItemContent(List<BetState> betList, Function1<String, Unit> scoreboardClicked,
            Function2<String, String, Unit> shareClicked, int dirty) {
        this.betList = betList;
        this.scoreboardClicked = scoreboardClicked;
        this.shareClicked = shareClicked;
        this.dirty = dirty;
    }

    @Override
    public Unit invoke(LazyItemScope scope, Integer index, Composer composer, Integer changed) {
        int position = index;
        int changedFlags = changed;
        // Skip recomposition when the item index is unchanged
        if ((((changedFlags & 0x70) == 0 ? (composer.changed(position) ? 32 : 16) | changedFlags : changedFlags) & 0x2d1) == 144
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-196814533, changedFlags, -1,
                        "com.jalvolia.xit.gaming.sportsbook.ui.mybets.MyBetsList.<anonymous>.<anonymous>.<anonymous> (MyBetsScreen.kt:245)");
            }
            // betList.get throws IndexOutOfBoundsException for an index outside the list. The
            // dirty value shifted right by 9 is masked to 0x380 and to 0x1c00 and ORed with 8; for
            // example, dirty = 0 yields 8.
            MyBetsCardKt.MyBetsCard(betList.get(position), null, scoreboardClicked, shareClicked, composer,
                    dirty >> 9 & 0x380 | 8 | dirty >> 9 & 0x1c00, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
