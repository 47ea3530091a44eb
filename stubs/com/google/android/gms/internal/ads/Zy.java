// Stand-in for the support library's tinted styled-attributes reader, over the framework's TypedArray.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.content.res.TypedArray;

public final class Zy {
    public final TypedArray array;

    private Zy(TypedArray array) {
        this.array = array;
    }

    public static Zy i(Context context, AttributeSet set, int[] attrs) {
        return new Zy(context.obtainStyledAttributes(set, attrs));
    }

    public Drawable e(int index) {
        return array.getDrawable(index);
    }

    public void l() {
        array.recycle();
    }
}
