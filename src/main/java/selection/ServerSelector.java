/*
 * Writes the choice into the live Main through Main.mainActivity, which must already exist.
 * CLEAR_TOP together with SINGLE_TOP brings that Main forward and closes the screens above it,
 * rather than making a new Main.
 */
package selection;

import android.app.Activity;
import android.content.Intent;

import com.miberix.vpn.Activity.Main;

import model.ServerEntry;

/**
 * Makes a server Main's selected one and returns to Main, which shows it.
 */
public final class ServerSelector {
    public final Activity activity;

    public ServerSelector(Activity activity) {
        this.activity = activity;
    }

    public final void select(ServerEntry server) {
        Main.mainActivity.selectedServer = server;
        activity.startActivity(new Intent(activity, Main.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
