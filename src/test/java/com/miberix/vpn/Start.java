/*
 * Runs the app's start path once and prints what it shows. Launcher is built and waited on until
 * its title has text and it has started the next activity. Main is then built from that same
 * intent, and its server, flag description, status and button text are printed. Nothing is
 * asserted, so only a thrown exception fails the run.
 */
package com.miberix.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.miberix.vpn.Activity.Launcher;
import com.miberix.vpn.Activity.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric: Launcher, then Main with the stub backend's server list.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Host.prepare();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Host.idleUntil(() -> launcher.titleView.length() > 0);
        System.out.println("Launcher: " + launcher.titleView.getText() + " | "
                + ((TextView) launcher.findViewById(R.id.version)).getText());
        Host.idleUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent that peekNextStartedActivity only looked at
        // above.
        Main main = Robolectric.buildActivity(Main.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        System.out.println("Main: server " + main.ipView.getText() + " (" + main.flagView.getContentDescription()
                + ") | " + main.statusView.getText() + " | " + main.connectButton.getText());
    }
}
