/*
 * Stand-in for the Xamarin.Forms peer class crc643f46942d9dd1fff9.WebViewRenderer (the Java side of the Forms
 * WebView renderer, part of the C# host's Forms runtime, not of this project): a plain view group with the
 * constructors that the host's renderers call.
 */
package crc643f46942d9dd1fff9;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebViewRenderer extends FrameLayout {
    public WebViewRenderer(Context context) {
        super(context);
    }

    public WebViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewRenderer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
