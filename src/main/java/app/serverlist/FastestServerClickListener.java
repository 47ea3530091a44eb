/*
 * Scans every server of every group in the adapter and hands the one with the lowest positive
 * delay to the adapter's selector, which opens Main with it.
 */
package app.serverlist;

import android.view.View;

import model.CountryGroup;
import model.ServerEntry;

/**
 * The server list's first row: selects the server with the lowest measured delay. Servers with no
 * measured delay (0) are passed over; with none measured, nothing is selected.
 */
public final class FastestServerClickListener implements View.OnClickListener {
    public final ServerAdapter adapter;
    public final int position;

    public FastestServerClickListener(ServerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ServerEntry fastest = null;
        // Starts at 1 because index 0 is the null placeholder that ServerList puts in front of the
        // groups for this row.
        for (int i = 1; i < adapter.countries.size(); i++) {
            for (Object server : ((CountryGroup) adapter.countries.get(i)).servers) {
                ServerEntry entry = (ServerEntry) server;
                // The strict less-than keeps the first of equal delays. For delays 0, 40 and 25,
                // the 0 is skipped and the 25 ms server wins.
                if (entry.delay > 0 && (fastest == null || entry.delay < fastest.delay)) {
                    fastest = entry;
                }
            }
        }
        if (fastest != null) {
            adapter.selector.select(fastest);
        }
    }
}
