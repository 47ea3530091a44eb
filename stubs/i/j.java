// Stand-in for the support library's AppCompatActivity: a framework Activity with its delegate.
package i;

import android.app.Activity;

import delegate.ActivityDelegate;

public class j extends Activity {
    public ActivityDelegate getActivityDelegate() {
        return new ActivityDelegate(this);
    }
}
