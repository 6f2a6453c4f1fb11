/*
 * Builds a horizontal LinearLayout holding one transparent image button with the platform close
 * icon; tapping it runs the callback the dialog passes in.
 */
package com.jalvolia.mobilebase

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout

/**
 * The title bar of a full-screen web view dialog: a close button that calls [onClosePress].
 */
@SuppressLint("ViewConstructor")
class WebViewDialogTitle(
    context: Context,
    onClosePress: () -> Unit,
) : LinearLayout(context) {
    init {
        // END puts the button on the end side (right in left-to-right layouts) and centres it
        // vertically.
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
        addView(
            ImageButton(context).apply {
                setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                setBackgroundColor(Color.TRANSPARENT)
                // The platform's cancel string gives the icon-only button a label for screen
                // readers.
                contentDescription = context.getString(android.R.string.cancel)
                setOnClickListener { onClosePress() }
            },
        )
    }
}
