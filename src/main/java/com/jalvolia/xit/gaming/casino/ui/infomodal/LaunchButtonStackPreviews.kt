/*
 * Lays out two LaunchButtonStack calls in a column spaced 20 dp apart, with every click callback
 * left empty. The first call enables bounty run, slo-day imagery and the giveaway. The second
 * turns those three off, while play-now, fun-mode and cashier stay enabled in both.
 */
package com.jalvolia.xit.gaming.casino.ui.infomodal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal val launchButtonStackLambda1 = @Composable {
    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
        LaunchButtonStack(
            playNowEnabled = true,
            funModeEnabled = true,
            cashierEnabled = true,
            bountyRunEnabled = true,
            useSloDayImagery = true,
            hasSloDayGiveaway = true,
            onPlayNowActionClick = { },
            onFunModeActionClick = { },
            onCashierActionClick = { },
            onBountyRunActionClick = { },
            onClickPersonalSlodify = { }
        )
        // Only bountyRunEnabled, useSloDayImagery and hasSloDayGiveaway differ from the call
        // above.
        LaunchButtonStack(
            playNowEnabled = true,
            funModeEnabled = true,
            cashierEnabled = true,
            bountyRunEnabled = false,
            useSloDayImagery = false,
            hasSloDayGiveaway = false,
            onPlayNowActionClick = { },
            onFunModeActionClick = { },
            onCashierActionClick = { },
            onBountyRunActionClick = { },
            onClickPersonalSlodify = { }
        )
    }
}
