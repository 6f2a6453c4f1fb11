/*
 * Holds a stored composable lambda that shows MyBetsScreen without arguments.
 */
package com.jalvolia.xit.gaming.sportsbook.compat

import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.MyBetsScreen

internal val `lambda-1`: @Composable () -> Unit = {
  MyBetsScreen()
}
