/*
 * Holds the views of one list row; the adapter's create step fills these fields by id right after
 * construction, so they stay null until then.
 */
package app.serverlist;

import recycler.RecyclerHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miberix.vpn.Extra.FlagImageView;

public final class ServerViewHolder extends RecyclerHolder {
    public ImageView checkView;
    public TextView delayView;
    public LinearLayout headerContainer;
    public FlagImageView flagView;
    public TextView nameView;
    public LinearLayout serverContainer;

    public ServerViewHolder(View view) {
        super(view);
    }
}
