// Stand-in for Material's navigation item listener: it gets the picked item.
package W2;

import android.view.MenuItem;

public interface e_2 {
    boolean onOptionsItemSelected(MenuItem item);
}
