// Stand-in for the support library's activity delegate: it hands on the activity and its context.
package delegate;

import android.app.Activity;
import android.content.Context;

public class ActivityDelegate {
    public final Activity activity;

    public ActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }
}
