// Stand-in for the support library's ResourcesCompat font loader, over the framework's Resources.
package I;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

public final class p_2 {
    public static Typeface b(Context context, int fontRes, TypedValue value, int style, Object callback,
                             boolean async, boolean isXmlRequest) {
        return context.getResources().getFont(fontRes);
    }
}
