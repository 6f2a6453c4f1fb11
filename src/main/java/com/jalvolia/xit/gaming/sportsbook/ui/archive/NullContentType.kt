/*
 * A content type function that ignores its argument and always returns null.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.archive

object NullContentType : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
