/*
 * View holder for a list row with a title and an icon; the caller must assign both fields after
 * construction.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ViewHolderBase;

public final class ItemViewHolder extends ViewHolderBase {

    public TextView title;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public ImageView icon;
}
