package recycler;

import android.view.ViewGroup;

/** Stand-in for RecyclerView.Adapter: item count, holder creation and binding. */
public abstract class RecyclerAdapterBase {
    public abstract int getItemCount();

    public abstract ViewHolderBase onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolderBase holder, int position);
}
