/*
 * Animator update listener that shrinks a side sheet's edge margin from a start value down to
 * zero. On each frame it reads the animated fraction, interpolates between startValue and 0, and
 * passes the result to the behavior's current sheet delegate to set on the shared layout params.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.sidesheet.SheetDelegate;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class MarginAnimatorListener
    implements ValueAnimator.AnimatorUpdateListener {

public final SideSheetBehavior behavior;
public final ViewGroup.MarginLayoutParams params;
public final int startValue;
public final View view;

public MarginAnimatorListener(SideSheetBehavior behavior,
                              ViewGroup.MarginLayoutParams params,
                              int startValue,
                              View view) {
    this.behavior = behavior;
    this.params = params;
    this.startValue = startValue;
    this.view = view;
}

@Override
public final void onAnimationUpdate(ValueAnimator animation) {
    float factor = animation.getAnimatedFraction();

    // The delegate is read again on every frame, so the sheet's current edge decides which margin
    // changes.
    SheetDelegate helper = behavior.t;

    helper.U(params, AnimationUtils.lerp(factor, startValue, 0));
    
    // A change to existing layout params takes effect only after a new layout pass.
    view.requestLayout();
}
}
