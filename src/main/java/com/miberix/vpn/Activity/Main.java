/*
 * Main screen of the VPN client: it shows the selected server and the connection state, and starts
 * or stops the tunnel through OpenVPNService. A connect click either asks to confirm a disconnect,
 * or gets the system VPN permission and then starts the service with the server's host and a port,
 * binds to it and runs a progress task. onCreate registers three broadcast receivers for the
 * status and time actions, and onDestroy unregisters them. Static fields hold the latest instance,
 * a service reference and the server last started. An ad loads on each resume while firstRun is
 * set.
 */
package com.miberix.vpn.Activity;

import P1.L_2;

import ads.FullScreenAd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.callbacks.AdLoadCallback;
import app.ui.callbacks.DrawerToggleListener;
import app.ui.callbacks.MainClickListener;
import app.ui.callbacks.MainDialogClickListener;
import app.ui.callbacks.VpnServiceConnection;
import app.ui.callbacks.VpnStatusReceiver;

import com.miberix.vpn.Extra.FlagImageView;
import com.miberix.vpn.R;
import com.miberix.vpn.View.CircleProgressBar;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import de.blinkt.openvpn.core.OpenVPNService;

import i4.b_2;

import java.util.ArrayList;
import java.util.HashMap;

import loader.LoaderTask;

import model.AppState;
import model.CountryGroup;
import model.ServerEntry;

import prefs.Preferences;

