/*
 * Widget state: IMG event media id with optional livestream token, timestamp and view.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.img

data class ImgGolfWidgetState(
    val imgEventMediaId: String,
    val livestreamToken: String? = null,
    val livestreamTimestamp: Long? = null,
    val selectedView: String? = null
)
