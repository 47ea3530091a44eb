/*
 * MainTest calls these in a fixed order: prepare, hostTunnel, startMain, and then, after a connect
 * click, grantVpn followed by deliverStart. The backend and the app settings they change are
 * static, so they carry across tests unless prepare resets them.
 */
package com.miberix.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;

import backend.Backend;

import com.miberix.vpn.Activity.Launcher;
import com.miberix.vpn.Activity.Main;

import de.blinkt.openvpn.core.OpenVPNService;

import java.util.function.BooleanSupplier;

import model.AppState;
import model.VpnConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** What Android does for the app and Robolectric does not: the backend, a signature, the tunnel service. */
public final class Host {
    public static Backend backend;

    /** Starts the stub backend once and points the app at it; gives the package its signature. */
    public static void prepare() throws Exception {
        // The backend is static, so it starts once for the whole run and later tests reuse it.
        if (backend == null) {
            backend = new Backend();
        }
        AppState.baseUrl = backend.url();
        // Cleared so that no VpnConfig from an earlier test carries into the next one.
        VpnConfig.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is ten seconds from now; after that the wait fails instead of hanging.
        long end = System.currentTimeMillis() + 10000L;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs the work that background threads posted to the main looper, then sleeps briefly
            // so those threads can move on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
        }
    }

    /** Starts Launcher and, once the server list has arrived, the Main it opens. */
    public static ActivityController<Main> startMain() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idleUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent main = shadowOf(launcher).getNextStartedActivity();
        // Cleared so that a later peek on the launcher does not see this intent again.
        shadowOf(launcher).clearNextStartedActivities();
        // Building Main from the captured intent keeps whatever extras Launcher put on it.
        return Robolectric.buildActivity(Main.class, main).setup();
    }

    /** Hosts the tunnel service: binding to it and starting it reach one instance. */
    public static OpenVPNService hostTunnel() {
        ServiceController<OpenVPNService> tunnel = Robolectric.buildService(OpenVPNService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        // Registers the service's binder so that binding to OpenVPNService returns this same
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, OpenVPNService.class), tunnel.get().onBind(null));
        return tunnel.get();
    }

    /** Answers the VPN permission screen that Main opened with a grant; Main then starts the tunnel. */
    public static void grantVpn(Main main) throws InterruptedException {
        idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idleUntil(() -> shadowOf(main.getApplication()).peekNextStartedService() != null);
    }

    /** Delivers the service start that Main asked for. */
    public static void deliverStart(OpenVPNService tunnel) {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = shadowOf(app).getNextStartedService();
        // Robolectric records a service start without running it, so the start intent is replayed
        // by hand with flags 0 and start id 1.
        tunnel.onStartCommand(start, 0, 1);
    }
}
