/*
 * Stacks two JackpotStack calls in a column, each with a CAD currency code and a jackpot built by
 * hand. The first jackpot has four pots whose values carry one to four decimal places, and it has
 * a lowercase pot name. The second has a single very large pot and Unknown opt-in status, so the
 * two calls hand JackpotStack contrasting inputs.
 */
package com.jalvolia.xit.gaming.casino.ui.infomodal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.casino.model.JalvoLiaJackpot
import com.jalvolia.xit.gaming.casino.model.PCJPOptStatus
import com.jalvolia.xit.gaming.casino.model.Pot

internal val jackpotStackLambda1 = @Composable {
    // spacedBy(20.dp) adds 20 dp only between adjacent children, not before the first or after the
    // last. The plain Modifier adds no size or padding of its own.
    Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(20.dp)) {
        // The values 400000.1, 30000.12, 2000.123 and 100.1234 each add one decimal place.
        // pcjpCurrentUserWagers is 10.0 against a ticket price of .1, while optInStatus stays
        // NotOptedIn, and only the MAJOR pot has a seed value.
        JackpotStack(
            currencyCode = "CAD",
            jackpot = JalvoLiaJackpot(
                id = "jackpotId",
                name = "Acme Progressive Jackpot",
                details = "details",
                isInProgressOptIn = false,
                pcjpTicketPrice = .1,
                pcjpCurrentUserWagers = 10.0,
                optInStatus = PCJPOptStatus.NotOptedIn,
                pots = mutableListOf(
                    Pot(
                        id = "potId",
                        currentValue = 400000.1,
                        name = "MAX",
                        seedValue = null,
                        lastWonAmount = null
                    ),
                    Pot(
                        id = "potId",
                        currentValue = 30000.12,
                        name = "MAJOR",
                        seedValue = 500000.0,
                        lastWonAmount = null
                    ),
                    Pot(
                        id = "potId",
                        currentValue = 2000.123,
                        name = "MID",
                        seedValue = null,
                        lastWonAmount = null
                    ),
                    Pot(
                        id = "potId",
                        currentValue = 100.1234,
                        name = "mini",
                        seedValue = null,
                        lastWonAmount = 1693427958174
                    )
                )
            )
        )
        // Here optInStatus is Unknown and the list holds one pot of 123456789.0 with no seed or
        // last-won value, which gives the stack a nine-digit amount and a single-entry pots list.
        JackpotStack(
            currencyCode = "CAD",
            jackpot = JalvoLiaJackpot(
                id = "jackpotId",
                name = "Acme Jackpot",
                details = "details",
                isInProgressOptIn = false,
                pcjpTicketPrice = .1,
                pcjpCurrentUserWagers = 00.0,
                optInStatus = PCJPOptStatus.Unknown,
                pots = mutableListOf(
                    Pot(
                        id = "potId",
                        currentValue = 123456789.0,
                        name = "MAX",
                        seedValue = null,
                        lastWonAmount = null
                    )
                )
            )
        )
    }
}
