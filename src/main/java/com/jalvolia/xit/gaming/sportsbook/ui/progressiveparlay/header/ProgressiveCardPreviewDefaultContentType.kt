/*
 * A content-type function that returns null for every value passed in.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

private object ProgressiveCardPreviewDefaultContentType :
    (Any?) -> Any? {
    override fun invoke(value: Any?) = null
}
