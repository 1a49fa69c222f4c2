/*
 * Holds the image and title views of one list item. AdAdapter sets both right after construction,
 * so they are null until then.
 */
package minenor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ViewHolderBase;

public final class AdViewHolder extends ViewHolderBase {
   public ImageView imageView;
   public TextView titleView;

   public AdViewHolder(View itemView) {
      super(itemView);
   }
}
