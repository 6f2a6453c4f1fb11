/*
 * Stand-in for the Xamarin.Forms peer class crc643f46942d9dd1fff9.CollectionViewRenderer (the Java side of the
 * Forms CollectionView renderer, part of the C# host's Forms runtime, not of this project): a plain view group with
 * the constructors that the host's renderers call; onInterceptTouchEvent and onTouchEvent are the view group's own.
 */
package crc643f46942d9dd1fff9;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CollectionViewRenderer extends FrameLayout {
    public CollectionViewRenderer(Context context) {
        super(context);
    }

    public CollectionViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectionViewRenderer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
