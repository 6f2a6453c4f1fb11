package com.jalvolia.utils

object ComposeUtils {
    const val RECOMPOSE_DELAY = 3000L
    const val MAX_RECOMPOSITIONS_PER_INTERVAL = 100f
}
