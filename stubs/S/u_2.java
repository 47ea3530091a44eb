// Stand-in for the support library's accessibility view command.
package S;

import android.view.View;

public interface u_2 {
    boolean d(View view);
}
