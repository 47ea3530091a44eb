/*
 * Timer callback that moves its work off the timer thread. Kind 0 runs a UiRunnable on the
 * Launcher's UI thread. Other kinds post a HandlerRunnable through the OpenVPNService's S field.
 * The context must be a Launcher for kind 0 and an OpenVPNService otherwise, or the cast throws
 * ClassCastException.
 */
package app.ui.callbacks;

import android.content.ContextWrapper;

import com.miberix.vpn.Activity.Launcher;

import de.blinkt.openvpn.core.OpenVPNService;

import handlers.HandlerRunnable;

import runnables.UiRunnable;

import java.util.TimerTask;

public final class VpnTimerTask extends TimerTask {
    public final int kind;
    public final ContextWrapper context;

    public VpnTimerTask(ContextWrapper context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                UiRunnable task = new UiRunnable(this, 18);
                ((Launcher) context).runOnUiThread(task);
                break;
            }

            default: {
                ((OpenVPNService) context).S.post(new HandlerRunnable(this, 3));
                break;
            }
        }
    }
}
