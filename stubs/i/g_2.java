// Stand-in for the support library's AlertDialog, on the framework's AlertDialog.
package i;

import android.app.AlertDialog;
import android.content.Context;

public class g_2 extends AlertDialog {
    public g_2(Context context) {
        super(context);
    }
}
