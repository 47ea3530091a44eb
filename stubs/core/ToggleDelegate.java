// Stand-in for the drawer toggle's delegate: it sets the action bar's home description.
package core;

import android.app.ActionBar;

import delegate.ActivityDelegate;

public class ToggleDelegate {
    public final ActivityDelegate delegate;

    public ToggleDelegate(ActivityDelegate delegate) {
        this.delegate = delegate;
    }

    public void setDescription(int resId) {
        ActionBar actionBar = delegate.activity.getActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(resId);
        }
    }
}
