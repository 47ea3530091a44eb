// Stand-in for the ads SDK's interstitial: every load is filled and delivered on the main looper;
// show() reports onShown, then onClosed, each later on the main looper.
package ads;

import adcore.AdScreenCallback;

import adload.AdLoadListener;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FullScreenAd {
    public AdScreenCallback callback;

    /**
     * Every load succeeds here, since onLoadFailed is never called; a real ad load can fail.
     */
    public static void load(Context context, AdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoaded(new FullScreenAd()));
    }

    public void setCallback(AdScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            callback.onShown();
            handler.post(() -> callback.onClosed());
        });
    }
}
