package recycler;

import android.view.View;

/** Stand-in for RecyclerView.ViewHolder: the item's view. */
public class ViewHolderBase {
    public final View itemView;

    public ViewHolderBase(View itemView) {
        this.itemView = itemView;
    }
}
