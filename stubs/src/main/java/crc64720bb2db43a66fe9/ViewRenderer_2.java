/*
 * Stand-in for the Xamarin.Forms peer class crc64720bb2db43a66fe9.ViewRenderer_2 (the Java side of the Forms
 * ViewRenderer<TView, TNativeView>, part of the C# host's Forms runtime, not of this project): a plain view group
 * with the constructors that the host's renderers call; they override onLayout.
 */
package crc64720bb2db43a66fe9;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewRenderer_2 extends FrameLayout {
    public ViewRenderer_2(Context context) {
        super(context);
    }

    public ViewRenderer_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewRenderer_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
