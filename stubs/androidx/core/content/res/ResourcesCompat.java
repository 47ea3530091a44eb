// Stand-in for AndroidX's ResourcesCompat font loader, over the framework's Resources.
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

public final class ResourcesCompat {
    public static Typeface loadFont(Context context, int fontRes, TypedValue value, int style, Object callback,
                             boolean async, boolean isXmlRequest) {
        // Ignores value, style, callback and async and always loads synchronously, whereas
        // AndroidX can deliver the font through the callback.
        return context.getResources().getFont(fontRes);
    }
}
