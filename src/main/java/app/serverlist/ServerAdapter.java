/*
 * Backs the server list: the first row is a fastest-server entry, and each later row is a country
 * header whose body lists that country's servers. Binding a country rebuilds its server rows from
 * scratch, marks the selected server and country, and shows the lowest delay. Listeners made here
 * either flip a country's expanded flag and refresh its row, or hand a server to the selector. The
 * selection is read from the main activity's static instance, which must be set before binding.
 */
package app.serverlist;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

import res.ResourceDrawables;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miberix.vpn.Activity.Main;
import com.miberix.vpn.Activity.ServerList;
import com.miberix.vpn.Extra.FlagImageView;

import model.CountryGroup;
import model.ServerEntry;
import selection.ServerSelector;

import java.util.ArrayList;
import java.util.Collections;

public final class ServerAdapter extends RecyclerAdapter {
    /**
     * The row count comes from this list; entry 0 is never read during binding, and the toggle
     * listener edits entries in place.
     */
    public ArrayList countries;
    public ServerList activity;
    public ServerSelector selector;

    @Override
    public int getItemCount() {
        return this.countries.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Every position is its own view type, so the create step receives the position as viewType.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int i) {
        ServerViewHolder serverViewHolder = (ServerViewHolder)holder;
        View view = serverViewHolder.itemView;
        // Position 0 is the fastest-server row: it only gets a click listener and none of the
        // country binding below.
        if (i == 0) {
            view.setOnClickListener(new FastestServerClickListener(this, i));
            return;
        }
        CountryGroup country = (CountryGroup)this.countries.get(i);
        serverViewHolder.flagView.setCountryCode(country.countryCode);
        boolean expanded = country.expanded;
        // 0 is View.VISIBLE and 8 is View.GONE, so the server list shows only while the country is
        // expanded.
        int visibility = expanded ? 0 : 8;
        LinearLayout serverContainer = serverViewHolder.serverContainer;
        serverContainer.setVisibility(visibility);
        // Old server rows are cleared because the holder may have been bound before; without this,
        // rows would pile up on each bind.
        serverContainer.removeAllViews();
        serverViewHolder.headerContainer.setVisibility(View.GONE);
        ServerList activity = this.activity;
        ImageView checkView = serverViewHolder.checkView;
        // The country row gets one drawable when the selected server has the same country name,
        // and the other drawable otherwise or when nothing is selected.
        ServerEntry selectedServer = Main.mainActivity.selectedServer;
        if (selectedServer != null) {
            if (selectedServer.countryName.equals(country.countryName)) {
                checkView.setImageDrawable(ResourceDrawables.getDrawable(activity.getResources(), 2131231135, null));
            } else {
                checkView.setImageDrawable(ResourceDrawables.getDrawable(activity.getResources(), 2131231134, null));
            }
        } else {
            checkView.setImageDrawable(ResourceDrawables.getDrawable(activity.getResources(), 2131231134, null));
        }
        ArrayList delays = new ArrayList();
        int index = 0;
        while (true) {
            int serverCount = country.servers.size();
            if (index >= serverCount) {
                break;
            }
            // Each server gets a freshly inflated row, filled through tag and id lookups.
            View serverView = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131558437, null);
            TextView nameView = (TextView)serverView.findViewWithTag("text");
            TextView delayView = (TextView)serverView.findViewWithTag("time");
            LinearLayout headerContainer = (LinearLayout)serverView.findViewById(2131362059);
            FlagImageView flagView = (FlagImageView)serverView.findViewWithTag("flag");
            ImageView checkIcon = (ImageView)serverView.findViewById(2131362075);
            flagView.setCountryCode(country.countryCode);
            nameView.setText("" + ((ServerEntry)country.servers.get(index)).aliasName);
            // A delay of zero or less shows no text.
            if (((ServerEntry)country.servers.get(index)).delay > 0) {
                delayView.setText(activity.getString(2131952353) + ((ServerEntry)country.servers.get(index)).delay + "ms");
            } else {
                delayView.setText("");
            }
            headerContainer.setVisibility(View.GONE);
            ServerEntry selectedServer2 = Main.mainActivity.selectedServer;
            if (selectedServer2 != null) {
                // Servers are matched to the selection by host, while the country header is
                // matched by country name.
                if (selectedServer2.host.equals(((ServerEntry)country.servers.get(index)).host)) {
                    checkIcon.setImageDrawable(ResourceDrawables.getDrawable(activity.getResources(), 2131231135, null));
                } else {
                    checkIcon.setImageDrawable(ResourceDrawables.getDrawable(activity.getResources(), 2131231134, null));
                }
            } else {
                checkIcon.setImageDrawable(ResourceDrawables.getDrawable(activity.getResources(), 2131231134, null));
            }
            serverView.setOnClickListener(new ServerClickListener(this, index, country));
            // Inserting at index 0 puts each new row on top, so servers show in reverse order: a
            // list A, B, C displays as C, B, A.
            serverContainer.addView(serverView, 0, new ViewGroup.LayoutParams(-1, -2));
            delays.add(((ServerEntry)country.servers.get(index)).delay);
            ++index;
        }
        serverViewHolder.nameView.setText("" + country.countryName);
        int minDelay;
        // The header shows the smallest delay. For example, delays [120, 0, 45] give 0, so the
        // text is cleared. With no servers the value is 0, so the text is cleared too.
        if (delays.size() == 0) {
            minDelay = 0;
        } else {
            ArrayList<Integer> array = new ArrayList<>(delays);
            Collections.sort(array);
            minDelay = array.get(0);
        }
        TextView delayView = serverViewHolder.delayView;
        // The minimum is worked out again here; for a non-empty list it equals the first result,
        // so delays [80, 45] give the text "Time delay: 45ms".
        if (minDelay > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("Time delay: ");
            if (delays.size() == 0) {
                minDelay = Integer.MAX_VALUE;
            } else {
                ArrayList<Integer> array = new ArrayList<>(delays);
                Collections.sort(array);
                minDelay = array.get(0);
            }
            sb.append(minDelay);
            sb.append("ms");
            delayView.setText(sb.toString());
        } else {
            delayView.setText("");
        }
        // The listener gets the expanded value read above, so a click sets the opposite of what
        // was drawn.
        view.setOnClickListener(new CountryToggleListener(this, i, expanded));
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType equals the position, so only the first row uses the first layout; every country
        // row uses the second.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(2131558434, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(2131558545, parent, false);
        }
        ServerViewHolder holder = new ServerViewHolder(view);
        holder.nameView = (TextView)view.findViewById(2131362317);
        holder.delayView = (TextView)view.findViewById(2131362322);
        holder.flagView = (FlagImageView)view.findViewById(2131362045);
        holder.checkView = (ImageView)view.findViewById(2131362075);
        holder.serverContainer = (LinearLayout)view.findViewById(2131362295);
        holder.headerContainer = (LinearLayout)view.findViewById(2131362059);
        return holder;
    }
}
