// Stand-in for the support library's alert dialog parameters: the content view o and cancelable k.
package i;

import android.content.Context;
import android.view.View;

public class d_2 {
    public final Context context;
    public View o;
    public boolean k = true;

    public d_2(Context context) {
        this.context = context;
    }
}
