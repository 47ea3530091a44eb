// Stand-in for the support library's AppCompatActivity: a framework Activity with its delegate.
package androidx.appcompat.app;

import android.app.Activity;

import delegate.ActivityDelegate;

/**
 * Extends the framework Activity directly, whereas AndroidX's AppCompatActivity extends
 * FragmentActivity.
 */
public class AppCompatActivity extends Activity {
    public ActivityDelegate getActivityDelegate() {
        return new ActivityDelegate(this);
    }
}
