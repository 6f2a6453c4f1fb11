package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.jalvolia.xit.gaming.core.theme.DkStyles
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.sportsbook.util.annotation.Pixel7ProPreview

/**
 * A timer component that displays the remaining time in a specified format and animates the timer display
 * based on the provided [count]. It uses slide-in and slide-out animations for each character in the timer display.
 *
 * @param count Current remaining time only in seconds.
 * @param textColor The color of the timer text.
 * @param textStyle The [TextStyle] to be applied to the timer text.
 * @param modifier The [Modifier] for styling and layout adjustments.
 */
@Composable
fun AnimatedTimer(
    count: Int,
    textColor: Color,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
) {
    // Holds the count from the previous composition, so each character can be compared against
    // what was shown last.
    val state = remember { mutableStateOf(count) }
    // SideEffect runs only after this composition is applied, so lastCount below still reads the
    // previous count during this pass.
    SideEffect { state.value = count }
    val text = count.toTimerString()
    val lastCount = state.value
    val lastText = lastCount.toTimerString()
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Iterates the new text, and getOrNull keeps this working when the previous text was
        // shorter or longer, as when 6000 becomes "100:00".
        for (i in text.indices) {
            val char = if (lastText.getOrNull(i) != text.getOrNull(i)) {
                text.getOrNull(i)
            } else {
                lastText.getOrNull(i)
            }
            // Each character gets its own AnimatedContent, so only the digits whose value changed
            // slide: the new one enters from below and the old one exits upward.
            AnimatedContent(
                targetState = char,
                transitionSpec = {
                    slideInVertically { height -> height } with
                            slideOutVertically { height -> -height }
                },
                label = ""
            ) { innerChar ->
                Text(
                    text = innerChar.toString(),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = textStyle,
                )
            }
        }
    }
}

/**
 * Extension function to convert an integer representing seconds into a formatted timer string.
 * The timer string is in the format "MM:SS" where MM represents minutes and SS represents seconds.
 *
 * @return Formatted timer string.
 */
private fun Int.toTimerString(): String {
    // Minutes are not capped at 59, so 125 gives "02:05" and 3600 gives "60:00".
    val minutes = this / 60
    val seconds = this % 60
    return String.format("%02d:%02d", minutes, seconds)
}

@Pixel7ProPreview
@Composable
private fun TestAnimatedTimer() {
    GamingTheme {
        AnimatedTimer(
            count = 60,
            textColor = Color.Black,
            textStyle = DkStyles.typography.header1
        )
    }
}
