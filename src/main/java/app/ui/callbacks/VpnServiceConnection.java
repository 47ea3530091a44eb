/*
 * Serves as a binding callback that places the bound VPN service in a static field and sets that
 * field back to null when the binding is lost. Code that reads either field must therefore handle
 * null between a disconnect and the next connect.
 */
package app.ui.callbacks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.miberix.vpn.Activity.Main;

import core.ServiceBinder;

import de.blinkt.openvpn.DisconnectVPNActivity;

/**
 * Kind 0 publishes the bound service to Main.vpnService, and other kinds to
 * DisconnectVPNActivity.service. The binder must be a ServiceBinder, otherwise the cast throws.
 */
public final class VpnServiceConnection implements ServiceConnection {
    public final int kind;

    public VpnServiceConnection(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        switch (kind) {
            case 0:
                Main.vpnService = ((ServiceBinder) binder).service;
                break;
            default:
                DisconnectVPNActivity.service = ((ServiceBinder) binder).service;
                break;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Uses the same kind-to-field mapping as onServiceConnected, so each instance clears only
        // the field it set.
        switch (kind) {
            case 0:
                Main.vpnService = null;
                break;
            default:
                DisconnectVPNActivity.service = null;
                break;
        }
    }
}
