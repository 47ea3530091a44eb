/*
 * animateText sets the text at once and, when the type is SCALE, plays a grow animation over it.
 * With no type set, the text simply changes.
 */
package com.miberix.vpn.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import animation.AnimateType;

/**
 * A TextView that brings in each new text with its animation type.
 */
public class HTextView extends TextView {
    public AnimateType animateType;

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimateType(AnimateType animateType) {
        this.animateType = animateType;
    }

    public void animateText(CharSequence text) {
        setText(text);
        if (animateType == AnimateType.SCALE) {
            // Grows from half to full size in both axes over 300 ms, pivoting on the view's
            // centre.
            Animation scale = new ScaleAnimation(0.5F, 1F, 0.5F, 1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            scale.setDuration(300L);
            startAnimation(scale);
        }
    }
}
