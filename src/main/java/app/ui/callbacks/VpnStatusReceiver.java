/*
 * Reacts to VPN broadcasts on behalf of Main. Kind 0 handles status updates. While Main is active,
 * it maps the status to a branch that updates the progress bar, the connection flags and the
 * status display. After any NOPROCESS detail status, it waits one second and resets Main to
 * disconnected unless VpnState's current level still counts as active. Kind 1 clears Main's
 * firstRun flag when Main is active. Any other kind copies the intent's time extra into Main's
 * time text.
 */
package app.ui.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.miberix.vpn.Activity.Main;

import core.ConnectionStatus;
import core.VpnState;

import model.ServerEntry;

import prefs.Preferences;

import java.util.concurrent.TimeUnit;

public final class VpnStatusReceiver extends BroadcastReceiver {
    public final int kind;
    public final Main main;

    public VpnStatusReceiver(Main main, int kind) {
        this.kind = kind;
        this.main = main;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Main main = this.main;
        switch (kind) {
            case 0: {
                ServerEntry server = Main.currentServer;
                boolean flag = main.isActive();
                if (flag) {
                    // The switch runs on the enum's ordinal, so reordering ConnectionStatus
                    // constants changes which branch runs. Ordinal 0 takes the connected path and
                    // ordinal 5 the disconnected one.
                    switch (ConnectionStatus.valueOf(intent.getStringExtra("status")).ordinal()) {
                        case 5:
                            main.onDisconnected();
                            break;
                        case 0:
                            main.vpnConnected = true;
                            main.progressBar.setProgress(100);
                            main.progressBar.setVisibility(View.GONE);
                            flag = main.adShown;
                            if (!flag) {
                                // The show_rating preference is cleared only when no ad was shown
                                // and the downloaded_data counter is at least 104857600. Once it
                                // is stored as false, later broadcasts leave it unchanged.
                                flag = Preferences.get().getLong("downloaded_data", 0L) >= 104857600L;
                                if (flag) {
                                    flag = Preferences.get().getBoolean("show_rating", true);
                                    if (flag) {
                                        Preferences.get().edit().putBoolean("show_rating", false).apply();
                                    }
                                }
                            }
                            flag = main.connected;
                            // connected stays true after the first time, so the toast appears once
                            // per Main instance.
                            if (!flag) {
                                Toast.makeText(main, main.getResources().getString(2131951794), Toast.LENGTH_LONG)
                                        .show();
                                main.connected = true;
                            }
                            main.refreshStatus();
                            break;
                        // Every other status marks the VPN as not connected and shows the
                        // connecting state.
                        default:
                            main.refreshStatus();
                            main.vpnConnected = false;
                            main.onConnecting();
                            break;
                    }
                }

                // No VPN process left: reset the UI unless the last level still counts as active.
                if (intent.getStringExtra("detailstatus").equals("NOPROCESS")) {
                    try {
                        // The level is read only after a one-second pause inside onReceive, which
                        // delays the receiver's return by that long.
                        TimeUnit.SECONDS.sleep(1L);
                        ConnectionStatus level = VpnState.currentLevel;
                        byte active;
                        // Only LEVEL_AUTH_FAILED and LEVEL_NOTCONNECTED count as inactive, so any
                        // other level leaves the UI untouched.
                        if (level != ConnectionStatus.LEVEL_AUTH_FAILED && level != ConnectionStatus.LEVEL_NOTCONNECTED) {
                            active = 1;
                        } else {
                            active = 0;
                        }

                        if ((short) active == 0) {
                            main.vpnConnected = false;
                            // Cancels the loader stored by MainDialogClickListener without
                            // interrupting it, then hides the bar at 100 and clears the current
                            // server.
                            AsyncTask loader = main.progressLoader;
                            if (loader != null) {
                                loader.cancel(false);
                            }

                            main.progressBar.setProgress(100);
                            main.progressBar.setVisibility(View.GONE);
                            main.onDisconnected();
                            Main.currentServer = null;
                        }
                    } catch (InterruptedException exception) {
                        exception.printStackTrace();
                    }
                }
                break;
            }

            case 1: {
                ServerEntry server = Main.currentServer;
                boolean active = main.isActive();
                if (active) {
                    // firstRun is cleared on the first broadcast that arrives while Main is
                    // active. The case then returns, so clearing the flag is its only effect.
                    active = main.firstRun;
                    if (active) {
                        main.firstRun = false;
                    }
                    return;
                }
                break;
            }

            default: {
                // The extra is shown exactly as sent, with no formatting in this method.
                String time = intent.getStringExtra("time");
                main.timeText.setText(time);
                break;
            }
        }
    }
}
