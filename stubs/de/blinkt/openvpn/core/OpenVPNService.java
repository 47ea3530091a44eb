// Stand-in for the OpenVPN tunnel service. There is no VPN device here, so it "connects" by opening
// a TCP socket to the server's host and port. It broadcasts each level as "status" with a
// "detailstatus" ("NOPROCESS" when it stops or fails), and runs the elapsed-time ticker through
// VpnTimerTask kind 1 on its handler S.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.ui.callbacks.VpnTimerTask;

import core.ConnectionStatus;
import core.ServiceBinder;
import core.VpnState;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Timer;

/**
 * Extends Service, whereas the library's OpenVPNService is a VpnService.
 */
public class OpenVPNService extends Service {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    public static final String STATUS_ACTION = "de.blinkt.openvpn.VPN_STATUS";
    public static final String TIME_ACTION = "de.blinkt.openvpn.VPN_TIME";
    public final Handler S = new Handler(Looper.getMainLooper());
    public long connectedAt;
    private Socket socket;
    private Timer timer;
    private boolean stopped;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the binder for every intent, whereas the library's returns it only for
        // START_SERVICE binds and otherwise defers to VpnService.
        return new ServiceBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String host = intent.getStringExtra("host");
        int port = intent.getIntExtra("port", 0);
        stopped = false;
        report(ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET, "CONNECTING");
        new Thread(() -> {
            Socket connection = new Socket();
            try {
                connection.connect(new InetSocketAddress(host, port), 5000);
                S.post(() -> connected(connection));
            } catch (IOException e) {
                S.post(() -> report(ConnectionStatus.LEVEL_NOTCONNECTED, "NOPROCESS"));
            }
        }).start();
        return START_NOT_STICKY;
    }

    private void connected(Socket connection) {
        socket = connection;
        if (stopped) {
            stopVPN();
            return;
        }
        connectedAt = System.currentTimeMillis();
        timer = new Timer();
        timer.scheduleAtFixedRate(new VpnTimerTask(this, 1), 0L, 1000L);
        report(ConnectionStatus.LEVEL_CONNECTED, "CONNECTED");
    }

    /**
     * Takes no replaceConnection flag, unlike the library's stopVPN(boolean).
     */
    public void stopVPN() {
        stopped = true;
        if (timer != null) {
            timer.cancel();
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        report(ConnectionStatus.LEVEL_NOTCONNECTED, "NOPROCESS");
        stopSelf();
    }

    private void report(ConnectionStatus level, String detail) {
        VpnState.currentLevel = level;
        sendBroadcast(new Intent(STATUS_ACTION).putExtra("status", level.name()).putExtra("detailstatus", detail));
    }
}
