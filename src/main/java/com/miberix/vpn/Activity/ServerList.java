/*
 * Shows the country groups in a RecyclerList and times a TCP connect to every server on a thread
 * of its own. Each result goes into the server's delay, where the fastest-server row compares
 * them. AppState.groups must be filled before onCreate, because the adapter takes a copy of it
 * with a null placeholder in front.
 */
package com.miberix.vpn.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.serverlist.ServerAdapter;
import app.ui.callbacks.ServerListRunnable;

import com.miberix.vpn.R;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

import model.AppState;
import model.CountryGroup;
import model.ServerEntry;

import recycler.RecyclerList;

import selection.ServerSelector;

public class ServerList extends AppCompatActivity {
    /** Servers whose delay has been measured. */
    public static int counter;
    public long lastRefreshTime;
    public ServerAdapter serverAdapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_server_list);
        serverAdapter = new ServerAdapter();
        serverAdapter.activity = this;
        serverAdapter.selector = new ServerSelector(this);
        // Index 0 is the first row, which picks the fastest server; the groups follow.
        serverAdapter.countries = new ArrayList();
        serverAdapter.countries.add(null);
        serverAdapter.countries.addAll(AppState.groups);
        ((RecyclerList) findViewById(R.id.list)).setAdapter(serverAdapter);
        for (Object group : AppState.groups) {
            // Every server of a group is probed on that group's first TCP port, so an empty
            // tcpPorts list makes get(0) throw.
            int port = ((CountryGroup) group).tcpPorts.get(0);
            for (Object server : ((CountryGroup) group).servers) {
                ServerEntry entry = (ServerEntry) server;
                // There is one thread per server, so all probes run at once and a slow host holds
                // back only its own entry.
                new Thread(() -> {
                    entry.delay = measureDelay(entry.host, port);
                    // Takes the class lock because many probe threads increment the shared static
                    // counter.
                    synchronized (ServerList.class) {
                        counter++;
                    }
                    new ServerListRunnable(this, 0).run();
                }).start();
            }
        }
    }

    /** Time to open a TCP connection, at least 1 ms when the host answers, 0 when it does not. */
    private static int measureDelay(String host, int port) {
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), 3000);
            // Whole milliseconds round down, so a 0.4 ms connect would give 0; max lifts it to 1
            // so that 0 keeps meaning no answer. A refused connect, or one slower than 3000 ms,
            // throws and also gives 0.
            return (int) Math.max(1L, (System.nanoTime() - start) / 1000000L);
        } catch (IOException e) {
            return 0;
        }
    }
}
