package app.ui.callbacks;

import adcore.AdError;

import adload.AdLoadListener;

import ads.FullScreenAd;

import android.util.Log;

import com.miberix.vpn.Activity.Main;

/**
 * Publishes the loaded ad through main.fullScreenAd. A failed load clears it, so click handlers
 * skip the ad step.
 */
public final class AdLoadCallback extends AdLoadListener {
    public final Main main;

    public AdLoadCallback(Main main) {
        this.main = main;
    }

    @Override
    public final void onLoadFailed(AdError errorCode) {
        Log.i("ContentValues", errorCode.message);
        main.fullScreenAd = null;
    }

    @Override
    public final void onLoaded(Object loaded) {
        FullScreenAd ad = (FullScreenAd) loaded;
        main.fullScreenAd = ad;
        String message = "onAdLoaded";
        Log.i("ContentValues", message);
    }
}
