/*
 * Shows a WebView supplied by a subclass inside a Material bottom sheet and decides how drag
 * gestures on the sheet end. onCreateView moves the webView into the inflated layout and records
 * its vertical scroll offset in currentWebViewScrollY. The sheet callback, attached once the
 * dialog is shown, reads that offset to choose between snapping back to expanded and hiding the
 * sheet. A subclass must assign webView before onCreateView runs, or the layout is shown without
 * it. Cancelling the dialog calls onDismissed before the base class handles it.
 */
package com.jalvolia.mobilebase.bottomsheetdialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.jalvolia.mobilebase.DKMobileBaseEnvironment
import com.jalvolia.mobilebase.DKObservableWebview
import com.jalvolia.mobilebase.Production
import com.jalvolia.mobilebase.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Abstract BottomSheetDialogFragment that hosts a [DKObservableWebview].
 * [onDismissed] hook that will be invoked when the dialog is cancelled
 * [disableSwipeDownDismiss] Boolean param to keep the bottomSheet fully expanded instead of hiding it on a drag down
 */
abstract class DKWebViewBottomSheetDialogFragment(
    private val onDismissed: () -> Unit,
    private val disableSwipeDownDismiss: Boolean = false
) : BottomSheetDialogFragment() {
    protected var webView: DKObservableWebview? = null
    protected var env: DKMobileBaseEnvironment = Production()

    /**
     * Last top offset given by the WebView scroll callback; 0 means the page is at its top, which
     * is the only case in which a downward drag may close the sheet.
     */
    protected var currentWebViewScrollY = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.dk_bottom_sheet_web_view, container, false)
        // The listener is set again each time the view is created, so after a recreation the
        // offset keeps following the same WebView.
        webView?.setOnScrollChangedCallback(object : DKObservableWebview.OnScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                currentWebViewScrollY = t
            }
        })
        webView?.let {
            val linearLayout = rootView.findViewById<View>(R.id.dk_bottom_sheet_dialog_webview_layout) as LinearLayout
            // addView throws if the WebView still has a parent, so it is first taken out of the
            // layout of the sheet that showed it before.
            (it.parent as? ViewGroup)?.removeView(it)
            linearLayout.addView(it)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sheet's FrameLayout can only be found once the dialog is showing, so the behavior is
        // looked up in the show listener and not directly here.
        dialog?.setOnShowListener {
            val bottomSheetdialog = dialog as? BottomSheetDialog
            val bottomSheet = bottomSheetdialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // Opening fully expanded skips the collapsed peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        /* no-op */
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            // Example: with the page scrolled 120 px down, a drag snaps the sheet
                            // back to expanded so the gesture scrolls the content; at 0 the sheet
                            // hides, unless disableSwipeDownDismiss keeps it expanded.
                            BottomSheetBehavior.STATE_DRAGGING -> {
                                if (currentWebViewScrollY > 0) {
                                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                                } else {
                                    behavior.state =
                                        if (disableSwipeDownDismiss) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
                                }
                            }

                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                /* no-op */
                            }

                            BottomSheetBehavior.STATE_EXPANDED -> {
                                /* no-op */
                            }

                            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                                /* no-op */
                            }

                            BottomSheetBehavior.STATE_HIDDEN -> {
                                // This dismisses rather than cancels the dialog, so the onCancel
                                // override below is not reached from this branch.
                                bottomSheetdialog?.dismiss()
                            }

                            BottomSheetBehavior.STATE_SETTLING -> {
                                /* no-op */
                            }
                        }
                    }
                })
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Runs when the dialog is cancelled, for example by back press or a tap outside it; the hook
     * runs before the base class handles the cancellation.
     */
    override fun onCancel(dialog: DialogInterface) {
        onDismissed()
        super.onCancel(dialog)
    }
}
