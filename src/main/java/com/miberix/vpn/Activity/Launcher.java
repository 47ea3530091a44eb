/*
 * Splash activity that shows rotating status messages and requests the server list. onCreate sets
 * up the animated title and starts a VpnTimerTask every 1500 ms. It builds a request URL from the
 * base URL, a version number and SHA digests of the app's signing certificates, and hands the
 * request to a lazily created shared VpnConfig. Separate LauncherHolder objects receive the
 * success and error callbacks. parseServers turns the server JSON into shuffled country groups
 * stored in AppState.groups.
 */
package com.miberix.vpn.Activity;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import animation.AnimateType;

import app.ui.callbacks.LauncherHolder;
import app.ui.callbacks.VpnTimerTask;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.miberix.vpn.R;
import com.miberix.vpn.View.HTextView;
import com.google.android.gms.ads.MobileAds;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;

import model.AppState;
import model.CountryGroup;
import model.ServerEntry;
import model.VpnConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.Strings;

public class Launcher extends AppCompatActivity {


    public HTextView titleView;
    public String[] messages = new String[3];
    public int index = 0;
    public Timer timer;
    public static final int FLAG_TEST = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_launcher);
        MobileAds.initialize(this);
        // Marks the shared app state as loaded as soon as the splash starts, before any server
        // list has arrived.
        AppState.loaded = true;
        // Replaces the empty three-slot array with the three localized messages.
        this.messages = new String[]{
                getString(R.string.loading_please_wait), getString(R.string.connecting_your_device), getString(R.string.secure_your_connection)
        };
        new ArrayList<>();
        this.index = 0;
        this.titleView = (HTextView) findViewById(R.id.text);
        // When the context is restricted, no font is loaded, and null leaves the default typeface
        // in place.
        this.titleView.setTypeface(isRestricted() ? null : ResourcesCompat.loadFont(this, R.font.font, new TypedValue(), 0, null, false, false));
        this.titleView.setAnimateType(AnimateType.SCALE);
        this.timer = new Timer();
        // Runs at once and then every 1500 ms on the Timer's own background thread, not on the UI
        // thread.
        this.timer.scheduleAtFixedRate(new VpnTimerTask(this, 0), 0L, 1500L);
        // A missing package only loses the version label; the exception is printed and not
        // rethrown.
        try {
            ((TextView) findViewById(R.id.version)).setText("v " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The query starts as baseUrl?version=15, and each signature digest is appended below as
        // &signature=<URL-encoded Base64>.
        StringBuilder stringBuilder = new StringBuilder(Strings.concat(new StringBuilder(), AppState.baseUrl, "?version=15"));
        // SHA digests of the signing certificates, Base64 encoded
        ArrayList<String> signatures = new ArrayList<>();
        try {
            // Produces one digest per signing certificate, in the order PackageManager lists them.
            for (Signature signature : getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures) {
                signature.toByteArray();
                // Java's "SHA" algorithm is SHA-1. A new instance is created per signature so that
                // digests never mix.
                MessageDigest digest = MessageDigest.getInstance("SHA");
                digest.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, which ends the text with a newline. A 20-byte SHA-1
                // gives 28 characters plus "\n", and URL encoding below turns the newline, '+',
                // '/' and '=' into percent escapes.
                String encoded = Base64.encodeToString(digest.digest(), 0);
                Log.d("Utils", "onCreate: signature:" + encoded);
                signatures.add(encoded);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        for (String signature : signatures) {
            try {
                stringBuilder.append("&signature=");
                stringBuilder.append(URLEncoder.encode(signature, "UTF-8"));
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
        // A Volley StringRequest built with this constructor is a GET. Two separate LauncherHolder
        // objects serve as the response listener and the error listener.
        StringRequest request = new StringRequest(stringBuilder.toString(), new LauncherHolder(this), new LauncherHolder(this));
        VpnConfig config;
        // Lazy singleton: locking on the class means VpnConfig and its Volley queue are created
        // only once, even if two launches race. The queue is built from the application context.
        synchronized (VpnConfig.class) {
            if (VpnConfig.instance == null) {
                VpnConfig.context = this;
                VpnConfig created = new VpnConfig(0, false);
                if (created.requestQueue == null) {
                    created.requestQueue = Volley.newRequestQueue(getApplicationContext());
                }
                VpnConfig.context = this;
                VpnConfig.instance = created;
            }
            config = VpnConfig.instance;
        }
        config.register(request);
    }

    /**
     * Each entry in "servers" becomes a ServerEntry filed under the group with the same
     * country_name. The first entry for a name creates that group. Each group in the list gets its
     * port lists in the iteration that created it, copied from the shared top-level tcp and udp
     * arrays. A missing key or a wrong type throws JSONException, which is printed and leaves
     * AppState.groups unchanged.
     */
    public final void parseServers(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // All three arrays are required; if any one is missing, nothing is parsed.
            JSONArray serverArray = jsonObject.getJSONArray("servers");
            JSONArray tcpArray = jsonObject.getJSONArray("tcp");
            JSONArray udpArray = jsonObject.getJSONArray("udp");

            ArrayList<CountryGroup> countryGroups = new ArrayList<>();

            for (int i = 0; i < serverArray.length(); i++) {
                JSONObject serverObject = serverArray.getJSONObject(i);

                CountryGroup group = new CountryGroup();
                group.expanded = false;
                String countryName = serverObject.getString("country_name");
                String countryCode = serverObject.getString("country");
                group.countryName = countryName;
                // The group stores the code in lowercase, while the entry keeps the code exactly
                // as sent.
                group.countryCode = countryCode.toLowerCase();
                group.servers = new ArrayList<>();

                ServerEntry entry = new ServerEntry();
                entry.host = serverObject.getString("host");
                // The key is spelled alisa_name and must match the JSON exactly.
                entry.aliasName = serverObject.getString("alisa_name");
                entry.countryName = serverObject.getString("country_name");
                // address is filled from the same "host" value as host, and countryLabel from
                // country_name.
                entry.address = serverObject.getString("host");
                entry.countryLabel = serverObject.getString("country_name");
                entry.password = serverObject.getString("password");
                entry.countryCode = countryCode;

                // Groups are matched by country name, not code. Example: entries for Germany,
                // France, Germany give two groups, with Germany holding two servers.
                boolean groupExists = false;
                for (int j = 0; j < countryGroups.size(); j++) {
                    if (countryGroups.get(j).countryName.equals(countryName)) {
                        groupExists = true;
                        break;
                    }
                }

                if (!groupExists) {
                    ArrayList servers = group.servers;
                    servers.add(entry);
                    group.servers = servers;
                    countryGroups.add(group);
                } else {
                    // Every group with this name gets the entry. Names are unique in the list, so
                    // that is exactly one group.
                    for (int j = 0; j < countryGroups.size(); j++) {
                        if (countryGroups.get(j).countryName.equals(countryName)) {
                            ArrayList servers = countryGroups.get(j).servers;
                            servers.add(entry);
                            countryGroups.get(j).servers = servers;
                        }
                    }
                }

                group.tcpPorts = new ArrayList<>();
                group.udpPorts = new ArrayList<>();

                for (int k = 0; k < tcpArray.length(); k++) {
                    group.tcpPorts.add(Integer.valueOf(tcpArray.getInt(k)));
                }

                for (int k = 0; k < udpArray.length(); k++) {
                    group.udpPorts.add(Integer.valueOf(udpArray.getInt(k)));
                }
            }

            // Main.refreshStatus defaults to the first group's first server, so the shuffle
            // changes that default on each launch.
            Collections.shuffle(countryGroups);
            AppState.groups = countryGroups;

            // Logs each group and its servers to stdout, for example "Main>> Germany de" followed
            // by " Sub0 >>alias host" for each server.
            for (int i = 0; i < AppState.groups.size(); i++) {
                CountryGroup current = (CountryGroup) AppState.groups.get(i);
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append("Main>> ");
                logBuilder.append(current.countryName);
                logBuilder.append(" ");
                logBuilder.append(current.countryCode);
                for (int j = 0; j < current.servers.size(); j++) {
                    logBuilder.append("\n");
                    logBuilder.append(" Sub");
                    logBuilder.append(j);
                    logBuilder.append(" >>");
                    logBuilder.append(((ServerEntry) current.servers.get(j)).aliasName);
                    logBuilder.append(" ");
                    logBuilder.append(((ServerEntry) current.servers.get(j)).address);
                }
                System.out.println(logBuilder.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
