/*
 * Content type selector that returns null for whatever item it gets.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable

internal object PreviewListNoContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
