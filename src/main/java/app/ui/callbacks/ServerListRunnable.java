/*
 * Throttles server list redraws. Kind 0 runs off the UI thread and sleeps 200 ms. It then posts a
 * kind 1 instance to the UI thread only when more than 200 ms have passed since the last post,
 * which is recorded in lastRefreshTime. Kind 1 and any other kind notify the adapter's observers
 * that the data changed.
 */
package app.ui.callbacks;

import com.miberix.vpn.Activity.ServerList;

public final class ServerListRunnable implements Runnable {
    public final int kind;
    public final ServerList serverList;

    public ServerListRunnable(ServerList serverList, int kind) {
        this.kind = kind;
        this.serverList = serverList;
    }

    @Override
    public final void run() {
        ServerList serverList = this.serverList;
        switch (kind) {
            case 0: {
                int count = ServerList.counter;
                serverList.getClass();
                try {
                    // An interrupted sleep is ignored, and the timing check still runs.
                    Thread.sleep(200L);
                } catch (Exception exception) {

                }

                // Refresh the list on the UI thread at most once per 200 ms.
                if (System.currentTimeMillis() - serverList.lastRefreshTime > 200L) {
                    // Example: with the last post at 1000 ms, a check at 1150 ms skips and one at
                    // 1201 ms posts.
                    serverList.runOnUiThread(new ServerListRunnable(serverList, 1));
                    serverList.lastRefreshTime = System.currentTimeMillis();
                }
                break;
            }

            default: {
                serverList.serverAdapter.observable.notifyChanged();
                break;
            }
        }
    }
}
