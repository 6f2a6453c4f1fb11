package com.jalvolia.xit.gaming.sportsbook.util.composeextensions

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import kotlin.math.max

/**
 * Conditionally applies a modifier given a condition.
 *
 * @param condition Condition to be met for inclusion of the modifier.
 * @param modifier Modifier built using ``then``, to be evaluated if ``condition`` is true.
 */
@Suppress("TopLevelPropertyNaming", "ComposableModifierFactory")
@Stable
fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier
) = if (condition) then(modifier(Modifier)) else this

/**
 * Conditionally applies one of two modifiers given a condition.
 *
 * @param condition Condition to be met for inclusion of the first modifier.
 * @param ifTrue Modifier built using ``then``, to be evaluated if ``condition`` is true.
 * @param ifFalse Optional modifier built using ``then``, to be evaluated if ``condition`` is false.
 */
@Suppress("TopLevelPropertyNaming", "ComposableModifierFactory")
@Stable
fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: (Modifier.() -> Modifier)? = null
) = if (condition) then(ifTrue(Modifier)) else if (ifFalse != null) then(ifFalse(Modifier)) else this

/**
 * Replica of [clickable] with a minor change that doesn't call onClick() if the defined debounceInterval has not
 * exceeded between two clicks.
 */
@Stable
internal fun Modifier.debounceClickable(
    debounceInterval: Long = 400,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    indication: Indication? = null,
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        // Reported under the clickable name. In the factory, lastClickTime starts at 0, so the
        // first click always fires. Later clicks within debounceInterval ms of the last accepted
        // click are dropped and do not move the window. With the 400 ms default, clicks at t,
        // t+300 and t+500 fire at t and t+500.
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    },
    factory = {
        var lastClickTime by remember { mutableStateOf(0L) }
        clickable(
            interactionSource = interactionSource ?: remember { MutableInteractionSource() },
            indication = indication,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = {
                val currentTime = System.currentTimeMillis()
                if ((currentTime - lastClickTime) < debounceInterval) return@clickable
                lastClickTime = currentTime
                onClick()
            }
        )
    }
)

/**
 * Layout modifier used to place content in middle of the circle.
 * Use it to draw centered content in middle of the circle composable.
 *
 * Note: Ensure that ``.clip(CircleShape)`` is used before [circleLayout] modifier.
 *
 * Usage Example:
 *
 * Composable {
 *   Box(modifier = Modifier.circleLayout()) {
 *     CircleContainer(...)
 *     Text("Hello World")
 *   }
 * }
 */
fun Modifier.circleLayout(): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // Side of the smallest square that holds the content; 40x24 gives 40.
    val boundingSquareWidth = max(placeable.height, placeable.width)
    // The square side comes from the measured child and is not coerced into constraints.
    layout(
        width = boundingSquareWidth,
        height = boundingSquareWidth
    ) {
        // Centers along the shorter axis. For 40x24, x = 0 and y = (40 - 24) / 2 = 8. Integer
        // division rounds odd differences down, so 41x24 gives y = 8.
        placeable.placeRelative(
            x = (boundingSquareWidth - placeable.width) / 2,
            y = (boundingSquareWidth - placeable.height) / 2
        )
    }
}
