package com.jalvolia.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.dp
import com.jalvolia.redux.Store
import kotlinx.coroutines.delay

object ComposeUtils {
    const val RECOMPOSE_DELAY = 3000L
    const val MAX_RECOMPOSITIONS_PER_INTERVAL = 100f
}

@Composable
fun <T> produceState(store: Store<T>): State<T> {
    val state = remember { mutableStateOf(store.state) }

    // Collection is cancelled when the store changes or this leaves composition; otherwise updates
    // would keep writing to an abandoned State.
    LaunchedEffect(store) {
        store.stateFlow.collect {
            state.value = it
        }
    }

    return state
}

@Composable
fun <R, T> produceState(store: Store<T>, getValue: (T) -> R): State<R> {
    val state = remember { mutableStateOf(getValue(store.state)) }

    LaunchedEffect(store) {
        store.stateFlow.collect {
            val newValue = getValue(it)
            // Equal selected values, compared with ==, leave the State untouched, so store updates
            // that don't change this value cause no writes.
            if (state.value == newValue) {
                return@collect
            }

            state.value = newValue
        }
    }

    return state
}

@Composable
fun ScopedView(content: @Composable () -> Unit) {
    content()
}

fun Modifier.recomposeHighlighter(): Modifier = this.then(recomposeModifier)

private val recomposeModifier = Modifier.composed(
    inspectorInfo = debugInspectorInfo {
        name = "recomposeHighlighter"
    }
) {
    // The total number of compositions that have occurred. We're not using a State<> here because
    // we don't want to trigger a recomposition.
    val totalCompositions = remember { arrayOf(0L) }
    totalCompositions[0]++

    // The value of totalCompositions at the last timeout.
    val totalCompositionsAtLastTimeout = remember { mutableStateOf(0L) }

    // Start the timeout, and reset every time there's a recomposition. (Using totalCompositions
    // as the key is really just a way to cause the effect to reset.)
    LaunchedEffect(totalCompositions[0]) {
        // If no recomposition happens for 3000 ms, the baseline catches up, recompositions becomes
        // 0 and the border disappears.
        delay(ComposeUtils.RECOMPOSE_DELAY)
        totalCompositionsAtLastTimeout.value = totalCompositions[0]
    }

    Modifier.drawWithCache {
        onDrawWithContent {
            drawContent()

            // The number of compositions since the last timeout.
            val recompositions =
                totalCompositions[0] - totalCompositionsAtLastTimeout.value

            if (size.minDimension > 0f && recompositions > 0) {
                // Shift the color and widen the border depending on the number of recompositions, so
                // things that recompose more get tinted red.
                val (color, strokeWidth) = when (recompositions) {
                    1L -> Color.Blue to 1f
                    // For example, 1 draws a blue 1px border, 2 a green 2dp border, and 5 a 5dp
                    // border 4% of the way from yellow to red. Full red is reached at 101.
                    2L -> Color.Green to 2.dp.toPx()
                    else -> lerp(
                        Color.Yellow.copy(alpha = 0.8f),
                        Color.Red.copy(alpha = 0.5f),
                        minOf(1f, (recompositions - 1).toFloat() / ComposeUtils.MAX_RECOMPOSITIONS_PER_INTERVAL)
                    ) to recompositions.toInt().dp.toPx()
                }

                // The stroke is centred on the rectangle's edge, so it is inset by half its width
                // to stay inside the bounds.
                val halfStroke = strokeWidth / 2f
                val topLeft = Offset(halfStroke, halfStroke)
                val innerSize = Size(size.width - strokeWidth, size.height - strokeWidth)

                // If the border would cover the whole area, fill it instead.
                val useStroke = strokeWidth * 2f <= size.minDimension
                val drawStyle = if (useStroke) {
                    Stroke(width = strokeWidth)
                } else {
                    Fill
                }

                drawRect(
                    brush = SolidColor(color),
                    topLeft = if (useStroke) topLeft else Offset.Zero,
                    size = if (useStroke) innerSize else size,
                    style = drawStyle
                )
            }
        }
    }
}
