/*
 * setProgress stores the value and invalidates the view, so onDraw repaints the arc with the one
 * stroke paint built in the constructor.
 */
package com.miberix.vpn.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress, 0 to 100.
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12F);
        paint.setColor(Color.rgb(0, 150, 136));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 6 px inset is half of the 12 px stroke and keeps the ring inside the view. The arc
        // starts at -90, the top, and grows 3.6 degrees per unit, so 100 draws a full circle and
        // 25 a quarter.
        canvas.drawArc(6F, 6F, getWidth() - 6F, getHeight() - 6F, -90F, progress * 3.6F, false, paint);
    }
}
