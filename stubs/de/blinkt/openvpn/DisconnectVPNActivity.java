// Stand-in for the tunnel library's disconnect screen: it binds to the tunnel and stops it when
// the user confirms.
package de.blinkt.openvpn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import app.ui.callbacks.VpnServiceConnection;

import de.blinkt.openvpn.core.OpenVPNService;

public class DisconnectVPNActivity extends Activity implements DialogInterface.OnClickListener {
    public static OpenVPNService service;
    private final VpnServiceConnection connection = new VpnServiceConnection(1);

    @Override
    protected void onResume() {
        super.onResume();
        bindService(new Intent(this, OpenVPNService.class).setAction(OpenVPNService.START_SERVICE), connection, BIND_AUTO_CREATE);
        new AlertDialog.Builder(this)
                .setMessage("Disconnect the VPN?")
                .setPositiveButton("Disconnect", this)
                .setNegativeButton("Cancel", this)
                .show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unbindService(connection);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE && service != null) {
            service.stopVPN();
        }
        finish();
    }
}
