/*
 * Error case of ProgressiveParlayApiResponse, whose code defaults to null.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay

data class ProgressiveParlayApiError(
    val code: Int? = null
) : ProgressiveParlayApiResponse
