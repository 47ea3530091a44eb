/*
 * Works on Main's ad slot through the listener's main. The slot is emptied as soon as the ad
 * shows, so the same ad is not offered twice, and it is refilled through loadAd once the ad
 * closes.
 */
package app.ui.callbacks;

import adcore.AdScreenCallback;

/**
 * The callback of the ad that the drawer shows when it closes: once shown, the ad is cleared; once
 * closed, the next one is loaded.
 */
public final class DrawerAdCallback extends AdScreenCallback {
    public final DrawerToggleListener listener;
    public final int kind;

    public DrawerAdCallback(DrawerToggleListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onShown() {
        listener.main.fullScreenAd = null;
    }

    @Override
    public final void onClosed() {
        listener.main.loadAd();
    }
}
