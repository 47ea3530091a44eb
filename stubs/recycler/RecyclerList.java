// Stand-in for RecyclerView: a column that holds a row for each of the adapter's items and rebinds
// them when the adapter's observable says so.
package recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerList extends LinearLayout {
    public RecyclerAdapter adapter;
    public final ArrayList<RecyclerHolder> holders = new ArrayList<>();

    public RecyclerList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(RecyclerAdapter adapter) {
        this.adapter = adapter;
        adapter.observable.list = this;
        bindAll();
    }

    /**
     * Binds every item at once and never drops surplus rows, whereas RecyclerView binds only the
     * visible rows.
     */
    public void bindAll() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            bind(i);
        }
    }

    public void bind(int i) {
        if (i == holders.size()) {
            RecyclerHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holders.add(holder);
            addView(holder.itemView);
        }
        adapter.onBindViewHolder(holders.get(i), i);
    }
}
