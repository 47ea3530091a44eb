/*
 * Handles a click on a country header by flipping that country's expanded flag and redrawing the
 * row.
 */
package app.serverlist;

import android.view.View;

import model.CountryGroup;

import java.util.ArrayList;

public final class CountryToggleListener implements View.OnClickListener {
    public final ServerAdapter adapter;
    /**
     * Expanded state as seen at bind time; the click writes its opposite rather than toggling the
     * current value.
     */
    public final boolean expanded;
    public final int position;

    public CountryToggleListener(ServerAdapter serverAdapter, int i, boolean expanded) {
        this.adapter = serverAdapter;
        this.position = i;
        this.expanded = expanded;
    }

    @Override
    public final void onClick(View view) {
        ServerAdapter serverAdapter = this.adapter;
        ArrayList countries = serverAdapter.countries;
        ((CountryGroup) countries.get(this.position)).expanded = !this.expanded;
        serverAdapter.observable.notifyItemChanged(this.position);
    }
}
