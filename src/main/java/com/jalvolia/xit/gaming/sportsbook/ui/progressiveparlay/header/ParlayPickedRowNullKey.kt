/*
 * Key function that ignores its argument and always returns null.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

private val ParlayPickedRowNullKey: (Any) -> Any? = { null }
