package com.jalvolia.xit.gaming.sportsbook.routing

object DeeplinkBottomSheetBuilder {
    private const val BASE_BOTTOM_SHEET_URI = "dksb://sb/bottom_sheet"
    /**
     * Read back by DeeplinkBottomSheetParser, e.g. 3 gives pageName progressiveparlay_paytable
     * with legs=3.
     */
    fun buildPayTableDeepLink(legsCount: Int): String = "$BASE_BOTTOM_SHEET_URI/progressiveparlay_paytable?legs=$legsCount"
}
