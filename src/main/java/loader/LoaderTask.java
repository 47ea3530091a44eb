/*
 * The background loop publishes one step every 100 ms, and AsyncTask delivers each step to
 * onProgressUpdate on the UI thread, which sets Main's progressBar.
 */
package loader;

import android.os.AsyncTask;

import com.miberix.vpn.Activity.Main;

/**
 * Kind 1 moves Main's progress bar towards 90 while the tunnel connects; it stops when connected
 * or cancelled.
 */
public final class LoaderTask extends AsyncTask<Void, Integer, Void> {
    public final Main main;
    public final int kind;

    public LoaderTask(Main main, int kind) {
        this.main = main;
        this.kind = kind;
    }

    @Override
    protected final Void doInBackground(Void... voids) {
        // Steps 0 to 90 take about nine seconds. Cancellation and vpnConnected are checked before
        // each step, so either one stops the bar where it is.
        for (int progress = 0; progress <= 90 && !isCancelled() && !main.vpnConnected; progress++) {
            publishProgress(progress);
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                // An interrupt ends the loop early and leaves the last value on screen.
                return null;
            }
        }
        return null;
    }

    @Override
    protected final void onProgressUpdate(Integer... progress) {
        main.progressBar.setProgress(progress[0]);
    }
}
