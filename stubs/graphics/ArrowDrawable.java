// Stand-in for the drawer arrow drawable: three bars whose outer ones shorten with progress,
// mirrored when the drawer is open.
package graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ArrowDrawable extends Drawable {
    public boolean mirrored;
    public float progress;
    private final Paint paint = new Paint();
    private final int size;

    public ArrowDrawable(Context context) {
        paint.setColor(Color.WHITE);
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float barHeight = bounds.height() / 12f;
        canvas.save();
        if (mirrored) {
            canvas.scale(-1, 1, bounds.exactCenterX(), bounds.exactCenterY());
        }
        // Unlike the support library's DrawerArrowDrawable, which rotates the outer bars into an
        // arrowhead, this stub only shortens them from the left as progress grows.
        for (int bar = 1; bar <= 3; bar++) {
            float inset = bar == 2 ? 0 : progress * bounds.width() / 3;
            float y = bounds.top + bounds.height() * bar / 4f;
            canvas.drawRect(bounds.left + inset, y - barHeight / 2, bounds.right, y + barHeight / 2, paint);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
