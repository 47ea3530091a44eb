/*
 * Holds a request code, a pending intent and a cancelled flag that starts false; the constructor
 * keeps only the first of its four intents.
 */
package app.intent;

import android.app.PendingIntent;

public final class PendingAction {
    public boolean cancelled;
    public final int requestCode;
    public final PendingIntent pendingIntent;

    public PendingAction(int i, long firstTime, long secondTime, PendingIntent pendingIntent, PendingIntent secondIntent, PendingIntent thirdIntent, PendingIntent fourthIntent) {
        this.cancelled = false;
        this.requestCode = i;
        this.pendingIntent = pendingIntent;
    }
}
