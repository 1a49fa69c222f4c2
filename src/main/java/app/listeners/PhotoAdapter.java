/*
 * Recycler adapter that lists the ads held in the activity's mainAds, each as a square icon a
 * quarter of the screen width wide plus a title. Tapping the icon is handled by a
 * UrlClickListener. The failed flag, passed as true by DownloadTask when the download or save
 * fails, makes binding leave each row as inflated. The item count still follows mainAds in either
 * mode.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.MainActivity;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import minenor.AdItem;

import recycler.RecyclerAdapterBase;
import recycler.ViewHolderBase;

public final class PhotoAdapter extends RecyclerAdapterBase {
    public final boolean failed;
    public final MainActivity activity;
    /**
     * Read once at construction, so icon size is fixed for this adapter's lifetime.
     */
    public final DisplayMetrics metrics;

    public PhotoAdapter(MainActivity activity, boolean failed) {
        this.activity = activity;
        this.failed = failed;
        this.metrics = activity.getResources().getDisplayMetrics();
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup) {
        final ViewGroup parent = viewGroup;

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);

        holder.icon = view.findViewById(R.id.icon);
        holder.title = view.findViewById(R.id.str);
        // Width and height both use widthPixels / 4 to keep the icon square; on a 1080-pixel-wide
        // screen each side is 270 pixels.
        holder.icon.getLayoutParams().width = metrics.widthPixels / 4;
        holder.icon.getLayoutParams().height = metrics.widthPixels / 4;

        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolderBase, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolderBase;
        if (!failed) {
            // position must be below mainAds.size(), which getItemCount reports, and each entry
            // must be an AdItem or the cast throws.
            AdItem ad = (AdItem) activity.mainAds.get(position);
            // Loads the ad image as a drawable into the icon.
            RequestManager requestManager = Glide.with(activity.getApplicationContext());
            new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                    .load(ad.imageUrl)
                    .into(holder.icon);
            holder.title.setText(ad.title);
            // The listener receives the adapter and the ad, with 0 as its third argument.
            holder.icon.setOnClickListener(
                    new UrlClickListener(this, ad, 0)
            );
        }
    }

    @Override
    public final int getItemCount() {
        return this.activity.mainAds.size();
    }
}
