// Stand-in for Play services' Status: its code t and message u.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int t;
    public final String u;

    public Status(int t, String u, PendingIntent pendingIntent, Object connectionResult) {
        this.t = t;
        this.u = u;
    }
}
