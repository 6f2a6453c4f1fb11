/*
 * Builds one badge model per bet outcome, all sharing the same upper-cased label, so a caller
 * reads the field that matches the status and gets that text with a fixed colour scheme. Each
 * ThemedColor takes two colours, and every model is created eagerly whenever an instance is
 * constructed.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

import androidx.compose.ui.graphics.Color

import com.jalvolia.xit.gaming.core.theme.green400
import com.jalvolia.xit.gaming.core.theme.green700
import com.jalvolia.xit.gaming.core.theme.grey100
import com.jalvolia.xit.gaming.core.theme.grey700
import com.jalvolia.xit.gaming.core.theme.grey900
import com.jalvolia.xit.gaming.core.theme.red700
import com.jalvolia.xit.gaming.core.theme.yellow400
import com.jalvolia.xit.gaming.core.theme.yellow900
import com.jalvolia.xit.gaming.sportsbook.ui.common.ThemedColor

class BetStatusModels(
    val text: String,
) {
    /**
     * Upper-cased once and reused by every model, so "won" shows as "WON" whichever field is read;
     * Kotlin's uppercase() does not depend on the device locale.
     */
    private val uppercaseText = text.uppercase()

    /**
     * The background is the text hue at alpha 0.1f, a 10% opaque tint of yellow900 in the first
     * slot and yellow400 in the second.
     */
    val open =
        BetStatusModel(
            text = uppercaseText,
            textColor = ThemedColor(yellow900, yellow400),
            backgroundColor =
                ThemedColor(
                    yellow900.copy(alpha = 0.1f),
                    yellow400.copy(alpha = 0.1f),
                ),
        )

    /**
     * Lost and error are built identically: white text on solid red700 in both slots, so the two
     * badges differ only in which field the caller chose.
     */
    val lost =
        BetStatusModel(
            text = uppercaseText,
            textColor = ThemedColor(Color.White, Color.White),
            backgroundColor =
                ThemedColor(
                    red700,
                    red700,
                ),
        )

    /**
     * Voided and push share one grey scheme: grey900 on grey100 in the first slot and white on
     * grey700 in the second.
     */
    val voided =
        BetStatusModel(
            text = uppercaseText,
            textColor = ThemedColor(grey900, Color.White),
            backgroundColor =
                ThemedColor(
                    grey100,
                    grey700,
                ),
        )

    val push =
        BetStatusModel(
            text = uppercaseText,
            textColor = ThemedColor(grey900, Color.White),
            backgroundColor =
                ThemedColor(
                    grey100,
                    grey700,
                ),
        )

    /**
     * Won and cashOut carry the same green colours, text green700 or green400 over a 10% tint of
     * that hue, so their badges match apart from the label.
     */
    val won =
        BetStatusModel(
            text = uppercaseText,
            textColor =
                ThemedColor(
                    green700,
                    green400,
                ),
            backgroundColor =
                ThemedColor(
                    green700.copy(alpha = 0.1f),
                    green400.copy(alpha = 0.1f),
                ),
        )

    val cashOut =
        BetStatusModel(
            text = uppercaseText,
            textColor = ThemedColor(green700, green400),
            backgroundColor =
                ThemedColor(green700.copy(alpha = 0.1f), green400.copy(alpha = 0.1f)),
        )

    val error =
        BetStatusModel(
            text = uppercaseText,
            textColor = ThemedColor(Color.White, Color.White),
            backgroundColor =
                ThemedColor(
                    red700,
                    red700,
                ),
        )
}
