/*
 * Identity mapping on Int, so an input of 7 returns 7.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

private val AnimatedVisibilityMoreNeededIndex2: (Int) -> Int = { index -> index }
