// Stand-in for RecyclerView's Adapter; its observable tells the list view to rebind rows.
package recycler;

import android.view.ViewGroup;

public abstract class RecyclerAdapter {
    public final Observable observable = new Observable();

    public abstract int getItemCount();

    public long getItemId(int i) {
        // Returns the position, whereas RecyclerView's Adapter returns NO_ID by default.
        return i;
    }

    public int getItemViewType(int i) {
        return 0;
    }

    public abstract void onBindViewHolder(RecyclerHolder holder, int i);

    public abstract RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public static final class Observable {
        public RecyclerList list;

        public void notifyChanged() {
            list.bindAll();
        }

        public void notifyItemChanged(int i) {
            list.bind(i);
        }
    }
}
