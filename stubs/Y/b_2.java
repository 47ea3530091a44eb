// Stand-in for AndroidX's AbsSavedState, on the framework's one.
package Y;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public abstract class b_2 extends AbsSavedState {
    public b_2(Parcel in, ClassLoader loader) {
        super(in, loader);
    }

    public b_2(Parcelable superState) {
        super(superState);
    }
}
