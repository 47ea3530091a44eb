package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SheetDelegate;
import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Offset logic for a side sheet attached to either the left edge ({@code edge == 0})
 * or the right edge (any other value).
 */
public final class EdgeOffsetHelper extends SheetDelegate {

    public final int edge;
    public final SideSheetBehavior behavior;

    public EdgeOffsetHelper(SideSheetBehavior behavior, int edge) {
        this.behavior = behavior;
        this.edge = edge;
    }

    @Override
    public final int u() {
        switch (edge) {
            case 0:
                // Clamped so the offset never goes below zero, even when G + H is negative.
                return Math.max(0, behavior.G + behavior.H);
            default:
                // Same clamp; e.g. F=1080, E=300, H=0 gives 780.
                return Math.max(0, behavior.F - behavior.E - behavior.H);
        }
    }

    @Override
    public final int v() {
        switch (edge) {
            case 0:
                return -behavior.E - behavior.H;
            default:
                return behavior.F;
        }
    }

    @Override
    public final int b(ViewGroup.MarginLayoutParams params) {
        switch (edge) {
            case 0:
                return params.leftMargin;
            default:
                return params.rightMargin;
        }
    }

    /** Sets the edge margin while the position lies within the parent. */
    @Override
    public final void V(ViewGroup.MarginLayoutParams params, int containerX, int left) {
        // The margin changes only while containerX stays within F; past that, the last margin is
        // kept.
        switch (edge) {
            case 0:
                if (containerX <= behavior.F) {
                    params.leftMargin = left;
                }
                break;
            default:
                if (containerX <= behavior.F) {
                    // E.g. F=1080 and containerX=900 give a right margin of 180.
                    params.rightMargin = behavior.F - containerX;
                }
                break;
        }
    }

    /** Sets the margin on the sheet's edge. */
    @Override
    public final void U(ViewGroup.MarginLayoutParams param, int totalHorizontalOffset) {
        switch (edge) {
            case 0: param.leftMargin = totalHorizontalOffset;  break;
            default: param.rightMargin = totalHorizontalOffset; break;
        }
    }

    @Override
    public final int z(View child) {
        switch (edge) {
            case 0: return child.getRight() + behavior.H;
            default: return child.getLeft() - behavior.H;
        }
    }

    @Override
    public final int B() {
        switch (edge) {
            case 0: return 1;   // left
            default: return 0;   // right
        }
    }

    @Override
    public final int y() {
        switch (edge) {
            case 0: return -behavior.E;
            // The right edge reuses u(), including its clamp at zero.
            default: return u();
        }
    }

    @Override
    public final int A(CoordinatorLayout coordinatorLayout) {
        switch (edge) {
            case 0: return coordinatorLayout.getLeft();
            default: return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int x() {
        switch (edge) {
            case 0: return behavior.H;
            default: return behavior.F;
        }
    }

    /** Fraction of the offset between the two extreme positions. */
    @Override
    public final float c(int horizontalOffset) {
        switch (edge) {
            case 0: {
                float min = v(); // start point
                float max = u();
                // E.g. E=300, G=0, H=0: min is -300, max is 0, and an offset of -150 gives 0.5.
                return (horizontalOffset - min) / (max - min);
            }
            default: {
                float min = u();
                float max = behavior.F;
                // Measured from F, so the value grows as the sheet moves left: F=1080, min 780,
                // offset 930 gives 0.5.
                return (max - horizontalOffset) / (max - min);
            }
        }
    }

    /**
     * Decide whether sheet should settle:
     *
     * - LEFT:   hide if moved LEFT of halfway
     * - RIGHT:  hide if moved RIGHT of halfway
     */
    @Override
    public final boolean G(View child) {
        switch (edge) {
            // Integer division truncates; with E=300 and G=H=0 the threshold is 150.
            case 0: return child.getRight() < (u() - v()) / 2;
            // With F=1080, E=300 and H=0 the threshold is (1080+780)/2 = 930.
            default: return child.getLeft() > (v() + u()) / 2;
        }
    }

    /**
     * Whether the edge position projected by the velocity lies beyond the threshold.
     */
    @Override
    public final boolean S(View child, float xVelocity) {
        switch (edge) {
            case 0:
                // The projected position is compared by absolute value, so the sign of the
                // velocity alone does not decide.
                return (Math.abs(child.getLeft() + xVelocity * behavior.D)) > 0.5f;

            default:
                return 0.5f < Math.abs(child.getRight() + xVelocity * behavior.D);
        }
    }

    /**
     * Whether the velocity points away from the sheet's edge.
     */
    @Override
    public final boolean F(float xVelocity) {
        switch (edge) {
            case 0: return xVelocity > 0f;
            default: return xVelocity < 0f;
        }
    }

    /**
     * Whether a mostly horizontal fling is fast enough to count.
     */
    @Override
    public final boolean H(float xVel, float yVel) {
        switch (edge) {
            // Both edges share one rule: horizontal speed must exceed vertical speed and be above
            // 500.
            case 0: return (Math.abs(xVel) > Math.abs(yVel)) && (Math.abs(xVel) > 500);
            default: return (Math.abs(xVel) >  Math.abs(yVel)) && (Math.abs(xVel) > 500);
        }
    }

    @Override
    public final int t(ViewGroup.MarginLayoutParams params) {
        switch (edge) {
            case 0: return params.leftMargin;
            default: return params.rightMargin;
        }
    }
}