public class Main extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set in onCreate to each new instance.
     */
    public static Main mainActivity;
    /**
     * Can be null; stopVpn and onDestroy check it before use.
     */
    public static OpenVPNService vpnService;
    public AdView adView;
    public DrawerLayout drawerLayout;
    public TextView ipView;
    public NavigationView navigationView;
    public TextView statusView;
    public TextView timeText;
    public Button connectButton;
    /**
     * Together with connecting, this picks the status text and button label in refreshStatus;
     * onDisconnected clears both flags.
     */
    public boolean vpnConnected;
    public b_2 serverListHelper;
    public FlagImageView flagView;
    public CircleProgressBar progressBar;
    public RelativeLayout progressLayout;
    public ArrayList serverNames;
    public HashMap serverMap;
    public ServerEntry selectedServer;
    /**
     * Static copy of selectedServer taken when a connection starts, so it stays fixed if the user
     * later picks another server.
     */
    public static ServerEntry currentServer;
    public LinearLayout bottomLayout;
    public LinearLayout topLayout;
    public View heroView;
    public DrawerToggleListener drawerToggle;
    public FullScreenAd fullScreenAd;
    public final L_2 handler = new L_2(2);
    public VpnStatusReceiver statusReceiver;
    public boolean connecting;
    /**
     * Built at field initialization, while onCreate builds the other two receivers; onCreate
     * registers all three.
     */
    public final VpnStatusReceiver timeReceiver = new VpnStatusReceiver(this, 2);
    public VpnStatusReceiver firstRunReceiver;
    public boolean connected;
    public LoaderTask progressLoader;
    public boolean adLoaded;
    public boolean adShown;
    public final VpnServiceConnection serviceConnection;
    /**
     * True between onPause and onResume; isActive returns its inverse.
     */
    public boolean paused;
    public boolean firstRun;

    public Main() {
        this.selectedServer = null;
        this.vpnConnected = false;
        this.firstRun = true;
        this.adShown = false;
        this.paused = false;
        // serviceConnection is final, so the constructor is the only place it can be set; firstRun
        // starts true and paused false.
        this.serviceConnection = new VpnServiceConnection(0);

    }

    /** Loads the next full-screen ad into fullScreenAd. */
    public final void loadAd() {
        FullScreenAd.load(this, new AdLoadCallback(this));
    }

    /** Builds the intent that starts or binds the tunnel service. */
    public static Intent serviceIntent(Context context, String action) {
        return new Intent(context, OpenVPNService.class).setAction(action);
    }

    /** Status broadcasts are handled only while Main is in front. */
    public final boolean isActive() {
        return !paused;
    }

    /**
     * While connecting or connected, asks before stopping; otherwise asks for the VPN permission,
     * and onActivityResult starts the tunnel.
     */
    public final void onConnectClicked() {
        // The progress task is cancelled before the question is shown, so it stops even if the
        // user chooses to keep the connection.
        if (connecting || vpnConnected) {
            if (progressLoader != null) {
                progressLoader.cancel(false);
            }
            new AlertDialog.Builder(this)
                    .setMessage(R.string.disconnect_question)
                    .setPositiveButton(R.string.disconnect, new MainDialogClickListener(this, 0))
                    .setNegativeButton(R.string.keep_connected, new MainDialogClickListener(this, 1))
                    .show();
            return;
        }
        // prepare returns null when permission is already granted. That case calls
        // onActivityResult directly with request 1 and RESULT_OK, the same path a granted request
        // takes.
        Intent permission = VpnService.prepare(this);
        if (permission != null) {
            startActivityForResult(permission, 1);
            return;
        }
        onActivityResult(1, RESULT_OK, null);
    }

    public final void onDialogConfirmed() {
        stopVpn();
        onDisconnected();
    }

    /** Shows the selected server (the first of the first group until one is picked) and the state. */
    public final void refreshStatus() {
        // With no groups loaded and nothing picked, the flag and label stay as they are. get(0) on
        // servers is reached only for groups made by parseServers, and those always hold at least
        // one server.
        if (selectedServer == null && !AppState.groups.isEmpty()) {
            selectedServer = (ServerEntry) ((CountryGroup) AppState.groups.get(0)).servers.get(0);
        }
        if (selectedServer != null) {
            flagView.setCountryCode(selectedServer.countryCode);
            ipView.setText(selectedServer.aliasName);
        }
        // Connected takes precedence: if both flags are true, the status shows connected.
        statusView.setText(vpnConnected ? R.string.connected : connecting ? R.string.connecting : R.string.disconnected);
        connectButton.setText(vpnConnected || connecting ? R.string.disconnect : R.string.connect);
    }

    public final void onConnecting() {
        connecting = true;
        progressBar.setVisibility(View.VISIBLE);
        refreshStatus();
    }

    public final void onDisconnected() {
        connecting = false;
        vpnConnected = false;
        progressBar.setVisibility(View.GONE);
        timeText.setText(R.string.no_time);
        refreshStatus();
    }

    /** Starts the tunnel to the selected server, on its group's first tcp port. */
    public final void startVpn() {
        currentServer = selectedServer;
        int port = 0;
        // Scans every group. If the server appears in several, the last match's first tcp port
        // wins; if no group holds it, the port stays 0. An empty tcp list makes get(0) throw.
        for (Object group : AppState.groups) {
            if (((CountryGroup) group).servers.contains(currentServer)) {
                port = ((CountryGroup) group).tcpPorts.get(0);
            }
        }
        // The start intent carries the host and port extras; the bind intent has the same action
        // but no extras.
        startService(serviceIntent(this, OpenVPNService.START_SERVICE)
                .putExtra("host", currentServer.host).putExtra("port", port));
        bindService(serviceIntent(this, OpenVPNService.START_SERVICE), serviceConnection, BIND_AUTO_CREATE);
        progressBar.setProgress(0);
        progressLoader = new LoaderTask(this, 1);
        progressLoader.execute(new Void[0]);
        onConnecting();
    }

    public final void stopVpn() {
        if (vpnService != null) {
            vpnService.stopVPN();
        }
    }

    /** Takes an intent delivered to Main, such as ServerList's return with a server picked. */
    public final void handleIntent(Intent intent) {
        // After setIntent, getIntent returns this new intent.
        setIntent(intent);
        refreshStatus();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        mainActivity = this;
        // Preferences gets the application context, which outlives this activity.
        Preferences.context = getApplicationContext();
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        adView = (AdView) findViewById(R.id.ad_view);
        ipView = (TextView) findViewById(R.id.ip_view);
        statusView = (TextView) findViewById(R.id.status_view);
        timeText = (TextView) findViewById(R.id.time_text);
        connectButton = (Button) findViewById(R.id.connect_button);
        flagView = (FlagImageView) findViewById(R.id.flag_view);
        progressBar = (CircleProgressBar) findViewById(R.id.progress_bar);
        progressLayout = (RelativeLayout) findViewById(R.id.progress_layout);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        topLayout = (LinearLayout) findViewById(R.id.top_layout);
        heroView = findViewById(R.id.hero_view);

        drawerToggle = new DrawerToggleListener(this, this, drawerLayout);
        drawerLayout.setDrawerListener(drawerToggle);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeAsUpIndicator(drawerToggle.drawerArrow);
        navigationView.inflateMenu(R.menu.drawer);
        navigationView.setNavigationItemSelectedListener(this);

        connectButton.setOnClickListener(new MainClickListener(this, 1));
        bottomLayout.setOnClickListener(new MainClickListener(this, 0));
        topLayout.setOnClickListener(new MainClickListener(this, 2));

        statusReceiver = new VpnStatusReceiver(this, 0);
        firstRunReceiver = new VpnStatusReceiver(this, 1);
        // Not exported, so only broadcasts from this app reach the receivers. statusReceiver and
        // firstRunReceiver both listen for the same status action.
        registerReceiver(statusReceiver, new IntentFilter(OpenVPNService.STATUS_ACTION), RECEIVER_NOT_EXPORTED);
        registerReceiver(firstRunReceiver, new IntentFilter(OpenVPNService.STATUS_ACTION), RECEIVER_NOT_EXPORTED);
        registerReceiver(timeReceiver, new IntentFilter(OpenVPNService.TIME_ACTION), RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        unregisterReceiver(statusReceiver);
        unregisterReceiver(firstRunReceiver);
        unregisterReceiver(timeReceiver);
        if (vpnService != null) {
            unbindService(serviceConnection);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // While paused, isActive returns false.
        paused = true;
    }

    /** Until the tunnel has reported once, each return to Main loads an ad. */
    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        refreshStatus();
        if (firstRun) {
            loadAd();
        }
    }

    /** The action bar's home control opens the drawer; the drawer's items open their screens. */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            // The home control is routed through a MainClickListener of kind 3, called with a null
            // view.
            new MainClickListener(this, 3).onClick(null);
            return true;
        }
        if (id == R.id.nav_servers) {
            startActivity(new Intent(this, ServerList.class));
        } else if (id == R.id.nav_privacy) {
            startActivity(new Intent(this, PrivacyPolicy.class));
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
        // Reached only for the two drawer items; any other id has already returned through super
        // above.
        drawerLayout.closeDrawer(navigationView);
        return true;
    }

    @Override
    public final void onBackPressed() {
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Only the VPN permission request (code 1) with RESULT_OK starts the tunnel; a denied or
        // cancelled request does nothing.
        if (i == 1 && i2 == RESULT_OK) {
            startVpn();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /** The hero image connects, as the connect button does. */
    public void OnHero(View view) {
        // performClick runs the connect button's listener, so both controls take the same path.
        connectButton.performClick();
    }
}
