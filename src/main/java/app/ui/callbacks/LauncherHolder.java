package app.ui.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miberix.vpn.Activity.Launcher;
import com.miberix.vpn.Activity.Main;
import com.miberix.vpn.R;

/**
 * Holds one Launcher; the field is final, so it is set only in the constructor. It is the server
 * list request's listener, which opens Main, and its error listener, which tells the user.
 */
public final class LauncherHolder implements Response.Listener<String>, Response.ErrorListener {
    public final Launcher launcher;

    public LauncherHolder(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onResponse(String response) {
        launcher.parseServers(response);
        launcher.timer.cancel();
        launcher.startActivity(new Intent(launcher, Main.class));
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(launcher, R.string.server_list_error, Toast.LENGTH_LONG).show();
    }
}
