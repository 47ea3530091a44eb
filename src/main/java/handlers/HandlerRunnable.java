/*
 * Reads connectedAt from the OpenVPNService held in the task's context and broadcasts the elapsed
 * time under TIME_ACTION. MainTest sees the result in Main's timeText.
 */
package handlers;

import app.ui.callbacks.VpnTimerTask;

import android.content.Intent;

import de.blinkt.openvpn.core.OpenVPNService;

import java.util.Locale;

/**
 * Kind 3 runs on the tunnel service's handler and broadcasts the time connected as "time",
 * HH:MM:SS.
 */
public final class HandlerRunnable implements Runnable {
    public final VpnTimerTask task;
    public final int kind;

    public HandlerRunnable(VpnTimerTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The task's context must be the service itself; any other context makes this cast throw.
        OpenVPNService service = (OpenVPNService) task.context;
        long seconds = (System.currentTimeMillis() - service.connectedAt) / 1000L;
        // 3725 seconds gives 01:02:05. Hours do not wrap, so 100 hours print as 100.
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L);
        service.sendBroadcast(new Intent(OpenVPNService.TIME_ACTION).putExtra("time", time));
    }
}
