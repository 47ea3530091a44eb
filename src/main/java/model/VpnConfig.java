/*
 * register adds a request straight to requestQueue, so the queue must be assigned first; with no
 * queue the call throws NullPointerException. Host clears instance before each test.
 */
package model;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * The single holder of the request queue; Launcher creates it and fills the queue.
 */
public final class VpnConfig {
    public static VpnConfig instance;
    public static Context context;
    public RequestQueue requestQueue;

    public VpnConfig(int kind, boolean flag) {
    }

    public final void register(Request request) {
        requestQueue.add(request);
    }
}
