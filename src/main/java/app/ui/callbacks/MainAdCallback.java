/*
 * Finishes the click action that a full-screen ad interrupted. On close, both kinds first ask Main
 * to load the next ad, then kind 0 continues the connect action and any other kind opens
 * ServerList. On shown, both kinds clear main.fullScreenAd.
 */
package app.ui.callbacks;

import adcore.AdScreenCallback;

import android.content.Intent;

import com.miberix.vpn.Activity.Main;
import com.miberix.vpn.Activity.ServerList;

public final class MainAdCallback extends AdScreenCallback {
    public final int kind;
    public final Main main;

    public MainAdCallback(Main main, int kind) {
        this.kind = kind;
        this.main = main;
    }

    @Override
    public final void onClosed() {
        // loadAd runs first in both branches, refilling the slot that onShown emptied before the
        // deferred action goes ahead.
        switch (kind) {
            case 0: {
                Main main = this.main;
                main.loadAd();
                main.onConnectClicked();
                break;
            }

            default: {
                Main main = this.main;
                main.loadAd();
                main.startActivity(new Intent(main, ServerList.class));
                break;
            }
        }
    }

    /**
     * Clearing main.fullScreenAd stops a shown ad from being shown again. Later clicks then act
     * directly until a new ad loads.
     */
    @Override
    public final void onShown() {
        switch (kind) {
            case 0:
                main.fullScreenAd = null;
                break;
            default:
                main.fullScreenAd = null;
                break;
        }
    }
}
