// Stand-in for Material's alert dialog builder: its params u, and g() creates the dialog.
package B3;

import android.content.Context;

import i.d_2;
import i.g_2;

public class m_2 {
    public final d_2 u;

    public m_2(Context context) {
        u = new d_2(context);
    }

    public g_2 g() {
        g_2 dialog = new g_2(u.context);
        dialog.setView(u.o);
        dialog.setCancelable(u.k);
        return dialog;
    }
}
