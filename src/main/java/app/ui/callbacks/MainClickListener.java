/*
 * Handles Main's button clicks by kind. Kind 0 opens ServerList at once. Kind 1 connects and kind
 * 2 opens ServerList, each behind a pending full-screen ad when one is held. Any other kind opens
 * the start-side drawer. When an ad is shown, a MainAdCallback of the matching kind performs the
 * action after the ad closes, so this method does not run it directly.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.miberix.vpn.Activity.Main;
import com.miberix.vpn.Activity.ServerList;

import model.ServerEntry;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final Main main;

    public MainClickListener(Main main, int kind) {
        this.kind = kind;
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        Main main = this.main;
        switch (kind) {
            case 0: {
                ServerEntry server = Main.currentServer;
                main.getClass();
                main.startActivity(new Intent(main, ServerList.class));
                break;
            }

            case 1: {
                ads.FullScreenAd ad = main.fullScreenAd;
                // The break skips the direct connect; MainAdCallback kind 0 calls onConnectClicked
                // once the ad closes.
                if (ad != null) {
                    ad.show(main);
                    main.fullScreenAd.setCallback(new MainAdCallback(main, 0));
                    break;
                }

                main.onConnectClicked();
                break;
            }

            case 2: {
                ads.FullScreenAd ad = main.fullScreenAd;
                // Same pattern as kind 1, with MainAdCallback kind 1 opening ServerList after the
                // ad closes.
                if (ad != null) {
                    ad.show(main);
                    main.fullScreenAd.setCallback(new MainAdCallback(main, 1));
                    break;
                }

                main.startActivity(new Intent(main, ServerList.class));
                break;
            }

            default: {
                DrawerLayout drawerLayout = main.drawerLayout;
                View drawerView = drawerLayout.findDrawerWithGravity(Gravity.START);
                // Throws when the layout has no drawer at the start edge, rather than failing
                // silently.
                if (drawerView == null) {
                    throw new IllegalArgumentException(
                            "No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START));
                }

                drawerLayout.openDrawer(drawerView);
                break;
            }
        }
    }
}
