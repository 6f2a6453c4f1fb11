/*
 * Builds one jackpot with four pots and hands it to GameInfoContent, together with fixed game
 * details and empty click callbacks. Nothing is read from outside state, so each run draws the
 * same content. The lambda is marked @Composable, so it can only be invoked inside a composition.
 */
package com.jalvolia.xit.gaming.casino.ui.infomodal

import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.casino.model.JalvoLiaJackpot
import com.jalvolia.xit.gaming.casino.model.PCJPOptStatus
import com.jalvolia.xit.gaming.casino.model.Pot

/**
 * Kept as an internal val holding a composable lambda, so code in this module invokes it as a
 * value rather than calling a named function.
 */
internal val gameInfoModalLambda1 = @Composable {
    // The four pots mix null and non-null seedValue and lastWonAmount, so both cases of each
    // optional field reach GameInfoContent. The "$0.10" in details prints a literal dollar sign,
    // because a $ followed by a digit is not a Kotlin string template.
    val jackpot = JalvoLiaJackpot(
        id = "jackpotId",
        name = "Acme Progressive Jackpot",
        details = "Once opted-in to the Jackpot, each round, in addition to your main game " +
            "wager, an extra $0.10 Jackpot Wager will be taken and you are qualified to win " +
            "the Jackpot! The total bet value displayed within the game window is not inclusive " +
            "of the Jackpot Wager. Your account balance will be " +
            "reduced by the total bet amount displayed within the game screen plus the Jackpot Wager.",
        isInProgressOptIn = false,
        pcjpTicketPrice = .1,
        pcjpCurrentUserWagers = 0.0,
        optInStatus = PCJPOptStatus.NotOptedIn,
        pots = mutableListOf(
            Pot(
                id = "potId",
                currentValue = 400.0,
                name = "MAX",
                seedValue = null,
                lastWonAmount = null
            ),
            Pot(
                id = "potId",
                currentValue = 300.0,
                name = "MAJOR",
                seedValue = 500.0,
                lastWonAmount = null
            ),
            Pot(
                id = "potId",
                currentValue = 200.0,
                name = "MID",
                seedValue = null,
                lastWonAmount = null
            ),
            Pot(
                id = "potId",
                currentValue = 100.0,
                name = "MINI",
                seedValue = null,
                lastWonAmount = 1693427958174
            )
        )
    )
    // Every on… callback is an empty lambda, so taps do nothing. minBet and maxBet arrive as
    // already formatted strings, while currencyCode is passed separately for the jackpot amounts.
    GameInfoContent(
        title = "2 Tribes",
        categoryLabel = "Slots Game",
        minBet = "$0.60",
        maxBet = "$2.00",
        gameImageUrl = "https://casino.acme.example/static/games/Acme/5f5e215f-d79b-4301-8df2-2fa7b9bb4860/SLOTS_2Tribes_Square.jpg",
        bountyRunEnabled = true,
        canOpenCasino = true,
        currencyCode = "USD",
        onPlayNowActionClick = {},
        onFunModeActionClick = {},
        onCashierActionClick = {},
        onBountyRunActionClick = {},
        onRequestDismiss = {},
        onClickPersonalSlodify = {},
        onCloseSloDay = {},
        isLoggedOut = false,
        hasPCJPTModal = false,
        jackpot = jackpot,
    )
}
