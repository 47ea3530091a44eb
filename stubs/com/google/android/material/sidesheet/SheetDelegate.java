// Stand-in for Material's side sheet edge helper: the offsets and rules of one edge.
package com.google.android.material.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class SheetDelegate {
    public abstract int u();

    public abstract int v();

    public abstract int b(ViewGroup.MarginLayoutParams params);

    public abstract void V(ViewGroup.MarginLayoutParams params, int containerX, int left);

    public abstract void U(ViewGroup.MarginLayoutParams params, int totalHorizontalOffset);

    public abstract int z(View child);

    public abstract int B();

    public abstract int y();

    public abstract int A(CoordinatorLayout coordinatorLayout);

    public abstract int x();

    public abstract float c(int horizontalOffset);

    public abstract boolean G(View child);

    public abstract boolean S(View child, float xVelocity);

    public abstract boolean F(float xVelocity);

    public abstract boolean H(float xVelocity, float yVelocity);

    public abstract int t(ViewGroup.MarginLayoutParams params);
}
