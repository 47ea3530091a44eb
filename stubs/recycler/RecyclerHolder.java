// Stand-in for RecyclerView's ViewHolder.
package recycler;

import android.view.View;

public abstract class RecyclerHolder {
    public final View itemView;

    public RecyclerHolder(View itemView) {
        // This stub skips RecyclerView's null check on itemView.
        this.itemView = itemView;
    }
}
