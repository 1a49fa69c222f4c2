package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import recycler.RecyclerAdapterBase;
import recycler.ViewHolderBase;

/**
 * Stand-in for androidx's RecyclerView: on the main thread it lays out one created and bound item
 * view per adapter item, in rows of the layout manager's columns. Nothing is recycled.
 */
public class RecyclerView extends LinearLayout {
    public GridLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(RecyclerAdapterBase adapter) {
        // Every item view is built at once, and only when this post runs, unlike RecyclerView,
        // which lays out only the visible items.
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            int columns = layoutManager == null ? 1 : layoutManager.spanCount;
            LinearLayout row = null;
            for (int position = 0; position < adapter.getItemCount(); position++) {
                if (position % columns == 0) {
                    row = new LinearLayout(getContext());
                    addView(row);
                }
                ViewHolderBase holder = adapter.onCreateViewHolder(this);
                adapter.onBindViewHolder(holder, position);
                row.addView(holder.itemView);
            }
        });
    }
}
