/*
 * Drives the server list screen from Main. Setup builds Main through Host, clicks its bottom
 * layout, starts ServerList with the intent Main fired, and waits until ServerList.counter has
 * grown by three. The helpers find a country group among positions 1 and 2 of the adapter's
 * countries, and that group's row holder by its adapter position. returnToMain feeds the intent
 * the list sends back into the same Main controller. The tests then cover expanding a country,
 * picking a server, the first row's fastest-server choice, and how delays and check marks are
 * shown.
 */
package com.miberix.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.serverlist.ServerViewHolder;

import com.miberix.vpn.Activity.Main;
import com.miberix.vpn.Activity.ServerList;

import model.CountryGroup;
import model.ServerEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import recycler.RecyclerList;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    /**
     * Kept as a controller rather than only the activity, so returnToMain can hand the list's
     * result intent to this same Main with newIntent.
     */
    private ActivityController<Main> main;
    private ServerList list;
    private RecyclerList rows;

    /** Main's "change server" opens the list, whose delays are measured in the background. */
    @Before
    public void open() throws Exception {
        Host.prepare();
        main = Host.startMain();
        main.get().bottomLayout.performClick();
        // Read before the list is built, so the wait below counts only the increments that come
        // after this list exists.
        int start = ServerList.counter;
        // Starts ServerList with the exact intent Main fired from the click, so the list gets
        // whatever extras Main put in it.
        list = Robolectric.buildActivity(ServerList.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        rows = list.findViewById(R.id.list);
        // Three increments past start; until then the rows' delays may not be filled.
        Host.idleUntil(() -> ServerList.counter == start + 3);
    }

    /**
     * Looks only at positions 1 and 2, because subList's end is exclusive, so position 0, the
     * first row, is never taken as a country. A name that matches neither throws AssertionError
     * carrying that name, which fails the test.
     */
    private CountryGroup group(String name) {
        for (Object group : list.serverAdapter.countries.subList(1, 3)) {
            if (((CountryGroup) group).countryName.equals(name)) {
                return (CountryGroup) group;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Turns the group back into its adapter position and takes the holder at that index, so this
     * relies on RecyclerList's holders lining up with adapter positions.
     */
    private ServerViewHolder row(String name) {
        return (ServerViewHolder) rows.holders.get(list.serverAdapter.countries.indexOf(group(name)));
    }

    /**
     * Fails unless the list's next started intent targets Main. newIntent then delivers it to the
     * Main already running instead of building a new one, and ipView is read from that Main.
     */
    private void returnToMain() {
        Intent back = shadowOf(list).getNextStartedActivity();
        assertEquals(Main.class.getName(), back.getComponent().getClassName());
        main.newIntent(back);
    }

    @Test
    public void countriesExpandAndAServerIsPicked() throws Exception {
        // Three rows: position 0 plus the Germany and Japan groups.
        assertEquals(3, rows.getChildCount());
        assertEquals("Germany", row("Germany").nameView.getText().toString());
        assertEquals("Japan", row("Japan").nameView.getText().toString());
        // Germany's first server got a measured delay of at least 1, while Japan's stayed 0. The
        // later tests show that a delay of 0 is displayed as an empty text.
        assertTrue(((ServerEntry) group("Germany").servers.get(0)).delay >= 1);
        assertEquals(0, ((ServerEntry) group("Japan").servers.get(0)).delay);
        // The label may fill in after the counter wait, so the test waits for its prefix rather
        // than asserting it at once.
        Host.idleUntil(() -> row("Germany").delayView.getText().toString().startsWith("Time delay: "));

        // One click expands Germany to its two server rows, and a second click collapses the
        // container to GONE.
        row("Germany").itemView.performClick();
        assertEquals(View.VISIBLE, row("Germany").serverContainer.getVisibility());
        assertEquals(2, row("Germany").serverContainer.getChildCount());
        row("Germany").itemView.performClick();
        assertEquals(View.GONE, row("Germany").serverContainer.getVisibility());

        // Expanded again so a server row can be clicked. The row's title is found by its "text"
        // tag, not by an id.
        row("Germany").itemView.performClick();
        View frankfurt2 = row("Germany").serverContainer.getChildAt(0);
        assertEquals("Frankfurt 2", ((TextView) frankfurt2.findViewWithTag("text")).getText().toString());
        // Picking a server sends an intent back to Main, and Main's ipView then shows that
        // server's name.
        frankfurt2.performClick();
        returnToMain();
        assertEquals("Frankfurt 2", main.get().ipView.getText().toString());
    }

    /**
     * Germany's servers get 30 and 12 and Japan's gets 0. Clicking row 0 ends on Frankfurt 2, the
     * 12ms server, so Japan's 0 is passed over even though it is lower.
     */
    @Test
    public void firstRowPicksFastestServer() {
        ((ServerEntry) group("Germany").servers.get(0)).delay = 30;
        ((ServerEntry) group("Germany").servers.get(1)).delay = 12;
        ((ServerEntry) group("Japan").servers.get(0)).delay = 0;
        rows.getChildAt(0).performClick();
        returnToMain();
        assertEquals("Frankfurt 2", main.get().ipView.getText().toString());
    }

    @Test
    public void rowsShowDelaysAndChecks() {
        ServerEntry frankfurt1 = (ServerEntry) group("Germany").servers.get(0);
        ((ServerEntry) group("Germany").servers.get(1)).delay = 45;
        frankfurt1.delay = 120;
        // Setting Main's selectedServer directly decides which rows get the checked icon.
        // notifyChanged makes the adapter rebind with the new delays and selection.
        main.get().selectedServer = frankfurt1;
        list.serverAdapter.observable.notifyChanged();
        // Germany's row shows 45, the lower of its 45 and 120. Japan's row, with delay 0, shows
        // nothing.
        assertEquals("Time delay: 45ms", row("Germany").delayView.getText().toString());
        assertEquals("", row("Japan").delayView.getText().toString());
        // Germany is checked because it holds the selected server; Japan is not.
        assertEquals(R.drawable.ic_checked, shadowOf(row("Germany").checkView.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_unchecked, shadowOf(row("Japan").checkView.getDrawable()).getCreatedFromResId());

        ViewGroup servers = row("Germany").serverContainer;
        // The child rows do not follow the servers order. Child 0 shows servers.get(1)'s 45ms,
        // while child 1 gets the check, because it is the selected servers.get(0).
        assertEquals("Delay: 45ms", ((TextView) servers.getChildAt(0).findViewWithTag("time")).getText().toString());
        assertEquals(R.drawable.ic_checked, shadowOf(((ImageView) servers.getChildAt(1).findViewById(R.id.check)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_unchecked, shadowOf(((ImageView) servers.getChildAt(0).findViewById(R.id.check)).getDrawable()).getCreatedFromResId());

        frankfurt1.delay = 0;
        list.serverAdapter.observable.notifyChanged();
        // With one server at 0, the country row goes blank, even though the other server still has
        // 45.
        assertEquals("", row("Germany").delayView.getText().toString());
        assertEquals("", ((TextView) servers.getChildAt(1).findViewWithTag("time")).getText().toString());

        // A country with no servers must still bind, and its delay text stays empty.
        group("Japan").servers.clear();
        list.serverAdapter.observable.notifyChanged();
        assertEquals("", row("Japan").delayView.getText().toString());
    }
}
