/*
 * Content type selector that gives every item a null content type.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable

internal object PayTableNoContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
