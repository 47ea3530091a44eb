// Stand-in for AndroidX's CoordinatorLayout: a frame.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A plain FrameLayout with no Behavior support, unlike AndroidX's CoordinatorLayout.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
