/*
 * Runs Launcher against Host's backend. A good list fills AppState.groups and opens Main, a
 * refused connection shows an error and Launcher stays, and a reply lacking an array leaves groups
 * untouched.
 */
package com.miberix.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.miberix.vpn.Activity.Launcher;
import com.miberix.vpn.Activity.Main;

import java.net.ServerSocket;
import java.util.ArrayList;

import model.AppState;
import model.CountryGroup;
import model.ServerEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Before
    public void prepare() throws Exception {
        Host.prepare();
    }

    @Test
    public void serverListArrivesAndMainOpens() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals("v 1.5", ((TextView) launcher.findViewById(R.id.version)).getText().toString());
        Host.idleUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());

        // The backend serves Germany with two servers and one other group with one. Every group
        // gives 41194 as its first tcp port, and each server carries its group's country name.
        assertEquals(2, AppState.groups.size());
        for (Object item : AppState.groups) {
            CountryGroup group = (CountryGroup) item;
            assertEquals(group.countryName.equals("Germany") ? 2 : 1, group.servers.size());
            assertEquals(group.countryName.equals("Germany") ? "de" : "jp", group.countryCode);
            assertEquals(41194, (int) group.tcpPorts.get(0));
            for (Object server : group.servers) {
                assertEquals(group.countryName, ((ServerEntry) server).countryName);
            }
        }
    }

    @Test
    public void backendDownTellsUserAndStays() throws Exception {
        // Binding port 0 takes a free port; closing it straight away leaves an address where
        // connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            AppState.baseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/servers";
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The title keeps cycling. The loading message is awaited first, and the connecting
        // message later shows that the cycle kept running after the error.
        Host.idleUntil(() -> launcher.titleView.getText().toString().equals("Loading, please wait…"));
        Host.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(launcher.getString(R.string.server_list_error), ShadowToast.getTextOfLatestToast());
        // No Main may start when the list failed to load.
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        Host.idleUntil(() -> launcher.titleView.getText().toString().equals("Connecting your device…"));
    }

    @Test
    public void missingArrayLeavesGroups() {
        ArrayList groups = AppState.groups;
        // get() without setup skips onCreate, so only parseServers runs. The JSON has servers and
        // tcp but lacks an array the parse needs.
        Robolectric.buildActivity(Launcher.class).get().parseServers("{\"servers\":[{\"host\":\"h\",\"alisa_name\":\"a\","
                + "\"country_name\":\"c\",\"country\":\"C\",\"password\":\"p\"}],\"tcp\":[1]}");
        // The groups list object must be the same one as before the parse.
        assertSame(groups, AppState.groups);
    }
}
