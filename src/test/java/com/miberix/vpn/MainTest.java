/*
 * Runs Main from end to end through Host. Each test points the app at the backend, hosts the
 * tunnel service and opens Main through Launcher. The tests then drive connects, disconnects,
 * status broadcasts, the drawer and the ad gating. Main.currentServer and VpnState.currentLevel
 * are static, so tests read them directly, and a test that connects stops the tunnel when it is
 * done.
 */
package com.miberix.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.miberix.vpn.Activity.Main;
import com.miberix.vpn.Activity.PrivacyPolicy;
import com.miberix.vpn.Activity.ServerList;

import core.ConnectionStatus;
import core.VpnState;

import de.blinkt.openvpn.DisconnectVPNActivity;
import de.blinkt.openvpn.core.OpenVPNService;

import loader.LoaderTask;

import model.AppState;
import model.CountryGroup;
import model.ServerEntry;

import prefs.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Kept per test so that deliverStart and stopVPN reach the instance Main binds to.
     */
    private OpenVPNService tunnel;
    /**
     * Held so that a test can pause and resume Main.
     */
    private ActivityController<Main> controller;
    private Main main;

    @Before
    public void start() throws Exception {
        Host.prepare();
        tunnel = Host.hostTunnel();
        controller = Host.startMain();
        main = controller.get();
    }

    /**
     * Finds a server by aliasName across all groups and fails with the name when none matches.
     */
    private static ServerEntry server(String name) {
        for (Object group : AppState.groups) {
            for (Object server : ((CountryGroup) group).servers) {
                if (((ServerEntry) server).aliasName.equals(name)) {
                    return (ServerEntry) server;
                }
            }
        }
        throw new AssertionError(name);
    }

    /** Picks a server and presses connect; a loaded ad shows first, then the tunnel starts. */
    private void connectTo(String name) throws Exception {
        main.selectedServer = server(name);
        main.connectButton.performClick();
        Host.grantVpn(main);
        Host.deliverStart(tunnel);
    }

    /**
     * Builds a broadcast like the tunnel's status broadcast: the level travels by its name, with
     * the detail string next to it.
     */
    private static Intent status(ConnectionStatus level, String detail) {
        return new Intent(OpenVPNService.STATUS_ACTION).putExtra("status", level.name()).putExtra("detailstatus", detail);
    }

    @Test
    public void connectsToReachableServer() throws Exception {
        // Waits for an ad so that the connect goes through the ad first.
        Host.idleUntil(() -> main.fullScreenAd != null);
        main.selectedServer = server("Frankfurt 1");
        main.connectButton.performClick();
        // While an ad is loaded, the click itself does not open the permission screen; the screen
        // comes only after the ad.
        assertNull(shadowOf(main).peekNextStartedActivityForResult());
        Host.grantVpn(main);
        Host.deliverStart(tunnel);
        Host.idleUntil(() -> main.vpnConnected);
        assertSame(server("Frankfurt 1"), Main.currentServer);
        assertEquals("Connected", main.statusView.getText().toString());
        assertEquals("Disconnect", main.connectButton.getText().toString());
        assertEquals(View.GONE, main.progressBar.getVisibility());
        assertEquals("Connected", ShadowToast.getTextOfLatestToast());
        // The time broadcast reaches timeText once a second has passed since connecting.
        Host.idleUntil(() -> main.timeText.getText().toString().equals("00:00:01"));
        // A repeated CONNECTED broadcast must not show a second toast.
        main.sendBroadcast(status(ConnectionStatus.LEVEL_CONNECTED, "CONNECTED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        // Stops the tunnel so it does not keep running into the next test.
        tunnel.stopVPN();
    }

    @Test
    public void unreachableServerResetsMain() throws Exception {
        // Tokyo 1 is expected to fail to connect, after which Main must reset.
        connectTo("Tokyo 1");
        Host.idleUntil(() -> Main.currentServer == null);
        assertFalse(main.vpnConnected);
        assertEquals("Disconnected", main.statusView.getText().toString());
        assertEquals(View.GONE, main.progressBar.getVisibility());
        // The progress loader is cancelled rather than left running.
        assertTrue(main.progressLoader.isCancelled());
    }

    @Test
    public void disconnectDialogKeepsGoingOrStops() throws Exception {
        // With no ad loaded, connect goes straight to the permission screen.
        main.fullScreenAd = null;
        main.selectedServer = server("Frankfurt 2");
        main.connectButton.performClick();
        Host.grantVpn(main);
        LoaderTask first = main.progressLoader;
        // A click while connecting opens the disconnect dialog. Its negative button keeps
        // connecting but replaces the progress loader with a new one and cancels the first.
        main.connectButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idleUntil(() -> main.progressLoader != first);
        assertTrue(first.isCancelled());
        assertEquals("Connecting…", main.statusView.getText().toString());

        Host.deliverStart(tunnel);
        Host.idleUntil(() -> main.vpnConnected);
        main.connectButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Once connected, the positive button stops the tunnel and the dialog closes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> !dialog.isShowing());
        assertEquals(ConnectionStatus.LEVEL_NOTCONNECTED, VpnState.currentLevel);
        assertEquals("Disconnected", main.statusView.getText().toString());
    }

    @Test
    public void disconnectActivityStopsTunnel() throws Exception {
        connectTo("Frankfurt 1");
        Host.idleUntil(() -> main.vpnConnected);
        // DisconnectVPNActivity shows its own dialog, and confirming it must bring Main to not
        // connected.
        Robolectric.buildActivity(DisconnectVPNActivity.class).setup();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> !main.vpnConnected);
        assertEquals(ConnectionStatus.LEVEL_NOTCONNECTED, VpnState.currentLevel);
    }

    @Test
    public void statusReceiverFollowsLevels() throws Exception {
        // A server-replied level puts Main into connecting.
        main.statusReceiver.onReceive(main, status(ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED, "WAIT"));
        assertTrue(main.connecting);
        assertEquals("Connecting…", main.statusView.getText().toString());

        // NOPROCESS while the level still counts as active leaves the server selected.
        Main.currentServer = main.selectedServer;
        VpnState.currentLevel = ConnectionStatus.LEVEL_CONNECTED;
        main.statusReceiver.onReceive(main, status(ConnectionStatus.LEVEL_NOTCONNECTED, "NOPROCESS"));
        assertEquals("Disconnected", main.statusView.getText().toString());
        assertNotNull(Main.currentServer);

        // Connected with 100 MiB used and no ad shown clears show_rating.
        Preferences.get().edit().putLong("downloaded_data", 104857600L).apply();
        main.statusReceiver.onReceive(main, status(ConnectionStatus.LEVEL_CONNECTED, "CONNECTED"));
        assertFalse(Preferences.get().getBoolean("show_rating", true));

        // A paused Main ignores the level; firstRun is cleared only while Main is active.
        controller.pause();
        main.statusReceiver.onReceive(main, status(ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED, "WAIT"));
        main.firstRunReceiver.onReceive(main, status(ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED, "WAIT"));
        assertFalse(main.connecting);
        assertTrue(main.firstRun);
        controller.resume();
        main.firstRunReceiver.onReceive(main, status(ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED, "WAIT"));
        assertFalse(main.firstRun);
    }

    @Test
    public void drawerOpensAndItemsOpenScreens() throws Exception {
        // The home item opens the drawer and mirrors the toggle arrow; choosing an item closes the
        // drawer again.
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, main.navigationView.getVisibility());
        assertTrue(main.drawerToggle.drawerArrow.mirrored);
        // Item 0 leads to ServerList and item 1 to PrivacyPolicy.
        main.navigationView.getChildAt(0).performClick();
        assertEquals(ServerList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, main.navigationView.getVisibility());
        assertFalse(main.drawerToggle.drawerArrow.mirrored);

        shadowOf(main).clickMenuItem(android.R.id.home);
        main.navigationView.getChildAt(1).performClick();
        assertEquals(PrivacyPolicy.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closingDrawerShowsLoadedAdOrLoadsOne() throws Exception {
        Host.idleUntil(() -> main.fullScreenAd != null);
        ads.FullScreenAd shown = main.fullScreenAd;
        // Closing the drawer with an ad loaded shows that ad; DrawerAdCallback then empties the
        // slot and loads a new, different one.
        main.drawerLayout.openDrawer(main.navigationView);
        main.drawerLayout.closeDrawer(main.navigationView);
        Host.idleUntil(() -> main.fullScreenAd != null && main.fullScreenAd != shown);

        // With no ad loaded, closing the drawer starts a load that in time fills the slot.
        main.fullScreenAd = null;
        main.drawerLayout.openDrawer(main.navigationView);
        main.drawerLayout.closeDrawer(main.navigationView);
        Host.idleUntil(() -> main.fullScreenAd != null);
    }

    @Test
    public void serverButtonWaitsForLoadedAd() throws Exception {
        Host.idleUntil(() -> main.fullScreenAd != null);
        // With an ad loaded, ServerList starts only after the ad, not on the click.
        main.topLayout.performClick();
        assertNull(shadowOf(main).peekNextStartedActivity());
        Host.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ServerList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Without an ad, the click opens ServerList at once.
        main.fullScreenAd = null;
        main.topLayout.performClick();
        assertEquals(ServerList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
