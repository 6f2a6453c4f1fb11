/*
 * Returns minus its input, so 0 stays 0 and -4 gives 4.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

private val AnimatedVisibilityNextOddsNegate2: (Int) -> Int = { index -> -index }
