package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay

/**
 * A progressive parlay load's result: [ProgressiveParlayResponse] or [ProgressiveParlayApiError].
 */
sealed interface ProgressiveParlayApiResponse
