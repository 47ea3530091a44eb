/*
 * Handles a click on one server row by passing that server entry to the adapter's selector.
 */
package app.serverlist;

import android.view.View;

import model.CountryGroup;
import model.ServerEntry;

public final class ServerClickListener implements View.OnClickListener {
    public final ServerAdapter adapter;
    /**
     * Index within the country's server list, not the adapter position of the country row.
     */
    public final int position;
    public final CountryGroup country;

    public ServerClickListener(ServerAdapter serverAdapter, int i, CountryGroup countryGroup) {
        this.adapter = serverAdapter;
        this.position = i;
        this.country = countryGroup;
    }

    @Override
    public final void onClick(View view) {
        ServerAdapter serverAdapter = this.adapter;
        serverAdapter.selector.select((ServerEntry) this.country.servers.get(this.position));
    }
}
