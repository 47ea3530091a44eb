// Stand-in for the drawer library's listener of drawer movements.
package drawer;

import android.view.View;

public interface DrawerEvents {
    void onSlide(float slideOffset);

    void onOpened(View view);

    void onClosed(View view);
}
