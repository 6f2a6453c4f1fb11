package com.jalvolia.xit.gaming.sportsbook.util

import android.view.View

/**
 * Plays the haptic feedback [feedbackConstant] (one of android.view.HapticFeedbackConstants).
 */
fun View.hapticFeedback(feedbackConstant: Int): Boolean = performHapticFeedback(feedbackConstant)
