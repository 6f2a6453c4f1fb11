package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay

/**
 * Not sealed, so a when over responses needs an else branch.
 */
interface ProgressiveParlayApiResponse
