package com.miberix.vpn.Activity;

import P1.L_2;

import R1.a_2;

import W2.e_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.callbacks.DrawerToggleListener;
import app.ui.callbacks.VpnServiceConnection;
import app.ui.callbacks.VpnStatusReceiver;

import com.miberix.vpn.Extra.FlagImageView;
import com.miberix.vpn.View.CircleProgressBar;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import de.blinkt.openvpn.core.OpenVPNService;

import i.j;

import i4.b_2;

import java.util.ArrayList;
import java.util.HashMap;

import model.ServerEntry;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

public class Main extends j
        implements e_2 {
    public static Main instance;
    public static OpenVPNService vpnService;
    public AdView adView;
    public DrawerLayout drawerLayout;
    public TextView ipView;
    public NavigationView navigationView;
    public TextView statusView;
    public Button connectButton;
    public boolean autoConnect;
    public b_2 serverListHelper;
    public FlagImageView flagView;
    public CircleProgressBar progressBar;
    public RelativeLayout progressLayout;
    public ArrayList serverNames;
    public HashMap serverMap;
    public ServerEntry selectedServer;
    /**
     * Static, unlike selectedServer, so it is shared by all Main instances.
     */
    public static ServerEntry currentServer;
    public LinearLayout bottomLayout;
    public LinearLayout topLayout;
    public View heroView;
    public DrawerToggleListener menuHelper;
    public a_2 timerTask;
    public final L_2 handler = new L_2(2);
    public VpnStatusReceiver connectHelper;
    public boolean connecting;
    /**
     * Created during field initialization, so it exists before the constructor body and before
     * onCreate.
     */
    public final VpnStatusReceiver connectListener = new VpnStatusReceiver(this, 2);
    public VpnStatusReceiver adHelper;
    public boolean connected;
    public L1.j adLoader;
    public boolean adLoaded;
    public boolean adShown;
    public final VpnServiceConnection permissionHelper;
    public boolean paused;
    public boolean firstRun;

    static {
        // Native bodies for this class are bound during class init; every native method below
        // depends on this, so none can run earlier.
        DtcLoader.registerNativesForClass(0, Main.class);
        Hidden0.special_clinit_0_230(Main.class);
    }

    public Main() {
        this.selectedServer = null;
        this.autoConnect = false;
        this.firstRun = true;
        this.adShown = false;
        this.paused = false;
        // permissionHelper is final, so the constructor is the only place it can be set; firstRun
        // starts true and paused false.
        this.permissionHelper = new VpnServiceConnection(0);

    }

    public final native void t();

    public static native Intent A(Context context, String str);

    public final native boolean w();

    public final native void u();

    public final native void v();

    public final native void y();

    public final native void z();

    public final native void C();

    public final native void D();

    public final native void B();

    public final native void x(Intent intent);

    /**
     * Lifecycle and menu callbacks are native; JNI binds them by name and signature, so these
     * declarations must stay unchanged.
     */
    @Override
    public final native void onCreate(Bundle bundle);

    @Override
    public final native boolean onCreateOptionsMenu(Menu menu);

    @Override
    public final native void onDestroy();

    @Override
    public final native void onPause();

    @Override
    public final native void onResume();

    @Override
    public final native boolean onOptionsItemSelected(MenuItem menuItem);

    @Override
    public final native void onBackPressed();

    @Override
    public final native void onActivityResult(int i, int i2, Intent intent);

    @Override
    public final native void onRequestPermissionsResult(int i, String[] strArr, int[] iArr);

    @Override
    public final native void onNewIntent(Intent intent);

    public native void OnHero(View view);
}
