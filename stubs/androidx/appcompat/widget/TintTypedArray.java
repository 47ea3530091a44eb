// Stand-in for AppCompat's TintTypedArray, the tinted styled-attributes reader, over the framework's TypedArray.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.content.res.TypedArray;

public final class TintTypedArray {
    public final TypedArray array;

    private TintTypedArray(TypedArray array) {
        this.array = array;
    }

    public static TintTypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs) {
        return new TintTypedArray(context.obtainStyledAttributes(set, attrs));
    }

    /**
     * Reads straight from the TypedArray, whereas AppCompat's version loads resource drawables
     * through AppCompatResources.
     */
    public Drawable getDrawable(int index) {
        return array.getDrawable(index);
    }

    public void recycle() {
        array.recycle();
    }
}
