package app.ui.callbacks;

import com.miberix.vpn.Activity.Launcher;

/**
 * Holds one Launcher; the field is final, so it is set only in the constructor.
 */
public final class LauncherHolder {
    public final Launcher launcher;

    public LauncherHolder(Launcher launcher) {
        this.launcher = launcher;
    }
}
